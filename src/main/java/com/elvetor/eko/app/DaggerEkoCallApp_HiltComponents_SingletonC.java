/*
 * Builds the app's object graph as a tree of nested components: a singleton root, an
 * activity-retained level beneath it, then activity, fragment and view levels, plus separate
 * levels for ViewModels and services. Each child is made through a builder that holds references
 * to its ancestors, so deeper levels reach root bindings through singletonCImpl. Only the contact
 * database, the activity-retained lifecycle and the two worker factories are cached; nothing else
 * is cached in this file, so each request reruns the private factory methods. Construction must
 * start from builder() and must supply an ApplicationContextModule before build(); Android entry
 * points are then filled through the inject methods.
 */
package com.elvetor.eko.app;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.elvetor.eko.app.service.UpdateContactService;
import com.elvetor.eko.app.service.UpdateContactService_MembersInjector;
import com.elvetor.eko.app.workmanager.ContactWorkManager;
import com.elvetor.eko.app.workmanager.ContactWorkManager_AssistedFactory;
import com.elvetor.eko.app.workmanager.UpdateContactWorkManager;
import com.elvetor.eko.app.workmanager.UpdateContactWorkManager_AssistedFactory;
import com.elvetor.eko.core.broadcastreceiver.NotificationBroadcastReceiver;
import com.elvetor.eko.data.database.ContactDatabase;
import com.elvetor.eko.data.database.dao.CallLogDao;
import com.elvetor.eko.data.database.dao.ContactDao;
import com.elvetor.eko.data.database.dao.RingtoneDao;
import com.elvetor.eko.data.remote.ApiService;
import com.elvetor.eko.data.remote.datasource.LoginProfileDataSourceImpl;
import com.elvetor.eko.data.remote.datasource.RemoteContactDataSourceImpl;
import com.elvetor.eko.data.repository.CallLogRepositoryImpl;
import com.elvetor.eko.data.repository.ContactRepositoryImpl;
import com.elvetor.eko.data.repository.LoginProfileRepository;
import com.elvetor.eko.data.repository.RemoteContactRepository;
import com.elvetor.eko.data.repository.RingtoneRepositoryImpl;
import com.elvetor.eko.di.AnalyticsModule;
import com.elvetor.eko.di.AnalyticsModule_ProvidesAnalyticsFactory;
import com.elvetor.eko.di.ApiModule;
import com.elvetor.eko.di.ApiModule_ProvidesApiServiceFactory;
import com.elvetor.eko.di.ApiModule_ProvidesBaseUrlFactory;
import com.elvetor.eko.di.ApiModule_ProvidesMoshiFactory;
import com.elvetor.eko.di.ApiModule_ProvidesOkHttpClientFactory;
import com.elvetor.eko.di.ApiModule_ProvidesRetrofitFactory;
import com.elvetor.eko.di.DatabaseModule;
import com.elvetor.eko.di.DatabaseModule_ProvidesCallLogDaoFactory;
import com.elvetor.eko.di.DatabaseModule_ProvidesContactDaoFactory;
import com.elvetor.eko.di.DatabaseModule_ProvidesContactDatabaseFactory;
import com.elvetor.eko.di.DatabaseModule_ProvidesRingtoneDaoFactory;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;
import com.elvetor.eko.features.MainActivity;
import com.elvetor.eko.features.MainActivity_MembersInjector;
import com.elvetor.eko.features.addcontact.AddContactFragment;
import com.elvetor.eko.features.addcontact.AddContactFragment_MembersInjector;
import com.elvetor.eko.features.addcontact.AddContactViewModel;
import com.elvetor.eko.features.addcontact.AddContactViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elvetor.eko.features.call.ControlViewModel;
import com.elvetor.eko.features.call.ControlViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elvetor.eko.features.call.incomingcall.InComingCallActivity;
import com.elvetor.eko.features.call.incomingcall.InComingCallActivity_MembersInjector;
import com.elvetor.eko.features.call.incomingcall.InComingCallViewModel;
import com.elvetor.eko.features.call.incomingcall.InComingCallViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elvetor.eko.features.call.ongoingcall.CallViewModel;
import com.elvetor.eko.features.call.ongoingcall.CallViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elvetor.eko.features.call.ongoingcall.OnGoingCallActivity;
import com.elvetor.eko.features.call.ongoingcall.OnGoingCallActivity_MembersInjector;
import com.elvetor.eko.features.call.ongoingcall.bottomsheetdialpad.BottomSheetDialPadFragment;
import com.elvetor.eko.features.call.ongoingcall.bottomsheetdialpad.BottomSheetDialPadViewModel;
import com.elvetor.eko.features.call.ongoingcall.bottomsheetdialpad.BottomSheetDialPadViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elvetor.eko.features.call.ongoingcall.callstatus.CallStatusFragment;
import com.elvetor.eko.features.call.ongoingcall.callstatus.CallStatusFragment_MembersInjector;
import com.elvetor.eko.features.call.ongoingcall.callstatus.CallStatusViewModel;
import com.elvetor.eko.features.call.ongoingcall.callstatus.CallStatusViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elvetor.eko.features.call.ongoingcall.contactdialpad.OnGoingContactDialPadActivity;
import com.elvetor.eko.features.call.ongoingcall.contactdialpad.OnGoingContactDialPadActivity_MembersInjector;
import com.elvetor.eko.features.call.outgoingcall.OutGoingCallActivity;
import com.elvetor.eko.features.call.outgoingcall.OutGoingCallActivity_MembersInjector;
import com.elvetor.eko.features.call.outgoingcall.OutGoingCallViewModel;
import com.elvetor.eko.features.call.outgoingcall.OutGoingCallViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elvetor.eko.features.calllog.CallLogFragment;
import com.elvetor.eko.features.calllog.CallLogFragment_MembersInjector;
import com.elvetor.eko.features.calllog.CallLogViewModel;
import com.elvetor.eko.features.calllog.CallLogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elvetor.eko.features.calllogdetail.CallLogDetailFragment;
import com.elvetor.eko.features.calllogdetail.CallLogDetailFragment_MembersInjector;
import com.elvetor.eko.features.calllogdetail.CallLogDetailViewModel;
import com.elvetor.eko.features.calllogdetail.CallLogDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elvetor.eko.features.contact.ContactFragment;
import com.elvetor.eko.features.contact.ContactFragment_MembersInjector;
import com.elvetor.eko.features.contact.ContactViewModel;
import com.elvetor.eko.features.contact.ContactViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elvetor.eko.features.contactdetail.ContactDetailFragment;
import com.elvetor.eko.features.contactdetail.ContactDetailFragment_MembersInjector;
import com.elvetor.eko.features.contactdetail.ContactDetailViewModel;
import com.elvetor.eko.features.contactdetail.ContactDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elvetor.eko.features.dialpad.DialPadFragment;
import com.elvetor.eko.features.dialpad.DialPadFragment_MembersInjector;
import com.elvetor.eko.features.dialpad.DialPadViewModel;
import com.elvetor.eko.features.dialpad.DialPadViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elvetor.eko.features.editcontact.EditContactFragment;
import com.elvetor.eko.features.editcontact.EditContactFragment_MembersInjector;
import com.elvetor.eko.features.editcontact.EditContactViewModel;
import com.elvetor.eko.features.editcontact.EditContactViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elvetor.eko.features.forceupdate.ForceUpdateActivity;
import com.elvetor.eko.features.login.LoginActivity;
import com.elvetor.eko.features.login.LoginActivity_MembersInjector;
import com.elvetor.eko.features.login.LoginFragment;
import com.elvetor.eko.features.login.LoginFragment_MembersInjector;
import com.elvetor.eko.features.login.LoginViewModel;
import com.elvetor.eko.features.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elvetor.eko.features.login.SharedLoginViewModel;
import com.elvetor.eko.features.login.SharedLoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elvetor.eko.features.login.normallogin.NormalLoginActivity;
import com.elvetor.eko.features.login.normallogin.NormalLoginActivity_MembersInjector;
import com.elvetor.eko.features.login.normallogin.NormalLoginViewModel;
import com.elvetor.eko.features.login.normallogin.NormalLoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elvetor.eko.features.login.sipaccount.SipAccountLoginFragment;
import com.elvetor.eko.features.login.sipaccount.SipAccountLoginFragment_MembersInjector;
import com.elvetor.eko.features.login.sipaccount.SipAccountLoginViewModel;
import com.elvetor.eko.features.login.sipaccount.SipAccountLoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elvetor.eko.features.onboarding.OnBoardingActivity;
import com.elvetor.eko.features.onboarding.OnBoardingActivity_MembersInjector;
import com.elvetor.eko.features.settings.SettingsFragment;
import com.elvetor.eko.features.settings.SettingsFragment_MembersInjector;
import com.elvetor.eko.features.settings.SettingsViewModel;
import com.elvetor.eko.features.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elvetor.eko.features.settings.faqwebview.FaqFragment;
import com.elvetor.eko.features.settings.faqwebview.FaqFragment_MembersInjector;
import com.elvetor.eko.features.settings.profile.ProfileFragment;
import com.elvetor.eko.features.settings.profile.ProfileFragment_MembersInjector;
import com.elvetor.eko.features.settings.profile.ProfileViewModel;
import com.elvetor.eko.features.settings.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elvetor.eko.features.settings.ringtone.RingtoneFragment;
import com.elvetor.eko.features.settings.ringtone.RingtoneFragment_MembersInjector;
import com.elvetor.eko.features.settings.ringtone.RingtoneViewModel;
import com.elvetor.eko.features.settings.ringtone.RingtoneViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elvetor.eko.features.splash.SplashActivity;
import com.elvetor.eko.features.splash.SplashActivity_MembersInjector;
import com.elvetor.eko.features.splash.SplashViewModel;
import com.elvetor.eko.features.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elvetor.eko.features.status.StatusFragment;
import com.elvetor.eko.features.status.StatusFragment_MembersInjector;
import com.elvetor.eko.features.status.StatusViewModel;
import com.elvetor.eko.features.status.StatusViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elvetor.eko.util.dialog.DialogUtilsImpl;
import com.elvetor.eko.util.rx.AsyncImpl;
import com.elvetor.eko.util.sharedpreference.PreferenceHelperImpl;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Outer holder whose only public route in is the static builder() method; every component type
 * below is a private nested class, so callers see them only through the EkoCallApp_HiltComponents
 * types they extend.
 */
