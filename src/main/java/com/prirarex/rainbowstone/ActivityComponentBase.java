/*
 * Gathers every screen injector interface imported above, plus four Hilt types, into one abstract
 * supertype that has no body of its own. Because it declares and implements nothing, it only fixes
 * which contracts a single object must meet: the concrete subclass that extends it has to supply
 * every abstract method from all of these interfaces at once. A reference of this type can then be
 * passed wherever any one of the injectors or the Hilt activity component is expected.
 */
package com.prirarex.rainbowstone;

import com.prirarex.rainbowstone.ui.activity.AboutActivityInjector;
import com.prirarex.rainbowstone.ui.activity.AccountSettingActivityInjector;
import com.prirarex.rainbowstone.ui.activity.AddDeviceActivityInjector;
import com.prirarex.rainbowstone.ui.activity.BannedUserCodeActivityInjector;
import com.prirarex.rainbowstone.ui.activity.BatteryInfoActivityInjector;
import com.prirarex.rainbowstone.ui.activity.BikeAddShareActivityInjector;
import com.prirarex.rainbowstone.ui.activity.BikeSettingsActivityInterfaceInjector;
import com.prirarex.rainbowstone.ui.activity.BikeSharedListActivityInjector;
import com.prirarex.rainbowstone.ui.activity.BikeSharedUserInfoActivityInjector;
import com.prirarex.rainbowstone.ui.activity.BikeTestActivityInjector;
import com.prirarex.rainbowstone.ui.activity.DeviceInfoActivityInjector;
import com.prirarex.rainbowstone.ui.activity.ForgotPasswordActivityInjector;
import com.prirarex.rainbowstone.ui.activity.LoginActivityInjector;
import com.prirarex.rainbowstone.ui.activity.MainActivityInjector;
import com.prirarex.rainbowstone.ui.activity.ModifyDeviceInfoActivityInjector;
import com.prirarex.rainbowstone.ui.activity.NFCManagerActivityInjector;
import com.prirarex.rainbowstone.ui.activity.PasswordVerificationActivityInjector;
import com.prirarex.rainbowstone.ui.activity.PhoneNumberInfoActivityInjector;
import com.prirarex.rainbowstone.ui.activity.RegisterActivityInjector;
import com.prirarex.rainbowstone.ui.activity.ResetPasswordActivityInjector;
import com.prirarex.rainbowstone.ui.activity.ResetPhoneNumberActivityInjector;
import com.prirarex.rainbowstone.ui.activity.SecuritySettingActivityInjector;
import com.prirarex.rainbowstone.ui.activity.SenseDistanceSettingActivityInjector;
import com.prirarex.rainbowstone.ui.activity.SettingsActivityInjector;
import com.prirarex.rainbowstone.ui.activity.SmsVerificationActivityInjector;
import com.prirarex.rainbowstone.ui.activity.SplashActivityInjector;

/**
 * The order of the implements list has no effect in Java; it follows the alphabetical order of the
 * injector names, with the Hilt types last. Adding an interface here adds its methods to what the
 * concrete subclass must implement. The Hilt interfaces are written by full path rather than
 * imported, so their simple names cannot clash with a type in this package.
 */
public abstract class ActivityComponentBase implements AboutActivityInjector, AccountSettingActivityInjector, AddDeviceActivityInjector, BannedUserCodeActivityInjector, BatteryInfoActivityInjector, BikeAddShareActivityInjector, BikeSettingsActivityInterfaceInjector, BikeSharedListActivityInjector, BikeSharedUserInfoActivityInjector, BikeTestActivityInjector, DeviceInfoActivityInjector, ForgotPasswordActivityInjector, LoginActivityInjector, MainActivityInjector, ModifyDeviceInfoActivityInjector, NFCManagerActivityInjector, PasswordVerificationActivityInjector, PhoneNumberInfoActivityInjector, RegisterActivityInjector, ResetPasswordActivityInjector, ResetPhoneNumberActivityInjector, SecuritySettingActivityInjector, SenseDistanceSettingActivityInjector, SettingsActivityInjector, SmsVerificationActivityInjector, SplashActivityInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
