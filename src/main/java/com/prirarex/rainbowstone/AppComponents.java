/*
 * Builds a dependency-injection graph as a tree of nested Dagger/Hilt components. SingletonC is
 * the root; an activity-retained component, activity, fragment and view-model components hang
 * below it, and service components hang directly off it. Each child is made through a builder that
 * is created with references to its parents and that checks its required instance before it
 * constructs the component. Every component reaches the shared bindings through the SingletonC it
 * carries: the GsonModule that supplies Gson values, and a memoized AppDatabase provider from
 * which the LatelySharedUsersDao is made. The root must be built with an ApplicationContextModule
 * first, and every other component is reached from it by calling builder methods from the outer
 * scope inward.
 */
package com.prirarex.rainbowstone;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.dao.LatelySharedUsersDao;
import dbmodule.DatabaseFactory;
import dbmodule.LatelySharedUsersDaoFactory;
import injection.ForegroundServiceInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.prirarex.database.AppDatabase;
import com.prirarex.rainbowstone.di.GsonModule;
import com.prirarex.rainbowstone.service.ForegroundService;
import com.prirarex.rainbowstone.ui.activity.AboutActivity;
import com.prirarex.rainbowstone.ui.activity.AccountSettingActivity;
import com.prirarex.rainbowstone.ui.activity.AddDeviceActivity;
import com.prirarex.rainbowstone.ui.activity.BannedUserCodeActivity;
import com.prirarex.rainbowstone.ui.activity.BatteryInfoActivity;
import com.prirarex.rainbowstone.ui.activity.BikeAddShareActivity;
import com.prirarex.rainbowstone.ui.activity.BikeAddShareDependencyInjector;
import com.prirarex.rainbowstone.ui.activity.BikeSettingsActivity;
import com.prirarex.rainbowstone.ui.activity.BikeSettingsActivityInjector;
import com.prirarex.rainbowstone.ui.activity.BikeSharedListActivity;
import com.prirarex.rainbowstone.ui.activity.BikeSharedUserInfoActivity;
import com.prirarex.rainbowstone.ui.activity.BikeTestActivity;
import com.prirarex.rainbowstone.ui.activity.BikeTestGsonInjector;
import com.prirarex.rainbowstone.ui.activity.DeviceInfoActivity;
import com.prirarex.rainbowstone.ui.activity.ForgotPasswordActivity;
import com.prirarex.rainbowstone.ui.activity.LoginActivity;
import com.prirarex.rainbowstone.ui.activity.MainActivity;
import com.prirarex.rainbowstone.ui.activity.ModifyDeviceInfoActivity;
import com.prirarex.rainbowstone.ui.activity.NFCManagerActivity;
import com.prirarex.rainbowstone.ui.activity.PasswordVerificationActivity;
import com.prirarex.rainbowstone.ui.activity.PhoneNumberInfoActivity;
import com.prirarex.rainbowstone.ui.activity.RegisterActivity;
import com.prirarex.rainbowstone.ui.activity.ResetPasswordActivity;
import com.prirarex.rainbowstone.ui.activity.ResetPhoneNumberActivity;
import com.prirarex.rainbowstone.ui.activity.SecuritySettingActivity;
import com.prirarex.rainbowstone.ui.activity.SenseDistanceSettingActivity;
import com.prirarex.rainbowstone.ui.activity.SettingsActivity;
import com.prirarex.rainbowstone.ui.activity.SmsVerificationActivity;
import com.prirarex.rainbowstone.ui.activity.SplashActivity;
import com.prirarex.rainbowstone.ui.fragment.HomeFragment;
import com.prirarex.rainbowstone.ui.fragment.HomeFragmentGsonInjector;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Acts as a holder. Apart from the nested types, its only member is builder(), the entry point for
 * the whole graph.
 */
public final class AppComponents {

    /**
     * Returns a new Builder on each call. Two calls therefore produce two independent SingletonC
     * graphs, each with its own memoized database provider.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Holds the GsonModule whose provideGson() supplies every Gson value injected by the
         * activity, fragment and service components below.
         */
        private GsonModule dataModule;
        /**
         * This module is required. If appModule() was never called, build() throws
         * IllegalStateException before any component is created.
         */
        private dagger.hilt.android.internal.modules.ApplicationContextModule appModule;

