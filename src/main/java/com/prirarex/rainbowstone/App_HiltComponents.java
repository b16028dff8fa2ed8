/*
 * Defines the Dagger component tree that Hilt uses for this app, with nested classes standing for
 * each level of scope. SingletonC is the root and creates ActivityRetainedC and ServiceC.
 * ActivityRetainedC creates ActivityC and ViewModelC. ActivityC creates FragmentC and ViewC, and
 * FragmentC creates ViewWithFragmentC. Each parent lists a builder module whose subcomponents
 * attribute attaches the child and whose @Binds maps the child's Builder to Hilt's generic builder
 * type. Hilt's component managers reach these builders through the entry-point interfaces the
 * parents implement, so a child can only be built once its parent exists.
 */
package com.prirarex.rainbowstone;

import com.prirarex.database.di.DatabaseModule;
import com.prirarex.rainbowstone.di.GsonModule;
import com.prirarex.rainbowstone.di.HandlerModule;
import com.prirarex.rainbowstone.service.ForegroundService_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.AboutActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.AccountSettingActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.AddDeviceActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.BannedUserCodeActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.BatteryInfoActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.BikeAddShareActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.BikeSettingsActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.BikeSharedListActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.BikeSharedUserInfoActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.BikeTestActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.DeviceInfoActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.ForgotPasswordActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.LoginActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.MainActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.ModifyDeviceInfoActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.NFCManagerActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.PasswordVerificationActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.PhoneNumberInfoActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.RegisterActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.ResetPasswordActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.ResetPhoneNumberActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.SecuritySettingActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.SenseDistanceSettingActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.SettingsActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.SmsVerificationActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.activity.SplashActivity_GeneratedInjector;
import com.prirarex.rainbowstone.ui.fragment.HomeFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The Hilt component hierarchy of the application.
 */
public final class App_HiltComponents {
  /**
   * Private so the outer class is never instantiated; it serves only as a namespace for the nested
   * components and modules.
   */
  private App_HiltComponents() {}

  /**
   * Leaf component for views inflated with a fragment context; it has no modules, so every binding
   * it offers is inherited from FragmentC and its ancestors.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, since ActivityC lists FragmentCBuilderModule.
   * HomeFragment_GeneratedInjector gives it the inject method for HomeFragment, and
   * FragmentEntryPoint supplies the fragment's default view-model factory. The builder entry point
   * hands out the ViewWithFragmentC builder that this component's own module binds.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements HomeFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder in FragmentCBuilderModule so FragmentComponentManager can
     * request it through ActivityC's entry point.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity; it has no modules and gets all its
   * bindings from ActivityC and above.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through the ViewComponentBuilderEntryPoint on ActivityC, after ViewCBuilderModule
     * binds it to ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Hangs under ActivityRetainedC rather than ActivityC, so it shares the retained component's
   * lifetime. ViewModelModule contributes the view-model factory bindings that
   * HiltViewModelFactory reads through ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, which ActivityRetainedC
     * installs.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One component type serves every activity listed. Each *_GeneratedInjector interface adds an
   * inject method, so an activity missing from this list has no inject method here. The two
   * builder modules make FragmentC and ViewC children of this component. The entry points expose
   * the default view-model factory and the fragment and view builders to Hilt's managers.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public static abstract class ActivityC implements AboutActivity_GeneratedInjector,
      AccountSettingActivity_GeneratedInjector,
      AddDeviceActivity_GeneratedInjector,
      BannedUserCodeActivity_GeneratedInjector,
      BatteryInfoActivity_GeneratedInjector,
      BikeAddShareActivity_GeneratedInjector,
      BikeSettingsActivity_GeneratedInjector,
      BikeSharedListActivity_GeneratedInjector,
      BikeSharedUserInfoActivity_GeneratedInjector,
      BikeTestActivity_GeneratedInjector,
      DeviceInfoActivity_GeneratedInjector,
      ForgotPasswordActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ModifyDeviceInfoActivity_GeneratedInjector,
      NFCManagerActivity_GeneratedInjector,
      PasswordVerificationActivity_GeneratedInjector,
      PhoneNumberInfoActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector,
      ResetPasswordActivity_GeneratedInjector,
      ResetPhoneNumberActivity_GeneratedInjector,
      SecuritySettingActivity_GeneratedInjector,
      SenseDistanceSettingActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      SmsVerificationActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder in ActivityCBuilderModule, and obtained via the
    // ActivityComponentBuilderEntryPoint on ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Parent of both ActivityC and ViewModelC, so bindings scoped here are shared by an activity and
   * its view models. LifecycleModule and the lifecycle entry point give access to the retained
   * lifecycle object.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Created from SingletonC through the ActivityRetainedComponentBuilderEntryPoint after
    // ActivityRetainedCBuilderModule binds it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Sibling of the activity branch directly under SingletonC. Its only injector is
   * ForegroundService_GeneratedInjector, and with no modules of its own it draws every binding
   * from SingletonC.
   */
  @Subcomponent
  public static abstract class ServiceC implements ForegroundService_GeneratedInjector, ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceComponentManager gets this builder through the ServiceComponentBuilderEntryPoint on
     * SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          GsonModule.class,
          HandlerModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installed in FragmentC, which makes ViewWithFragmentC its child.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  static interface ViewWithFragmentCBuilderModule {
    /**
     * Lets code that asks for the generic ViewWithFragmentComponentBuilder receive
     * ViewWithFragmentC's builder instead.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC; the subcomponents attribute is what makes FragmentC a child of the
   * activity component.
   */
  @Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  static interface FragmentCBuilderModule {
    /**
     * Maps FragmentC's builder onto Hilt's FragmentComponentBuilder type for
     * FragmentComponentManager.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed alongside FragmentCBuilderModule in ActivityC, making ViewC a second child of each
   * activity component.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  static interface ViewCBuilderModule {
    /**
     * Exposes ViewC's builder as ViewComponentBuilder so the view entry point on ActivityC can
     * return it.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which ties view-model components to the retained scope rather
   * than to a single activity instance.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  static interface ViewModelCBuilderModule {
    /**
     * Exposes ViewModelC's builder as ViewModelComponentBuilder for Hilt's view-model factory.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so each ActivityC is created from the retained component
   * that outlives it.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  static interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC's builder as ActivityComponentBuilder for ActivityComponentManager.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, attaching the activity-retained branch to the root.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  static interface ActivityRetainedCBuilderModule {
    /**
     * Exposes ActivityRetainedC's builder under the generic type that the root's entry point
     * returns.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, attaching ServiceC directly to the root.
   */
  @Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  static interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC's builder as ServiceComponentBuilder for ServiceComponentManager.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