public final class DaggerEkoCallApp_HiltComponents_SingletonC {
  /**
   * Private and empty so the holder itself is never instantiated; all state lives in the nested
   * component instances.
   */
  private DaggerEkoCallApp_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a separate Builder with all four module slots empty, so settings on one
   * builder never leak into another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules for the root component; the three slots left unset are filled with
   * default instances in build(), while the application context slot has no default and must be
   * set.
   */
  public static final class Builder {
    /**
     * Stays null unless analyticsModule(...) is called; build() swaps null for a new
     * AnalyticsModule, so the field is never null once it reaches SingletonCImpl.
     */
    private AnalyticsModule analyticsModule;

    private ApiModule apiModule;

    private DatabaseModule databaseModule;

    /**
     * The one required input: build() fails when it is still null, because the context it supplies
     * feeds the preferences, HTTP client, analytics and database factories.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once on null, so a missing module
     * surfaces here instead of later; a second call simply replaces the first module.
     */
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Same pattern as the other setters: a non-null module overrides the default that build()
     * would otherwise create.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The argument is checked for null and then dropped; nothing is stored, so passing it changes
     * nothing about the component that build() returns.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    /**
     * Like the worker module setter above, this only rejects null and keeps no reference, so the
     * returned builder is unchanged apart from that check.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Fills defaults, checks the required context module, then hands all four modules to
     * SingletonCImpl, whose constructor immediately sets up the cached providers.
     */
    public EkoCallApp_HiltComponents.SingletonC build() {
      // Defaults are created here, at build time, so a builder that is built twice without setters
      // gets a fresh default module for each component.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // Throws IllegalStateException naming ApplicationContextModule if
      // applicationContextModule(...) was never called; the check sits before the database default
      // but nothing is built yet, so failing here leaves no partial graph.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // The argument order (analytics, api, context, database) follows the SingletonCImpl
      // constructor, not the order of the fields above; the types differ, so a mismatch would not
      // compile.
      return new SingletonCImpl(analyticsModule, apiModule, applicationContextModule, databaseModule);
    }
  }