        private Builder() {
        }

        /**
         * checkNotNull throws NullPointerException at once on null, so a null never reaches
         * build(). Calling this twice keeps the last module.
         */
        public Builder appModule(dagger.hilt.android.internal.modules.ApplicationContextModule appModule) {
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * dataModule has no setter in this builder, so build() always creates a fresh GsonModule.
         * The appModule passed earlier is handed on to SingletonC as given.
         */
        public SingletonComponentBase build() {
            // Checked first, so a missing context module stops the build before a GsonModule is
            // allocated.
            dagger.internal.Preconditions.checkBuilderRequirement(appModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
            if (dataModule == null) {
                this.dataModule = new GsonModule();
            }
            // Passes the context module first and the Gson module second. SingletonC stores both
            // before its providers are set up.
            return new SingletonC(appModule, dataModule);
        }
    }

    /**
     * Each build() makes a new ActivityRetainedC with its own lifecycle provider. All of them
     * share the one SingletonC given here.
     */
    private static final class ActivityRetainedCBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        private final SingletonC singletonC;

        private ActivityRetainedCBuilder(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ActivityRetainedComponentBase build() {
            return new ActivityRetainedC(singletonC);
        }
    }

    /**
     * Its parents are fixed when ActivityRetainedC.activityComponentBuilder() creates it. Only the
     * Activity is supplied afterwards.
     */
    private static final class ActivityCBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private final SingletonC singletonC;

        private final ActivityRetainedC activityRetainedComponent;

        private Activity activity;

        private ActivityCBuilder(SingletonC singletonC,
                                 ActivityRetainedC activityRetainedComponent) {
            this.singletonC = singletonC;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponentBase build() {
            // The activity must be set before build(), even though ActivityC stores no reference
            // to it. Without the setter call this throws IllegalStateException.
            dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityC(singletonC, activityRetainedComponent, activity);
        }
    }

    /**
     * Created by ActivityC.fragmentComponentBuilder(), so every fragment component shares its
     * activity's ActivityC, retained component and singleton.
     */
    private static final class FragmentCBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private final SingletonC singletonC;

        private final ActivityRetainedC activityRetainedComponent;

        private final ActivityC activityComponent;

        private Fragment fragment;

        private FragmentCBuilder(SingletonC singletonC,
                                 ActivityRetainedC activityRetainedComponent,
                                 ActivityC activityComponent) {
            this.singletonC = singletonC;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponentBase build() {
            // A fragment must have been passed through fragment(); otherwise build() throws
            // IllegalStateException.
            dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentC(singletonC, activityRetainedComponent, activityComponent, fragment);
        }
    }

    /**
     * Created inside ActivityC.getHiltInternalFactoryFactory(). Both savedStateHandle() and
     * viewModelLifecycle() must be called before build().
     */
    private static final class ViewModelCBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private final SingletonC singletonC;

        private final ActivityRetainedC activityRetainedComponent;

        private SavedStateHandle savedStateHandle;

        private dagger.hilt.android.ViewModelLifecycle owner;

        private ViewModelCBuilder(SingletonC singletonC,
                                  ActivityRetainedC activityRetainedComponent) {
            this.singletonC = singletonC;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle owner) {
            this.owner = dagger.internal.Preconditions.checkNotNull(owner);
            return this;
        }

        @Override
        public ViewModelComponentBase build() {
            // The handle is checked before the lifecycle. When both are missing, the error names
            // SavedStateHandle.
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            dagger.internal.Preconditions.checkBuilderRequirement(owner, dagger.hilt.android.ViewModelLifecycle.class);
            return new ViewModelC(singletonC, activityRetainedComponent, savedStateHandle, owner);
        }
    }

    /**
     * Created from SingletonC.serviceComponentBuilder(). Services get only the singleton as
     * parent, with no retained or activity scope.
     */
    private static final class ServiceCBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        private final SingletonC singletonC;

