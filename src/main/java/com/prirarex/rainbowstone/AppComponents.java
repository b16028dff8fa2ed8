package com.prirarex.rainbowstone;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.o0_2;

import app.dao.FlowDao;
import dbmodule.DatabaseFactory;
import dbmodule.FlowDaoFactory;
import di.DataModule;
import di.DataModuleFactory;
import injection.ForegroundServiceInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.prirarex.database.AppDatabase;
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
 * Holds the component tree. SingletonC creates ActivityRetainedC and ServiceC builders,
 * ActivityRetainedC creates ActivityC builders, and ActivityC creates FragmentC and ViewModelC
 * builders. Each child keeps references to all of its parents.
 */
public final class AppComponents {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private DataModule dataModule;
        private s3.a_2 appModule;

        private Builder() {
        }

        public Builder appModule(s3.a_2 appModule) {
            this.appModule = v3.b_2.b(appModule);
            return this;
        }

        /**
         * dataModule has no setter in this builder, so build() always creates a fresh DataModule.
         * The appModule passed earlier is handed on to SingletonC as given.
         */
        public BaseAppActivity build() {
            v3.b_2.a(appModule, s3.a_2.class);
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            return new SingletonC(appModule, dataModule);
        }
    }

    /**
     * Each build() call creates a new ActivityRetainedC, and with it a new lifecycle provider.
     */
    private static final class ActivityRetainedCBuilder implements q3.b_2 {
        private final SingletonC singletonC;

        private ActivityRetainedCBuilder(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public BaseService build() {
            return new ActivityRetainedC(singletonC);
        }
    }

    /**
     * The activity must be set through a(...) before build(). The new ActivityC shares the
     * retained component it was created from.
     */
    private static final class ActivityCBuilder implements q3.a_2 {
        private final SingletonC singletonC;

        private final ActivityRetainedC activityRetainedComponent;

        private Activity activity;

        private ActivityCBuilder(SingletonC singletonC,
                                 ActivityRetainedC activityRetainedComponent) {
            this.singletonC = singletonC;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityCBuilder a(Activity activity) {
            this.activity = v3.b_2.b(activity);
            return this;
        }

        @Override
        public BaseActivity2 build() {
            v3.b_2.a(activity, Activity.class);
            return new ActivityC(singletonC, activityRetainedComponent, activity);
        }
    }

    /**
     * Fragments are tied to the ActivityC that made this builder, so they reach the same retained
     * component and view model factory.
     */
    private static final class FragmentCBuilder implements q3.c_2 {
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
        public FragmentCBuilder a(Fragment fragment) {
            this.fragment = v3.b_2.b(fragment);
            return this;
        }

        @Override
        public BaseFragment2 build() {
            v3.b_2.a(fragment, Fragment.class);
            return new FragmentC(singletonC, activityRetainedComponent, activityComponent, fragment);
        }
    }

    /**
     * Both the saved state handle and the owner must be set before build(). The constructor of
     * ViewModelC takes them along with the parent components.
     */
    private static final class ViewModelCBuilder implements q3.e_2 {
        private final SingletonC singletonC;

        private final ActivityRetainedC activityRetainedComponent;

        private g0_2 savedStateHandle;

        private m3.c_2 owner;

        private ViewModelCBuilder(SingletonC singletonC,
                                  ActivityRetainedC activityRetainedComponent) {
            this.singletonC = singletonC;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelCBuilder b(g0_2 handle) {
            this.savedStateHandle = v3.b_2.b(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder a(m3.c_2 owner) {
            this.owner = v3.b_2.b(owner);
            return this;
        }

        @Override
        public BaseWidget build() {
            v3.b_2.a(savedStateHandle, g0_2.class);
            v3.b_2.a(owner, m3.c_2.class);
            return new ViewModelC(singletonC, activityRetainedComponent, savedStateHandle, owner);
        }
    }

    /**
     * Services hang directly off the singleton and have no activity or retained component as a
     * parent.
     */
    private static final class ServiceCBuilder implements q3.d_2 {
        private final SingletonC singletonC;

        private Service service;

        private ServiceCBuilder(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ServiceCBuilder a(Service service) {
            this.service = v3.b_2.b(service);
            return this;
        }

        @Override
        public BaseDialog build() {
            v3.b_2.a(service, Service.class);
            return new ServiceC(singletonC, service);
        }
    }

    public static final class SingletonC extends BaseAppActivity {
        private final DataModule dataModule;
        private final s3.a_2 appModule;
        private w3.a_2<AppDatabase> databaseProvider;
        /**
         * Field initializers run before the constructor body, so this self-reference is already
         * set when initialize() hands it to the SwitchingProvider.
         */
        private final SingletonC singletonC = this;

        private SingletonC(s3.a_2 appModuleParam, DataModule dataModuleParam) {
            // appModule is assigned before initialize() runs, so the database provider can read
            // singletonC.appModule whenever it is asked.
            this.appModule = appModuleParam;
            this.dataModule = dataModuleParam;
            initialize(appModuleParam, dataModuleParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final s3.a_2 appModuleParam, final DataModule dataModuleParam) {
            // Id 0 must match the case in SwitchingProvider.get(). Adding a singleton binding
            // needs a new id here and a new case there.
            this.databaseProvider = v3.a_2.a(new SwitchingProvider<AppDatabase>(singletonC, 0));
        }

        private FlowDao provideDao() {
            // This asks the database provider on every call, so each DAO request goes back through
            // databaseProvider rather than a field of this class.
            return FlowDaoFactory.provideFlowDao(databaseProvider.get());
        }

        @Override
        public void inject(App app) {
        }

        @Override
        public Set<Boolean> getBooleanSet() {
            return Collections.<Boolean>emptySet();
        }

        @Override
        public q3.b_2 retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(singletonC);
        }

        @Override
        public q3.d_2 serviceComponentBuilder() {
            return new ServiceCBuilder(singletonC);
        }

        // Creates the instance bound to the given id; only id 0 (the database) exists.
        private static final class SwitchingProvider<T> implements w3.a_2<T> {
            private final SingletonC singletonC;

            private final int id;

            SwitchingProvider(SingletonC singletonC, int id) {
                this.singletonC = singletonC;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Any id without a case throws AssertionError with that id, so a provider
                // registered with an unknown id fails on first get(), not at construction.
                switch (id) {
                    case 0:
                    return (T) DatabaseFactory.provideDatabase(s3.b_2.a(singletonC.appModule));

                    default: throw new AssertionError(id);
                }
            }
        }
    }

    private static final class ViewModelC extends BaseWidget {
        private final SingletonC singletonC;

        private final ActivityRetainedC activityRetainedComponent;

        private final ViewModelC viewModelComponent = this;

        private ViewModelC(SingletonC singletonC, ActivityRetainedC activityRetainedComponent,
                          g0_2 savedStateHandleParam, m3.c_2 ownerParam) {
            this.singletonC = singletonC;
            this.activityRetainedComponent = activityRetainedComponent;

        }

        @Override
        public Map<String, w3.a_2<o0_2>> getHiltViewModelMap() {
            // No view models are bound by key, so the map is always empty and unmodifiable.
            return Collections.<String, w3.a_2<o0_2>>emptyMap();
        }
    }

    private static final class ActivityC extends BaseActivity2 {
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
            // again with the shared DataModule.
            BikeSettingsActivityInjector.injectGson(instance, DataModuleFactory.provide(singletonC.dataModule));
            return instance;
        }

        @CanIgnoreReturnValue
        private BikeTestActivity injectBikeTestActivity(BikeTestActivity instance) {
            BikeTestGsonInjector.injectGson(instance, DataModuleFactory.provide(singletonC.dataModule));
            return instance;
        }

        @CanIgnoreReturnValue
        private BikeAddShareActivity injectBikeAddShareActivity(BikeAddShareActivity instance) {
            // The DAO is built from the singleton database provider at injection time, through
            // provideDao().
            BikeAddShareDependencyInjector.injectDependency(instance, singletonC.provideDao());
            return instance;
        }

        /**
         * The empty inject overrides cover activities that have no members to inject. They must
         * stay because the base type declares them.
         */
        @Override
        public void inject(BikeSharedUserInfoActivity activity) {
        }

        @Override
        public void inject(BikeSettingsActivity bikeSettingsActivity) {
            injectBikeSettingsActivity(bikeSettingsActivity);
        }

        @Override
        public r3.a_2.c_2 getHiltViewModelFactory() {
            // Each call builds a new factory with an empty key set and a fresh ViewModelCBuilder
            // bound to this activity's retained component.
            return r3.b_2.a(Collections.emptySet(), new ViewModelCBuilder(singletonC, activityRetainedComponent));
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
        public q3.c_2 fragmentComponentBuilder() {
            // Passing this component lets fragments delegate view model lookups back to the
            // activity.
            return new FragmentCBuilder(singletonC, activityRetainedComponent, activityComponent);
        }
    }

    private static final class ActivityRetainedC extends BaseService {
        private final SingletonC singletonC;

        private final ActivityRetainedC activityRetainedComponent = this;

        private w3.a_2<m3.a_2> lifecycleProvider;

        private ActivityRetainedC(SingletonC singletonC) {
            this.singletonC = singletonC;
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // Id 0 must match the case in the nested SwitchingProvider; any other id throws
            // AssertionError when get() is called.
            this.lifecycleProvider = v3.a_2.a(new SwitchingProvider<m3.a_2>(singletonC, activityRetainedComponent, 0));
        }

        @Override
        public m3.a_2 getActivityRetainedLifecycle() {
            // Each call asks the provider created in initialize(). Whether the same lifecycle
            // comes back depends on what the wrapping around that provider returns.
            return lifecycleProvider.get();
        }

        @Override
        public q3.a_2 activityComponentBuilder() {
            return new ActivityCBuilder(singletonC, activityRetainedComponent);
        }

        // Creates the instance bound to the given id; only id 0 (the retained lifecycle) exists.
        private static final class SwitchingProvider<T> implements w3.a_2<T> {
            private final SingletonC singletonC;

            private final ActivityRetainedC activityRetainedComponent;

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
                switch (id) {
                    case 0:
                    return (T) dagger.hilt.android.internal.managers.c_2.a();

                    default: throw new AssertionError(id);
                }
            }
        }
    }

    private static final class ServiceC extends BaseDialog {
        private final SingletonC singletonC;

        private final ServiceC serviceComponent = this;

        private ServiceC(SingletonC singletonC, Service serviceParam) {
            this.singletonC = singletonC;


        }

        @CanIgnoreReturnValue
        private ForegroundService injectForegroundService(ForegroundService instance) {
            // ForegroundService is the only service type with an inject entry. It gets its value
            // from the singleton's DataModule, the same module the activities use.
            ForegroundServiceInjector.inject(instance, DataModuleFactory.provide(singletonC.dataModule));
            return instance;
        }

        @Override
        public void injectService(ForegroundService service) {
            injectForegroundService(service);
        }
    }

    private static final class FragmentC extends BaseFragment2 {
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
            // HomeFragment draws from the same DataModule as the activities, through provide().
            HomeFragmentGsonInjector.injectGson(instance, DataModuleFactory.provide(singletonC.dataModule));
            return instance;
        }

        @Override
        public void inject(HomeFragment home) {
            injectHomeFragment(home);
        }

        @Override
        public r3.a_2.c_2 getHiltViewModelFactory() {
            // Fragments have no view model factory of their own and use the one belonging to their
            // activity component.
            return activityComponent.getHiltViewModelFactory();
        }
    }
}
