/*
 * Injects the outgoing call activity from its activity component the first time a context becomes
 * available, during onCreate, and routes its default ViewModel factory through that component. The
 * context-available listener is added in the constructor so it exists before onCreate, and the
 * manager behind generatedComponent is built lazily under a lock.
 */
package com.elvetor.eko.features.call.outgoingcall;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of OutGoingCallActivity.
 * Injects it from the activity component as soon as it has a context, and hands its ViewModels
 * the component's factory.
 */
public abstract class Hilt_OutGoingCallActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_OutGoingCallActivity() {
    super();
    // Registering here, before any lifecycle call, is what lets the listener catch the
    // context-available event.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Runs inside onCreate, so fields are injected once the subclass's super.onCreate returns.
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set first, so any later call, including one after a failed injection, does
      // nothing.
      injected = true;
      ((OutGoingCallActivity_GeneratedInjector) this.generatedComponent()).injectOutGoingCallActivity(UnsafeCasts.<OutGoingCallActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory serves as the fallback for models outside the component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