  /**
   * Needs no runtime input beyond the root, so build() can be called straight away without any
   * setter.
   */
  private static final class ActivityRetainedCBuilder implements EkoCallApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public EkoCallApp_HiltComponents.ActivityRetainedC build() {
      // Each build yields a new retained component with its own cached lifecycle provider; nothing
      // here reuses an earlier instance.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Carries both ancestors so the ActivityCImpl it builds can reach singleton bindings and create
   * ViewModel builders tied to the retained level.
   */
  private static final class ActivityCBuilder implements EkoCallApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity(...) is called; build() refuses to proceed while it is null.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public EkoCallApp_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity(...) was skipped, because ActivityCImpl keeps
      // the activity for the DialogUtilsImpl instances it creates.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Holds the three ancestors so a fragment component can delegate ViewModel factories to its
   * activity and pass the whole chain on to view-with-fragment components.
   */
  private static final class FragmentCBuilder implements EkoCallApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * The bound fragment; only checked for presence, since FragmentCImpl does not store it.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public EkoCallApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Fails with IllegalStateException when fragment(...) was not called, even though the
      // fragment is not kept by the component it builds.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Deepest builder, carrying every ancestor from root to fragment so the resulting component
   * keeps the full chain.
   */
  private static final class ViewWithFragmentCBuilder implements EkoCallApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public EkoCallApp_HiltComponents.ViewWithFragmentC build() {
      // A view must be supplied first; otherwise IllegalStateException is thrown before any
      // component exists.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds view components that hang directly off an activity, without a fragment in the chain.
   */
  private static final class ViewCBuilder implements EkoCallApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public EkoCallApp_HiltComponents.ViewC build() {
      // Same requirement as the fragment-bound variant: a missing view fails here with
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Attaches ViewModel components to the activity-retained level rather than to an activity, and
   * needs two inputs instead of one.
   */
  private static final class ViewModelCBuilder implements EkoCallApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Both this and viewModelLifecycle start null and must be set before build(); setters reject
     * null outright.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public EkoCallApp_HiltComponents.ViewModelC build() {
      // Checks run in order, so with both inputs missing the error names SavedStateHandle first;
      // only when both are present is a ViewModelCImpl created.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Hangs directly off the root; services have no activity ancestors.
   */
  private static final class ServiceCBuilder implements EkoCallApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public EkoCallApp_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was skipped, even though ServiceCImpl does
      // not keep the service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for views attached inside a fragment; it only stores its ancestor chain and exposes
   * no bindings of its own here.
   */
  private static final class ViewWithFragmentCImpl extends EkoCallApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference kept in the same shape as the ancestor fields, so code in each component can
     * pass itself along by a field name.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * viewParam is accepted to satisfy the builder contract but is not stored in any field.
     */
    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component: performs member injection for fragments and passes ViewModel factory
   * requests up to its activity component.
   */
  private static final class FragmentCImpl extends EkoCallApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegating to the activity means a fragment and its host activity draw from the same
     * ViewModel key set and the same retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component as the last ancestor, so views built from it can reach
      // fragment, activity, retained and singleton levels.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectAddContactFragment(AddContactFragment addContactFragment) {
      injectAddContactFragment2(addContactFragment);
    }

    /**
     * Leaves the fragment untouched; no field is set on a BottomSheetDialPadFragment here.
     */
    @Override
    public void injectBottomSheetDialPadFragment(
        BottomSheetDialPadFragment bottomSheetDialPadFragment) {
    }

    @Override
    public void injectCallStatusFragment(CallStatusFragment callStatusFragment) {
      injectCallStatusFragment2(callStatusFragment);
    }

    @Override
    public void injectCallLogFragment(CallLogFragment callLogFragment) {
      injectCallLogFragment2(callLogFragment);
    }

    @Override
    public void injectCallLogDetailFragment(CallLogDetailFragment callLogDetailFragment) {
      injectCallLogDetailFragment2(callLogDetailFragment);
    }

    @Override
    public void injectContactFragment(ContactFragment contactFragment) {
      injectContactFragment2(contactFragment);
    }

    @Override
    public void injectContactDetailFragment(ContactDetailFragment contactDetailFragment) {
      injectContactDetailFragment2(contactDetailFragment);
    }

    @Override
    public void injectDialPadFragment(DialPadFragment dialPadFragment) {
      injectDialPadFragment2(dialPadFragment);
    }

    @Override
    public void injectEditContactFragment(EditContactFragment editContactFragment) {
      injectEditContactFragment2(editContactFragment);
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      injectLoginFragment2(loginFragment);
    }