        private Service service;

        private ServiceCBuilder(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ServiceCBuilder service(Service service) {
            this.service = dagger.internal.Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceComponentBase build() {
            dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceC(singletonC, service);
        }
    }

    /**
     * Root of the graph. Every child component and builder keeps a reference to it and uses it to
     * reach dataModule and provideDao().
     */
    public static final class SingletonC extends SingletonComponentBase {
        private final GsonModule dataModule;
        private final dagger.hilt.android.internal.modules.ApplicationContextModule appModule;
        /**
         * Not final, because initialize() assigns it inside the constructor. The DoubleCheck
         * wrapper opens the database on the first get() and returns that same AppDatabase on every
         * later call, across threads.
         */
        private javax.inject.Provider<AppDatabase> databaseProvider;
        /**
         * Alias of this, handed to builders and to SwitchingProvider so nested code reaches the
         * singleton's modules.
         */
        private final SingletonC singletonC = this;

        private SingletonC(dagger.hilt.android.internal.modules.ApplicationContextModule appModuleParam, GsonModule dataModuleParam) {
            this.appModule = appModuleParam;
            this.dataModule = dataModuleParam;
            // Runs after appModule is assigned. Case 0 of SwitchingProvider reads
            // singletonC.appModule, although only lazily, when the database is first requested.
            initialize(appModuleParam, dataModuleParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final dagger.hilt.android.internal.modules.ApplicationContextModule appModuleParam, final GsonModule dataModuleParam) {
            // Id 0 selects the database case in SwitchingProvider.get(). The unchecked cast is
            // sound only because id 0 is paired with AppDatabase here.
            this.databaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonC, 0));
        }

        /**
         * No DAO is cached here. Each call passes the single memoized AppDatabase to the factory,
         * so every caller works against the same database instance.
         */
        private LatelySharedUsersDao provideDao() {
            return LatelySharedUsersDaoFactory.provideLatelySharedUsersDao(databaseProvider.get());
        }

        /**
         * The application class receives nothing from this component.
         */
        @Override
        public void inject(App app) {
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // Returns an immutable empty set, so no value is contributed for this flag.
            return Collections.<Boolean>emptySet();
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Returns a new builder on each call. This class does not cache retained components.
            return new ActivityRetainedCBuilder(singletonC);
        }

        @Override
        public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
            // Returns a new builder on each call, so each service gets its own ServiceC.
            return new ServiceCBuilder(singletonC);
        }

        // Creates the instance bound to the given id; only id 0 (the database) exists.
        private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
            private final SingletonC singletonC;

            /**
             * Selects which binding get() builds. The value is fixed at construction.
             */
            private final int id;

            SwitchingProvider(SingletonC singletonC, int id) {
                this.singletonC = singletonC;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Any id other than 0 throws an AssertionError that carries the id. Only
                // initialize() creates this provider, and it passes 0.
                switch (id) {
                    case 0:
                    // Gets the Context from the stored ApplicationContextModule through its
                    // factory and hands it to DatabaseFactory. Memoization comes from the
                    // DoubleCheck wrapper, not from this method.
                    return (T) DatabaseFactory.provideDatabase(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.appModule));

                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * View-model scope, built only through ViewModelCBuilder. It exposes no view-model providers.
     */
    private static final class ViewModelC extends ViewModelComponentBase {
        private final SingletonC singletonC;

        private final ActivityRetainedC activityRetainedComponent;

        private final ViewModelC viewModelComponent = this;

        private ViewModelC(SingletonC singletonC, ActivityRetainedC activityRetainedComponent,
                          SavedStateHandle savedStateHandleParam, dagger.hilt.android.ViewModelLifecycle ownerParam) {
            this.singletonC = singletonC;
            this.activityRetainedComponent = activityRetainedComponent;

        }

        @Override
        public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // Returns an empty immutable map, so a lookup of any view-model class name finds no
            // provider in this component.
            return Collections.<String, javax.inject.Provider<ViewModel>>emptyMap();
        }
    }

