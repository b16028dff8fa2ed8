/*
 * Checks that dependency injection reaches every kind of entry point. After a login, three
 * activities launched directly, the home page inside the main activity and a service built through
 * Robolectric must each expose a non-null injected field.
 */
package com.prirarex.rainbowstone

import com.prirarex.rainbowstone.service.ForegroundService
import com.prirarex.rainbowstone.ui.activity.BikeAddShareActivity
import com.prirarex.rainbowstone.ui.activity.BikeSettingsActivity
import com.prirarex.rainbowstone.ui.activity.BikeTestActivity
import com.prirarex.rainbowstone.ui.activity.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric

/** The component tree App builds injects the @Inject fields of the entry points. */
class InjectionTest : AppTest() {
    @Test
    fun activitiesFragmentAndServiceAreInjectedByTheAppComponent() {
        loggedIn()
        assertNotNull(launch(BikeSettingsActivity::class.java).gson)
        assertNotNull(launch(BikeTestActivity::class.java).gson)
        assertNotNull(launch(BikeAddShareActivity::class.java).latelySharedUsersDao)
        val main = launch(MainActivity::class.java)
        // The home page lives inside the main activity's navigation, so time is let pass before it
        // is looked up.
        idle(500)
        assertNotNull(homeOf(main).gson)
        assertNotNull(Robolectric.buildService(ForegroundService::class.java).create().get().gson)
    }
}