    @Override
    public void injectSipAccountLoginFragment(SipAccountLoginFragment sipAccountLoginFragment) {
      injectSipAccountLoginFragment2(sipAccountLoginFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectFaqFragment(FaqFragment faqFragment) {
      injectFaqFragment2(faqFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectRingtoneFragment(RingtoneFragment ringtoneFragment) {
      injectRingtoneFragment2(ringtoneFragment);
    }

    @Override
    public void injectStatusFragment(StatusFragment statusFragment) {
      injectStatusFragment2(statusFragment);
    }

    /**
     * Dialog helpers for fragments come from the host activity's dialogUtilsImpl(), so each one
     * wraps the activity, not the fragment.
     */
    private AddContactFragment injectAddContactFragment2(AddContactFragment instance) {
      AddContactFragment_MembersInjector.injectDialogUtils(instance, activityCImpl.dialogUtilsImpl());
      // A new AsyncImpl is made per injection; two fragments never share one through this
      // component.
      AddContactFragment_MembersInjector.injectAsync(instance, new AsyncImpl());
      return instance;
    }

    /**
     * Receives only an AsyncImpl; no preferences or dialog helper are injected into this fragment.
     */
    private CallStatusFragment injectCallStatusFragment2(CallStatusFragment instance) {
      CallStatusFragment_MembersInjector.injectAsync(instance, new AsyncImpl());
      return instance;
    }

    /**
     * Gets three members, each freshly built: an AsyncImpl, a PreferenceHelperImpl over the
     * application context, and a dialog helper over the host activity.
     */
    private CallLogFragment injectCallLogFragment2(CallLogFragment instance) {
      CallLogFragment_MembersInjector.injectAsync(instance, new AsyncImpl());
      // preferenceHelperImpl() builds a new PreferenceHelperImpl each call, so this fragment and
      // its ViewModel hold separate helper objects over the same context.
      CallLogFragment_MembersInjector.injectPHelper(instance, singletonCImpl.preferenceHelperImpl());
      CallLogFragment_MembersInjector.injectDialogUtils(instance, activityCImpl.dialogUtilsImpl());
      return instance;
    }

    /**
     * Same as the list fragment minus the dialog helper: only async work and preferences.
     */
    private CallLogDetailFragment injectCallLogDetailFragment2(CallLogDetailFragment instance) {
      CallLogDetailFragment_MembersInjector.injectAsync(instance, new AsyncImpl());
      CallLogDetailFragment_MembersInjector.injectPHelper(instance, singletonCImpl.preferenceHelperImpl());
      return instance;
    }

    /**
     * Injection order here (dialogs, async, preferences) differs from CallLogFragment but has no
     * effect, since each call sets an independent member.
     */
    private ContactFragment injectContactFragment2(ContactFragment instance) {
      ContactFragment_MembersInjector.injectDialogUtils(instance, activityCImpl.dialogUtilsImpl());
      ContactFragment_MembersInjector.injectAsync(instance, new AsyncImpl());
      ContactFragment_MembersInjector.injectPHelper(instance, singletonCImpl.preferenceHelperImpl());
      return instance;
    }

    private ContactDetailFragment injectContactDetailFragment2(ContactDetailFragment instance) {
      ContactDetailFragment_MembersInjector.injectAsync(instance, new AsyncImpl());
      ContactDetailFragment_MembersInjector.injectDialogUtils(instance, activityCImpl.dialogUtilsImpl());
      return instance;
    }

    /**
     * Dial pad fragment gets async, preferences and an activity-bound dialog helper, each freshly
     * created for this injection.
     */
    private DialPadFragment injectDialPadFragment2(DialPadFragment instance) {
      DialPadFragment_MembersInjector.injectAsync(instance, new AsyncImpl());
      DialPadFragment_MembersInjector.injectPHelper(instance, singletonCImpl.preferenceHelperImpl());
      DialPadFragment_MembersInjector.injectDialogUtils(instance, activityCImpl.dialogUtilsImpl());
      return instance;
    }

    private EditContactFragment injectEditContactFragment2(EditContactFragment instance) {
      EditContactFragment_MembersInjector.injectDialogUtils(instance, activityCImpl.dialogUtilsImpl());
      EditContactFragment_MembersInjector.injectAsync(instance, new AsyncImpl());
      return instance;
    }

    /**
     * Login fragment gets preferences and dialogs but no AsyncImpl.
     */
    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      LoginFragment_MembersInjector.injectPHelper(instance, singletonCImpl.preferenceHelperImpl());
      LoginFragment_MembersInjector.injectDialogUtils(instance, activityCImpl.dialogUtilsImpl());
      return instance;
    }

    /**
     * Unlike LoginFragment, the SIP-account variant also receives an AsyncImpl alongside dialogs
     * and preferences.
     */
    private SipAccountLoginFragment injectSipAccountLoginFragment2(
        SipAccountLoginFragment instance) {
      SipAccountLoginFragment_MembersInjector.injectDialogUtils(instance, activityCImpl.dialogUtilsImpl());
      SipAccountLoginFragment_MembersInjector.injectAsync(instance, new AsyncImpl());
      SipAccountLoginFragment_MembersInjector.injectPHelper(instance, singletonCImpl.preferenceHelperImpl());
      return instance;
    }

    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectAsync(instance, new AsyncImpl());
      SettingsFragment_MembersInjector.injectPHelper(instance, singletonCImpl.preferenceHelperImpl());
      SettingsFragment_MembersInjector.injectDialogUtils(instance, activityCImpl.dialogUtilsImpl());
      return instance;
    }

    /**
     * FAQ fragment receives preferences and an activity-bound dialog helper, with no AsyncImpl.
     */
    private FaqFragment injectFaqFragment2(FaqFragment instance) {
      FaqFragment_MembersInjector.injectPHelper(instance, singletonCImpl.preferenceHelperImpl());
      FaqFragment_MembersInjector.injectDialogUtils(instance, activityCImpl.dialogUtilsImpl());
      return instance;
    }

    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectPHelper(instance, singletonCImpl.preferenceHelperImpl());
      ProfileFragment_MembersInjector.injectAsync(instance, new AsyncImpl());
      ProfileFragment_MembersInjector.injectDialogUtils(instance, activityCImpl.dialogUtilsImpl());
      return instance;
    }

    /**
     * Ringtone and status fragments receive only an AsyncImpl each.
     */
    private RingtoneFragment injectRingtoneFragment2(RingtoneFragment instance) {
      RingtoneFragment_MembersInjector.injectAsync(instance, new AsyncImpl());
      return instance;
    }

    private StatusFragment injectStatusFragment2(StatusFragment instance) {
      StatusFragment_MembersInjector.injectAsync(instance, new AsyncImpl());
      return instance;
    }
  }

  /**
   * Component for views hosted directly by an activity; it stores the chain above it and offers no
   * bindings of its own.
   */
  private static final class ViewCImpl extends EkoCallApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component: member injection for activities, the per-activity DialogUtilsImpl,
   * and the roots for fragment, view and ViewModel components.
   */
  private static final class ActivityCImpl extends EkoCallApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The one activity this component serves; dialogUtilsImpl() wraps it, and fragments reach it
     * through activityCImpl.
     */
    private final Activity activity;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;


    }