    /**
     * One per activity. It performs member injection for the activity types listed and builds
     * fragment and view-model factories for that activity.
     */
    private static final class ActivityC extends ActivityComponentBase {
        private final SingletonC singletonC;

        private final ActivityRetainedC activityRetainedComponent;

        private final ActivityC activityComponent = this;

        private ActivityC(SingletonC singletonC, ActivityRetainedC activityRetainedComponent,
                          Activity activityParam) {
            this.singletonC = singletonC;
            this.activityRetainedComponent = activityRetainedComponent;


        }

        @CanIgnoreReturnValue
        private BikeSettingsActivity injectBikeSettingsActivity(BikeSettingsActivity instance) {
            // No instance is cached in this class. Each injection calls DataModuleFactory.provide
            // again with the shared GsonModule.
            BikeSettingsActivityInjector.injectGson(instance, singletonC.dataModule.provideGson());
            return instance;
        }

        @CanIgnoreReturnValue
        private BikeTestActivity injectBikeTestActivity(BikeTestActivity instance) {
            // Same pattern as the settings screen, going through BikeTestGsonInjector with the
            // singleton's GsonModule.
            BikeTestGsonInjector.injectGson(instance, singletonC.dataModule.provideGson());
            return instance;
        }

        @CanIgnoreReturnValue
        private BikeAddShareActivity injectBikeAddShareActivity(BikeAddShareActivity instance) {
            // The DAO comes from SingletonC.provideDao(), so this screen reads and writes the one
            // memoized AppDatabase shared by the whole graph.
            BikeAddShareDependencyInjector.injectDependency(instance, singletonC.provideDao());
            return instance;
        }

        @Override
        public void inject(BikeSharedUserInfoActivity activity) {
        }

