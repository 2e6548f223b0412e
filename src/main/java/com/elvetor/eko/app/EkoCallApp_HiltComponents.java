/*
 * Declares the app's component tree as abstract types for the generated Dagger component to
 * implement, one per Android lifecycle scope. Children are reached through builder entry points on
 * their parent: SingletonC yields ActivityRetainedC and ServiceC, ActivityRetainedC yields
 * ActivityC, ActivityC yields FragmentC and ViewC, and FragmentC yields ViewWithFragmentC. Each
 * injectable class's GeneratedInjector interface sits on the component matching its kind, and
 * Hilt's managers cast the component to that interface to inject.
 */
package com.elvetor.eko.app;

import com.elvetor.eko.app.service.UpdateContactService_GeneratedInjector;
import com.elvetor.eko.core.broadcastreceiver.NotificationBroadcastReceiver_GeneratedInjector;
import com.elvetor.eko.di.PreferenceHelperEntryPoint;
import com.elvetor.eko.features.MainActivity_GeneratedInjector;
import com.elvetor.eko.features.addcontact.AddContactFragment_GeneratedInjector;
import com.elvetor.eko.features.call.incomingcall.InComingCallActivity_GeneratedInjector;
import com.elvetor.eko.features.call.ongoingcall.OnGoingCallActivity_GeneratedInjector;
import com.elvetor.eko.features.call.ongoingcall.bottomsheetdialpad.BottomSheetDialPadFragment_GeneratedInjector;
import com.elvetor.eko.features.call.ongoingcall.callstatus.CallStatusFragment_GeneratedInjector;
import com.elvetor.eko.features.call.ongoingcall.contactdialpad.OnGoingContactDialPadActivity_GeneratedInjector;
import com.elvetor.eko.features.call.outgoingcall.OutGoingCallActivity_GeneratedInjector;
import com.elvetor.eko.features.calllog.CallLogFragment_GeneratedInjector;
import com.elvetor.eko.features.calllogdetail.CallLogDetailFragment_GeneratedInjector;
import com.elvetor.eko.features.contact.ContactFragment_GeneratedInjector;
import com.elvetor.eko.features.contactdetail.ContactDetailFragment_GeneratedInjector;
import com.elvetor.eko.features.dialpad.DialPadFragment_GeneratedInjector;
import com.elvetor.eko.features.editcontact.EditContactFragment_GeneratedInjector;
import com.elvetor.eko.features.forceupdate.ForceUpdateActivity_GeneratedInjector;
import com.elvetor.eko.features.login.LoginActivity_GeneratedInjector;
import com.elvetor.eko.features.login.LoginFragment_GeneratedInjector;
import com.elvetor.eko.features.login.normallogin.NormalLoginActivity_GeneratedInjector;
import com.elvetor.eko.features.login.sipaccount.SipAccountLoginFragment_GeneratedInjector;
import com.elvetor.eko.features.onboarding.OnBoardingActivity_GeneratedInjector;
import com.elvetor.eko.features.settings.SettingsFragment_GeneratedInjector;
import com.elvetor.eko.features.settings.faqwebview.FaqFragment_GeneratedInjector;
import com.elvetor.eko.features.settings.profile.ProfileFragment_GeneratedInjector;
import com.elvetor.eko.features.settings.ringtone.RingtoneFragment_GeneratedInjector;
import com.elvetor.eko.features.splash.SplashActivity_GeneratedInjector;
import com.elvetor.eko.features.status.StatusFragment_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component types of the app's graph. DaggerEkoCallApp_HiltComponents_SingletonC implements
 * each of them; hilt's runtime reaches them through the entry-point interfaces listed here, so a
 * component must name every interface that is looked up on it.
 */
public final class EkoCallApp_HiltComponents {
  /**
   * Private because the class only groups the nested component types and is not meant to be
   * instantiated.
   */
  private EkoCallApp_HiltComponents() {
  }

  /**
   * The root, built once per Application by Hilt_EkoCallApp.
   */
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      EkoCallApp_GeneratedInjector,
      NotificationBroadcastReceiver_GeneratedInjector,
      PreferenceHelperEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Outlives configuration changes of one activity, so bindings scoped here are shared by its
   * successive ActivityC instances. ActivityComponentManager builds ActivityC through the builder
   * entry point it exposes, and the lifecycle entry point gives access to the retained lifecycle.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * The root's ActivityRetainedComponentBuilderEntryPoint hands out this builder type; each
     * nested Builder below follows the same pattern for its own component.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One instance per activity. An activity injected through a Hilt base class needs its injector
   * listed here, because the base class casts this component to that injector and an activity left
   * out fails the cast. The two view-model entry points supply the Hilt view-model factory, and
   * the builder entry points let FragmentComponentManager and ViewComponentManager create
   * FragmentC and ViewC.
   */
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      InComingCallActivity_GeneratedInjector,
      OnGoingCallActivity_GeneratedInjector,
      OnGoingContactDialPadActivity_GeneratedInjector,
      OutGoingCallActivity_GeneratedInjector,
      ForceUpdateActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      NormalLoginActivity_GeneratedInjector,
      OnBoardingActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One instance per fragment, a child of its host activity's ActivityC, so fragment bindings can
   * use activity ones. The same casting rule applies to the fragment injectors listed here.
   * FragmentEntryPoint supplies the default view-model factory, and the last builder entry point
   * creates ViewWithFragmentC for views inside the fragment.
   */
  public abstract static class FragmentC implements AddContactFragment_GeneratedInjector,
      BottomSheetDialPadFragment_GeneratedInjector,
      CallStatusFragment_GeneratedInjector,
      CallLogFragment_GeneratedInjector,
      CallLogDetailFragment_GeneratedInjector,
      ContactFragment_GeneratedInjector,
      ContactDetailFragment_GeneratedInjector,
      DialPadFragment_GeneratedInjector,
      EditContactFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      SipAccountLoginFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      FaqFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      RingtoneFragment_GeneratedInjector,
      StatusFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * The Hilt factory builds one of these for each view model, and ActivityC reaches its builder
   * through the creator entry point. ViewModelFactoriesEntryPoint then gives the factory the
   * view-model providers.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Serves views attached to an activity. No view injectors are listed here, so it carries only
   * the ViewComponent bindings.
   */
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Works like ViewC but serves views inside a fragment. It is built from FragmentC, so fragment
   * bindings are visible to those views.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * One instance per service, built by ServiceComponentManager through the root's
   * ServiceComponentBuilderEntryPoint. Hilt_UpdateContactService casts it to
   * UpdateContactService_GeneratedInjector to inject.
   */
  public abstract static class ServiceC implements UpdateContactService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