    /**
     * Pairs the 22 ViewModel keys with a new ViewModelCBuilder bound to this activity's retained
     * component, which is how ViewModels get their dependencies instead of a no-argument
     * constructor.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * The set is rebuilt on every call from 22 key providers; newSetBuilder is sized to 22,
     * matching the number of add calls.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(22).add(AddContactViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BottomSheetDialPadViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CallLogDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CallLogViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CallStatusViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CallViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ContactDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ContactViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ControlViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DialPadViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EditContactViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(InComingCallViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NormalLoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OutGoingCallViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RingtoneViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SharedLoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SipAccountLoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StatusViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * Each call returns a separate builder; any ViewModelCImpl it builds hangs off the retained
     * component, not this activity.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Passes this activity component down so fragment injections can call back into
     * dialogUtilsImpl() and getHiltInternalFactoryFactory().
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Leaves the activity untouched; nothing is injected into ForceUpdateActivity here.
     */
    @Override
    public void injectForceUpdateActivity(ForceUpdateActivity forceUpdateActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectInComingCallActivity(InComingCallActivity inComingCallActivity) {
      injectInComingCallActivity2(inComingCallActivity);
    }

    @Override
    public void injectOnGoingCallActivity(OnGoingCallActivity onGoingCallActivity) {
      injectOnGoingCallActivity2(onGoingCallActivity);
    }

    @Override
    public void injectOnGoingContactDialPadActivity(
        OnGoingContactDialPadActivity onGoingContactDialPadActivity) {
      injectOnGoingContactDialPadActivity2(onGoingContactDialPadActivity);
    }

    @Override
    public void injectOutGoingCallActivity(OutGoingCallActivity outGoingCallActivity) {
      injectOutGoingCallActivity2(outGoingCallActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectNormalLoginActivity(NormalLoginActivity normalLoginActivity) {
      injectNormalLoginActivity2(normalLoginActivity);
    }

    @Override
    public void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity) {
      injectOnBoardingActivity2(onBoardingActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    /**
     * Builds a new DialogUtilsImpl over the stored activity on each call; activity and fragment
     * injections each receive their own instance.
     */
    private DialogUtilsImpl dialogUtilsImpl() {
      return new DialogUtilsImpl(activity);
    }

    /**
     * Main activity gets preferences, an AsyncImpl and a dialog helper; each argument is created
     * on the spot for this one injection.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectPHelper(instance, singletonCImpl.preferenceHelperImpl());
      MainActivity_MembersInjector.injectAsync(instance, new AsyncImpl());
      MainActivity_MembersInjector.injectDialogUtils(instance, dialogUtilsImpl());
      return instance;
    }

    private InComingCallActivity injectInComingCallActivity2(InComingCallActivity instance) {
      InComingCallActivity_MembersInjector.injectAsync(instance, new AsyncImpl());
      InComingCallActivity_MembersInjector.injectDialogUtils(instance, dialogUtilsImpl());
      return instance;
    }

    private OnGoingCallActivity injectOnGoingCallActivity2(OnGoingCallActivity instance) {
      OnGoingCallActivity_MembersInjector.injectAsync(instance, new AsyncImpl());
      OnGoingCallActivity_MembersInjector.injectDialogUtils(instance, dialogUtilsImpl());
      OnGoingCallActivity_MembersInjector.injectPHelper(instance, singletonCImpl.preferenceHelperImpl());
      return instance;
    }

    /**
     * The on-going contact dial pad screen receives only a PreferenceHelperImpl.
     */
    private OnGoingContactDialPadActivity injectOnGoingContactDialPadActivity2(
        OnGoingContactDialPadActivity instance) {
      OnGoingContactDialPadActivity_MembersInjector.injectPHelper(instance, singletonCImpl.preferenceHelperImpl());
      return instance;
    }

    private OutGoingCallActivity injectOutGoingCallActivity2(OutGoingCallActivity instance) {
      OutGoingCallActivity_MembersInjector.injectAsync(instance, new AsyncImpl());
      OutGoingCallActivity_MembersInjector.injectDialogUtils(instance, dialogUtilsImpl());
      return instance;
    }

    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      LoginActivity_MembersInjector.injectAsync(instance, new AsyncImpl());
      LoginActivity_MembersInjector.injectDialogUtils(instance, dialogUtilsImpl());
      return instance;
    }

    private NormalLoginActivity injectNormalLoginActivity2(NormalLoginActivity instance) {
      NormalLoginActivity_MembersInjector.injectAsync(instance, new AsyncImpl());
      NormalLoginActivity_MembersInjector.injectDialogUtils(instance, dialogUtilsImpl());
      NormalLoginActivity_MembersInjector.injectPHelper(instance, singletonCImpl.preferenceHelperImpl());
      return instance;
    }

    /**
     * Onboarding needs only preferences, unlike splash which also takes async work and dialogs.
     */
    private OnBoardingActivity injectOnBoardingActivity2(OnBoardingActivity instance) {
      OnBoardingActivity_MembersInjector.injectPHelper(instance, singletonCImpl.preferenceHelperImpl());
      return instance;
    }

    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivity_MembersInjector.injectPHelper(instance, singletonCImpl.preferenceHelperImpl());
      SplashActivity_MembersInjector.injectAsync(instance, new AsyncImpl());
      SplashActivity_MembersInjector.injectDialogUtils(instance, dialogUtilsImpl());
      return instance;
    }
  }

  /**
   * ViewModel component: holds one provider per ViewModel and exposes them as a name-keyed map for
   * the ViewModel factory to pick from.
   */
  private static final class ViewModelCImpl extends EkoCallApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * All 22 provider fields are set in initialize() and never reassigned afterward.
     */
    private Provider<AddContactViewModel> addContactViewModelProvider;

    private Provider<BottomSheetDialPadViewModel> bottomSheetDialPadViewModelProvider;

    private Provider<CallLogDetailViewModel> callLogDetailViewModelProvider;

    private Provider<CallLogViewModel> callLogViewModelProvider;

    private Provider<CallStatusViewModel> callStatusViewModelProvider;

    private Provider<CallViewModel> callViewModelProvider;

    private Provider<ContactDetailViewModel> contactDetailViewModelProvider;

    private Provider<ContactViewModel> contactViewModelProvider;

    private Provider<ControlViewModel> controlViewModelProvider;

    private Provider<DialPadViewModel> dialPadViewModelProvider;

    private Provider<EditContactViewModel> editContactViewModelProvider;

    private Provider<InComingCallViewModel> inComingCallViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<NormalLoginViewModel> normalLoginViewModelProvider;

    private Provider<OutGoingCallViewModel> outGoingCallViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<RingtoneViewModel> ringtoneViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SharedLoginViewModel> sharedLoginViewModelProvider;

    private Provider<SipAccountLoginViewModel> sipAccountLoginViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<StatusViewModel> statusViewModelProvider;

    /**
     * The handle and lifecycle are passed on to initialize() but are not stored as fields of this
     * component.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each provider gets the id that selects its case in SwitchingProvider.get(); e.g. id 12
     * yields LoginViewModel, so changing an id here without changing the switch hands out the
     * wrong ViewModel.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // None of these providers is wrapped in DoubleCheck or SingleCheck, so every get()
      // constructs a new ViewModel with new dependencies.
      this.addContactViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.bottomSheetDialPadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.callLogDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.callLogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.callStatusViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.callViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.contactDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.contactViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.controlViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.dialPadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.editContactViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.inComingCallViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.normalLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.outGoingCallViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.ringtoneViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.sharedLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.sipAccountLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.statusViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
    }

    /**
     * Lookup is by these exact fully qualified class-name strings; a moved or renamed ViewModel
     * class needs its string changed here or the factory will not find it.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The raw Provider casts widen Provider<AddContactViewModel> and the rest to
      // Provider<ViewModel>; the map builder is sized to its 22 entries.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(22).put("com.elvetor.eko.features.addcontact.AddContactViewModel", ((Provider) addContactViewModelProvider)).put("com.elvetor.eko.features.call.ongoingcall.bottomsheetdialpad.BottomSheetDialPadViewModel", ((Provider) bottomSheetDialPadViewModelProvider)).put("com.elvetor.eko.features.calllogdetail.CallLogDetailViewModel", ((Provider) callLogDetailViewModelProvider)).put("com.elvetor.eko.features.calllog.CallLogViewModel", ((Provider) callLogViewModelProvider)).put("com.elvetor.eko.features.call.ongoingcall.callstatus.CallStatusViewModel", ((Provider) callStatusViewModelProvider)).put("com.elvetor.eko.features.call.ongoingcall.CallViewModel", ((Provider) callViewModelProvider)).put("com.elvetor.eko.features.contactdetail.ContactDetailViewModel", ((Provider) contactDetailViewModelProvider)).put("com.elvetor.eko.features.contact.ContactViewModel", ((Provider) contactViewModelProvider)).put("com.elvetor.eko.features.call.ControlViewModel", ((Provider) controlViewModelProvider)).put("com.elvetor.eko.features.dialpad.DialPadViewModel", ((Provider) dialPadViewModelProvider)).put("com.elvetor.eko.features.editcontact.EditContactViewModel", ((Provider) editContactViewModelProvider)).put("com.elvetor.eko.features.call.incomingcall.InComingCallViewModel", ((Provider) inComingCallViewModelProvider)).put("com.elvetor.eko.features.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.elvetor.eko.features.login.normallogin.NormalLoginViewModel", ((Provider) normalLoginViewModelProvider)).put("com.elvetor.eko.features.call.outgoingcall.OutGoingCallViewModel", ((Provider) outGoingCallViewModelProvider)).put("com.elvetor.eko.features.settings.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.elvetor.eko.features.settings.ringtone.RingtoneViewModel", ((Provider) ringtoneViewModelProvider)).put("com.elvetor.eko.features.settings.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.elvetor.eko.features.login.SharedLoginViewModel", ((Provider) sharedLoginViewModelProvider)).put("com.elvetor.eko.features.login.sipaccount.SipAccountLoginViewModel", ((Provider) sipAccountLoginViewModelProvider)).put("com.elvetor.eko.features.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.elvetor.eko.features.status.StatusViewModel", ((Provider) statusViewModelProvider)).build();
    }

    /**
     * Builds a repository over a new data source each call, which in turn asks the root for an
     * ApiService built through the Retrofit chain; nothing along that path is cached in this file.
     */
    private LoginProfileRepository loginProfileRepository() {
      return new LoginProfileRepository(singletonCImpl.loginProfileDataSourceImpl());
    }

    /**
     * A single provider class stands in for all 22 ViewModel providers; the int id picks which
     * constructor get() calls.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Valid only from 0 to 21, the values used in initialize(); any other value reaches the
       * default branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.elvetor.eko.features.addcontact.AddContactViewModel 
          // Receives a new repository, a new AsyncImpl and a new preferences helper; the
          // repository itself wraps the shared ContactDao and another helper.
          return (T) new AddContactViewModel(singletonCImpl.contactRepositoryImpl(), new AsyncImpl(), singletonCImpl.preferenceHelperImpl());

          case 1: // com.elvetor.eko.features.call.ongoingcall.bottomsheetdialpad.BottomSheetDialPadViewModel 
          // Uses the analytics instance supplied by AnalyticsModule through the root's
          // firebaseAnalytics() method.
          return (T) new BottomSheetDialPadViewModel(singletonCImpl.preferenceHelperImpl(), singletonCImpl.firebaseAnalytics());

          case 2: // com.elvetor.eko.features.calllogdetail.CallLogDetailViewModel 
          return (T) new CallLogDetailViewModel(singletonCImpl.callLogRepositoryImpl(), new AsyncImpl());

          case 3: // com.elvetor.eko.features.calllog.CallLogViewModel 
          return (T) new CallLogViewModel(singletonCImpl.callLogRepositoryImpl(), new AsyncImpl());

          case 4: // com.elvetor.eko.features.call.ongoingcall.callstatus.CallStatusViewModel 
          // The call-status ViewModel takes only an AsyncImpl, like StatusViewModel at id 21.
          return (T) new CallStatusViewModel(new AsyncImpl());

          case 5: // com.elvetor.eko.features.call.ongoingcall.CallViewModel 
          return (T) new CallViewModel(new AsyncImpl(), singletonCImpl.contactRepositoryImpl(), singletonCImpl.preferenceHelperImpl(), singletonCImpl.firebaseAnalytics());

          case 6: // com.elvetor.eko.features.contactdetail.ContactDetailViewModel 
          return (T) new ContactDetailViewModel(singletonCImpl.contactRepositoryImpl(), new AsyncImpl());

          case 7: // com.elvetor.eko.features.contact.ContactViewModel 
          // Combines the local contact repository with the remote one, so one ViewModel can read
          // both the database and the API-backed source.
          return (T) new ContactViewModel(singletonCImpl.contactRepositoryImpl(), singletonCImpl.remoteContactRepository(), new AsyncImpl(), singletonCImpl.preferenceHelperImpl());

          case 8: // com.elvetor.eko.features.call.ControlViewModel 
          return (T) new ControlViewModel(singletonCImpl.preferenceHelperImpl(), new AsyncImpl(), singletonCImpl.firebaseAnalytics());

          case 9: // com.elvetor.eko.features.dialpad.DialPadViewModel 
          return (T) new DialPadViewModel(singletonCImpl.preferenceHelperImpl(), new AsyncImpl());

          case 10: // com.elvetor.eko.features.editcontact.EditContactViewModel 
          return (T) new EditContactViewModel(singletonCImpl.contactRepositoryImpl(), new AsyncImpl(), singletonCImpl.preferenceHelperImpl());

          case 11: // com.elvetor.eko.features.call.incomingcall.InComingCallViewModel 
          return (T) new InComingCallViewModel(singletonCImpl.callLogRepositoryImpl(), singletonCImpl.contactRepositoryImpl(), new AsyncImpl());

          case 12: // com.elvetor.eko.features.login.LoginViewModel 
          // The login repository comes from this ViewModel component's own helper, not from the
          // root; all other arguments are built by the root.
          return (T) new LoginViewModel(viewModelCImpl.loginProfileRepository(), singletonCImpl.remoteContactRepository(), singletonCImpl.contactRepositoryImpl(), new AsyncImpl(), singletonCImpl.preferenceHelperImpl());

          case 13: // com.elvetor.eko.features.login.normallogin.NormalLoginViewModel 
          // Also receives the application Context, obtained from the root's
          // ApplicationContextModule rather than from any activity.
          return (T) new NormalLoginViewModel(viewModelCImpl.loginProfileRepository(), singletonCImpl.remoteContactRepository(), singletonCImpl.contactRepositoryImpl(), new AsyncImpl(), singletonCImpl.preferenceHelperImpl(), singletonCImpl.firebaseAnalytics(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14: // com.elvetor.eko.features.call.outgoingcall.OutGoingCallViewModel 
          return (T) new OutGoingCallViewModel(singletonCImpl.callLogRepositoryImpl(), singletonCImpl.contactRepositoryImpl(), new AsyncImpl(), singletonCImpl.firebaseAnalytics());

          case 15: // com.elvetor.eko.features.settings.profile.ProfileViewModel 
          return (T) new ProfileViewModel(singletonCImpl.preferenceHelperImpl());

          case 16: // com.elvetor.eko.features.settings.ringtone.RingtoneViewModel 
          return (T) new RingtoneViewModel(singletonCImpl.ringtoneRepositoryImpl(), new AsyncImpl(), singletonCImpl.preferenceHelperImpl());

          case 17: // com.elvetor.eko.features.settings.SettingsViewModel 
          // Receives the ContactDatabase directly, which is the one cached instance, so it shares
          // the database with every DAO-based repository.
          return (T) new SettingsViewModel(singletonCImpl.preferenceHelperImpl(), new AsyncImpl(), viewModelCImpl.loginProfileRepository(), singletonCImpl.contactDatabase(), singletonCImpl.ringtoneRepositoryImpl(), singletonCImpl.firebaseAnalytics());

          case 18: // com.elvetor.eko.features.login.SharedLoginViewModel 
          return (T) new SharedLoginViewModel(singletonCImpl.preferenceHelperImpl());

          case 19: // com.elvetor.eko.features.login.sipaccount.SipAccountLoginViewModel 
          return (T) new SipAccountLoginViewModel(singletonCImpl.preferenceHelperImpl(), viewModelCImpl.loginProfileRepository(), singletonCImpl.remoteContactRepository(), singletonCImpl.contactRepositoryImpl(), new AsyncImpl());

          case 20: // com.elvetor.eko.features.splash.SplashViewModel 
          // Splash, like normal login, gets the application Context plus analytics and the login
          // repository.
          return (T) new SplashViewModel(viewModelCImpl.loginProfileRepository(), singletonCImpl.preferenceHelperImpl(), new AsyncImpl(), singletonCImpl.firebaseAnalytics(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // com.elvetor.eko.features.status.StatusViewModel 
          return (T) new StatusViewModel(new AsyncImpl());

          // Reached only if an id outside 0 to 21 was assigned; the AssertionError carries that
          // id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Survives across activity recreation in Hilt's model; here it holds the cached lifecycle and is
   * the parent of both activity and ViewModel components.
   */
  private static final class ActivityRetainedCImpl extends EkoCallApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Set once in initialize() and wrapped in DoubleCheck, so every get() on this component
     * returns the same lifecycle object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck computes the value on the first get() under a lock and returns that same
      // object afterwards, so concurrent first calls still yield one lifecycle.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity built from here shares this retained component, so they share its cached
      // lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Lazily creates the lifecycle the first time it is asked for; later calls return the cached
      // one.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Holds one id only, 0, for the lifecycle; other ids fall through to the AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from a static factory call; caching happens only in the
          // DoubleCheck wrapper in initialize().
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component that hangs off the root and injects UpdateContactService.
   */
  private static final class ServiceCImpl extends EkoCallApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    /**
     * serviceParam is accepted to satisfy the builder but is not kept in a field.
     */
    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectUpdateContactService(UpdateContactService updateContactService) {
      injectUpdateContactService2(updateContactService);
    }

    /**
     * The service receives preferences and both contact repositories, so it can move contacts
     * between the remote source and the local database; each is built fresh for this injection.
     */
    private UpdateContactService injectUpdateContactService2(UpdateContactService instance) {
      UpdateContactService_MembersInjector.injectPHelper(instance, singletonCImpl.preferenceHelperImpl());
      UpdateContactService_MembersInjector.injectRemoteContactRepository(instance, singletonCImpl.remoteContactRepository());
      UpdateContactService_MembersInjector.injectContactRepository(instance, singletonCImpl.contactRepositoryImpl());
      return instance;
    }
  }