        @Override
        public void inject(BikeSettingsActivity bikeSettingsActivity) {
            injectBikeSettingsActivity(bikeSettingsActivity);
        }

        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Each call creates a new factory and a new ViewModelCBuilder tied to this activity's
            // retained component. An empty key set is passed along with them.
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.emptySet(), new ViewModelCBuilder(singletonC, activityRetainedComponent));
        }

        @Override
        public void inject(MainActivity mainActivity) {
        }

        @Override
        public void inject(NFCManagerActivity nfcManagerActivity) {
        }

        @Override
        public void inject(BikeTestActivity bikeTestActivity) {
            injectBikeTestActivity(bikeTestActivity);
        }

        @Override
        public void inject(LoginActivity activity) {
        }

        @Override
        public void inject(RegisterActivity activity) {
        }

        @Override
        public void inject(PasswordVerificationActivity activity) {
        }

        @Override
        public void inject(SmsVerificationActivity activity) {
        }

        @Override
        public void inject(ForgotPasswordActivity activity) {
        }

        @Override
        public void inject(BannedUserCodeActivity activity) {
        }

        @Override
        public void inject(AddDeviceActivity activity) {
        }

        @Override
        public void inject(ResetPasswordActivity activity) {
        }

        @Override
        public void inject(SplashActivity activity) {
        }

        @Override
        public void inject(DeviceInfoActivity activity) {
        }

        @Override
        public void inject(BikeSharedListActivity activity) {
        }

        @Override
        public void inject(SettingsActivity settingsActivity) {
        }

        @Override
        public void inject(ModifyDeviceInfoActivity activity) {
        }

        @Override
        public void inject(PhoneNumberInfoActivity activity) {
        }

        @Override
        public void inject(SecuritySettingActivity activity) {
        }

        @Override
        public void inject(BatteryInfoActivity activity) {
        }

        @Override
        public void inject(BikeAddShareActivity activity) {
            injectBikeAddShareActivity(activity);
        }

        @Override
        public void inject(ResetPhoneNumberActivity activity) {
        }

        @Override
        public void inject(SenseDistanceSettingActivity activity) {
        }

        @Override
        public void inject(AccountSettingActivity activity) {
        }

        @Override
        public void inject(AboutActivity activity) {
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // Passes this ActivityC as the parent, so fragments inherit this activity's scope and
            // its view-model factory.
            return new FragmentCBuilder(singletonC, activityRetainedComponent, activityComponent);
        }
    }

    /**
     * Activity-retained scope, created through ActivityRetainedCBuilder. It owns one lifecycle
     * object and builds ActivityCBuilders for its activities.
     */
    private static final class ActivityRetainedC extends ActivityRetainedComponentBase {
        private final SingletonC singletonC;

        private final ActivityRetainedC activityRetainedComponent = this;

        /**
         * Wrapped by DoubleCheck, so getActivityRetainedLifecycle() returns the same object on
         * every call for this component.
         */
        private javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> lifecycleProvider;

        private ActivityRetainedC(SingletonC singletonC) {
            this.singletonC = singletonC;
            // The activityRetainedComponent alias is already set by its field initializer at this
            // point, so initialize() passes a non-null parent to SwitchingProvider.
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // Id 0 selects the retained-lifecycle case. The provider is lazy, so no lifecycle
            // exists until the first getActivityRetainedLifecycle() call.
            this.lifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<dagger.hilt.android.ActivityRetainedLifecycle>(singletonC, activityRetainedComponent, 0));
        }

        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycleProvider.get();
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Every ActivityC built from this builder shares this retained component and therefore
            // its single lifecycle object.
            return new ActivityCBuilder(singletonC, activityRetainedComponent);
        }

        // Creates the instance bound to the given id; only id 0 (the retained lifecycle) exists.
        private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
            private final SingletonC singletonC;

            private final ActivityRetainedC activityRetainedComponent;

            /**
             * Fixed at construction. Only 0 has a case in get().
             */
            private final int id;

            SwitchingProvider(SingletonC singletonC, ActivityRetainedC activityRetainedComponent,
                              int id) {
                this.singletonC = singletonC;
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Any id other than 0 throws an AssertionError that carries the id.
                switch (id) {
                    case 0:
                    // The factory method takes no arguments. The DoubleCheck wrapper in
                    // initialize() keeps the first result for the life of this component.
                    return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Service scope, one per ServiceCBuilder.build(). Only ForegroundService has an injection
     * entry here.
     */
    private static final class ServiceC extends ServiceComponentBase {
        private final SingletonC singletonC;

        private final ServiceC serviceComponent = this;

        private ServiceC(SingletonC singletonC, Service serviceParam) {
            this.singletonC = singletonC;


        }

        @CanIgnoreReturnValue
        private ForegroundService injectForegroundService2(ForegroundService instance) {
            // ForegroundService is the only service type with an inject entry. It gets its value
            // from the singleton's GsonModule, the same module the activities use.
            ForegroundServiceInjector.inject(instance, singletonC.dataModule.provideGson());
            return instance;
        }

        @Override
        public void injectForegroundService(ForegroundService service) {
            // Delegates to the helper and discards the returned instance.
            injectForegroundService2(service);
        }
    }

    /**
     * Fragment scope, built by FragmentCBuilder. It keeps references to its activity and retained
     * components and uses the activity component for view-model factories.
     */
    private static final class FragmentC extends FragmentComponentBase {
        private final SingletonC singletonC;

        private final ActivityRetainedC activityRetainedComponent;

        private final ActivityC activityComponent;

        private final FragmentC fragmentComponent = this;

        private FragmentC(SingletonC singletonC, ActivityRetainedC activityRetainedComponent,
                          ActivityC activityComponent, Fragment fragmentParam) {
            this.singletonC = singletonC;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;


        }

        @CanIgnoreReturnValue
        private HomeFragment injectHomeFragment(HomeFragment instance) {
            // HomeFragment draws from the same GsonModule as the activities, through provide().
            HomeFragmentGsonInjector.injectGson(instance, singletonC.dataModule.provideGson());
            return instance;
        }

        @Override
        public void inject(HomeFragment home) {
            // Delegates to the helper and discards the returned instance.
            injectHomeFragment(home);
        }

        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Defers to the parent ActivityC, so a fragment's view-model factory is built on the
            // activity's retained component. Each call still creates a new factory.
            return activityComponent.getHiltInternalFactoryFactory();
        }
    }
}