  /**
   * Root component: keeps the four modules, holds the only cached singletons in this file, and
   * supplies the factory methods that every lower component calls.
   */
  private static final class SingletonCImpl extends EkoCallApp_HiltComponents.SingletonC {
    private final ApiModule apiModule;

    private final ApplicationContextModule applicationContextModule;

    private final DatabaseModule databaseModule;

    private final AnalyticsModule analyticsModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Wrapped in SingleCheck in initialize(), which caches the first result without locking;
     * unlike DoubleCheck, concurrent first calls may each build a factory before one is kept.
     */
    private Provider<ContactWorkManager_AssistedFactory> contactWorkManager_AssistedFactoryProvider;

    private Provider<UpdateContactWorkManager_AssistedFactory> updateContactWorkManager_AssistedFactoryProvider;

    /**
     * Wrapped in DoubleCheck, so the database is opened at most once for this root component and
     * is reused by every DAO and by SettingsViewModel.
     */
    private Provider<ContactDatabase> providesContactDatabaseProvider;

    /**
     * Stores the modules before initialize() runs, because providers created there read
     * databaseModule and applicationContextModule when first asked for a value.
     */
    private SingletonCImpl(AnalyticsModule analyticsModuleParam, ApiModule apiModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        DatabaseModule databaseModuleParam) {
      this.apiModule = apiModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.databaseModule = databaseModuleParam;
      this.analyticsModule = analyticsModuleParam;
      initialize(analyticsModuleParam, apiModuleParam, applicationContextModuleParam, databaseModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AnalyticsModule analyticsModuleParam,
        final ApiModule apiModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final DatabaseModule databaseModuleParam) {
      // Ids 0 and 1 must match the worker factory cases in the root's SwitchingProvider; swapping
      // them would hand the wrong factory type out under each worker name.
      this.contactWorkManager_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
      this.updateContactWorkManager_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
      // Only creates the lazy wrapper; the database itself is built on the first contactDatabase()
      // call.
      this.providesContactDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ContactDatabase>(singletonCImpl, 2));
    }

    /**
     * Returns an empty set, so no value is contributed to the fragment getContext behaviour flag
     * from this component.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Called once the application exists; it hands the app its worker factory, repositories,
     * analytics and async helper.
     */
    @Override
    public void injectEkoCallApp(EkoCallApp ekoCallApp) {
      injectEkoCallApp2(ekoCallApp);
    }

    /**
     * Leaves the receiver untouched; nothing is injected into NotificationBroadcastReceiver here.
     */
    @Override
    public void injectNotificationBroadcastReceiver(
        NotificationBroadcastReceiver notificationBroadcastReceiver) {
    }

    /**
     * Exposes preferences to callers outside the component tree; each call returns a newly built
     * PreferenceHelperImpl.
     */
    @Override
    public PreferenceHelper getPHelper() {
      return preferenceHelperImpl();
    }

    /**
     * Each call returns a new builder; every retained component built from it shares this root.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Wraps the name-to-factory map in a HiltWorkerFactory; the map is rebuilt each call but its
     * two providers are the cached SingleCheck ones.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Keys are fully qualified worker class names; a worker whose name is not here gets no
     * assisted factory from this map. newMapBuilder is sized to the two entries added.
     */
    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      return MapBuilder.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(2).put("com.elvetor.eko.app.workmanager.ContactWorkManager", ((Provider) contactWorkManager_AssistedFactoryProvider)).put("com.elvetor.eko.app.workmanager.UpdateContactWorkManager", ((Provider) updateContactWorkManager_AssistedFactoryProvider)).build();
    }

    /**
     * The database is a singleton: contactDao, callLogDao and ringtoneDao all get the one
     * instance that providesContactDatabaseProvider builds on first use.
     */
    private ContactDatabase contactDatabase() {
      return providesContactDatabaseProvider.get();
    }

    /**
     * DAOs are not cached here; each call asks DatabaseModule for one from the single cached
     * database.
     */
    private ContactDao contactDao() {
      return DatabaseModule_ProvidesContactDaoFactory.providesContactDao(databaseModule, contactDatabase());
    }

    /**
     * Builds a new helper over the application context on each call; state shared between helpers
     * can only come from what they read through that context.
     */
    private PreferenceHelperImpl preferenceHelperImpl() {
      return new PreferenceHelperImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Each call makes a new repository with a new DAO lookup and a new preferences helper; callers
     * never share a repository object.
     */
    private ContactRepositoryImpl contactRepositoryImpl() {
      return new ContactRepositoryImpl(contactDao(), preferenceHelperImpl());
    }

    /**
     * The HTTP client is requested from ApiModule each time it is needed, with the application
     * context as input.
     */
    private OkHttpClient okHttpClient() {
      return ApiModule_ProvidesOkHttpClientFactory.providesOkHttpClient(apiModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Assembles Retrofit from four module calls: base URL, the client above and a Moshi instance,
     * all fetched anew per call.
     */
    private Retrofit retrofit() {
      return ApiModule_ProvidesRetrofitFactory.providesRetrofit(apiModule, ApiModule_ProvidesBaseUrlFactory.providesBaseUrl(apiModule), okHttpClient(), ApiModule_ProvidesMoshiFactory.providesMoshi(apiModule));
    }

    /**
     * Each ApiService request reruns the whole chain: client, then Retrofit, then the service
     * interface.
     */
    private ApiService apiService() {
      return ApiModule_ProvidesApiServiceFactory.providesApiService(apiModule, retrofit());
    }

    private RemoteContactDataSourceImpl remoteContactDataSourceImpl() {
      return new RemoteContactDataSourceImpl(apiService());
    }

    /**
     * Remote repository wraps a data source over ApiService; both layers are built anew on each
     * call.
     */
    private RemoteContactRepository remoteContactRepository() {
      return new RemoteContactRepository(remoteContactDataSourceImpl());
    }

    private CallLogDao callLogDao() {
      return DatabaseModule_ProvidesCallLogDaoFactory.providesCallLogDao(databaseModule, contactDatabase());
    }

    /**
     * Pairs the call-log DAO with a new preferences helper, mirroring contactRepositoryImpl().
     */
    private CallLogRepositoryImpl callLogRepositoryImpl() {
      return new CallLogRepositoryImpl(callLogDao(), preferenceHelperImpl());
    }

    private RingtoneDao ringtoneDao() {
      return DatabaseModule_ProvidesRingtoneDaoFactory.providesRingtoneDao(databaseModule, contactDatabase());
    }

    /**
     * Unlike the contact and call-log repositories, this one takes no preferences helper, only the
     * DAO.
     */
    private RingtoneRepositoryImpl ringtoneRepositoryImpl() {
      return new RingtoneRepositoryImpl(ringtoneDao());
    }

    /**
     * Asks AnalyticsModule for an analytics instance using the application context each time it is
     * needed.
     */
    private FirebaseAnalytics firebaseAnalytics() {
      return AnalyticsModule_ProvidesAnalyticsFactory.providesAnalytics(analyticsModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Login data source shares ApiService construction with the remote contact data source but
     * gets its own instance from this call.
     */
    private LoginProfileDataSourceImpl loginProfileDataSourceImpl() {
      return new LoginProfileDataSourceImpl(apiService());
    }

    /**
     * Populates the application's members; the injected repositories are separate objects from
     * those the ViewModels later receive, though all share the cached database.
     */
    private EkoCallApp injectEkoCallApp2(EkoCallApp instance) {
      // Worker creation goes through this factory's map, so ContactWorkManager and
      // UpdateContactWorkManager receive their repositories from the root.
      EkoCallApp_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      EkoCallApp_MembersInjector.injectPHelper(instance, preferenceHelperImpl());
      EkoCallApp_MembersInjector.injectCallLogRepository(instance, callLogRepositoryImpl());
      EkoCallApp_MembersInjector.injectContactRepository(instance, contactRepositoryImpl());
      EkoCallApp_MembersInjector.injectRingtoneRepository(instance, ringtoneRepositoryImpl());
      EkoCallApp_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics());
      EkoCallApp_MembersInjector.injectAsync(instance, new AsyncImpl());
      return instance;
    }

    /**
     * Supplies the two worker factories and the database; ids 0 to 2 must match the ids used in
     * initialize.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      /**
       * Package-private constructor; the id fixes which binding get() returns for the lifetime of
       * this provider.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases 0 and 1 return factory objects and case 2 opens the database; the unchecked cast
        // relies on initialize() pairing each id with its provider type.
        switch (id) {
          case 0: // com.elvetor.eko.app.workmanager.ContactWorkManager_AssistedFactory 
          // The anonymous factory holds only the root reference; each create(...) call builds a
          // worker with new repositories, a new AsyncImpl and a new preferences helper.
          return (T) new ContactWorkManager_AssistedFactory() {
            @Override
            public ContactWorkManager create(Context appContext, WorkerParameters workerParams) {
              // The worker's context and parameters come from the caller at create time, while its
              // repositories are built from the root at that moment.
              return new ContactWorkManager(appContext, workerParams, singletonCImpl.contactRepositoryImpl(), singletonCImpl.remoteContactRepository(), new AsyncImpl(), singletonCImpl.preferenceHelperImpl());
            }
          };

          case 1: // com.elvetor.eko.app.workmanager.UpdateContactWorkManager_AssistedFactory 
          return (T) new UpdateContactWorkManager_AssistedFactory() {
            @Override
            public UpdateContactWorkManager create(Context appContext, WorkerParameters workerParams) {
              // Same wiring as ContactWorkManager: both workers get identical dependency kinds and
              // differ only in the class created.
              return new UpdateContactWorkManager(appContext, workerParams, singletonCImpl.contactRepositoryImpl(), singletonCImpl.remoteContactRepository(), new AsyncImpl(), singletonCImpl.preferenceHelperImpl());
            }
          };

          case 2: // com.elvetor.eko.data.database.ContactDatabase 
          // Opens the database through DatabaseModule with the application context; the
          // DoubleCheck wrapper ensures this branch runs at most once per root.
          return (T) DatabaseModule_ProvidesContactDatabaseFactory.providesContactDatabase(singletonCImpl.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Only ids 0 to 2 are defined, so any other id is a pairing mistake and ends here.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
