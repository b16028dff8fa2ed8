/*
 * Drives the bike-sharing screens against the test server's store, whose device shares map a user
 * id to a share record: the shared-user list, sharing by phone number or with a recent contact,
 * the SMS, system-share and copy actions, and cancelling a share. Each test first makes a bike for
 * an owner and selects its mac, then opens a screen. It waits on the app's background work before
 * it checks views, toasts and the store.
 */
package com.prirarex.rainbowstone

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardTextBinding
import com.prirarex.rainbowstone.ui.activity.BikeAddShareActivity
import com.prirarex.rainbowstone.ui.activity.BikeSharedListActivity
import com.prirarex.rainbowstone.ui.activity.BikeSharedUserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import repository.DevicesRepository
import stubs.server.Store

class ShareTest : BikeFixture() {
    /** [owner]'s bike, selected for sharing as the home screen does when it shows the bike. */
    private fun ownedBike(owner: String, mac: String) {
        bike(owner, mac)
        // The screens are opened only after this, so the selected mac is already set when they
        // start.
        DevicesRepository.selectedMacLiveData.value = mac
    }

    /**
     * Looks the phone up first and adds the user only when it is missing, so repeated calls for
     * one phone give the same user and id.
     */
    private fun user(phone: String) = server.store().user(phone) ?: server.store().addUser(phone, "abc12345")

    private fun shareOnServer(mac: String, phone: String) {
        // Writes the share straight into the store, keyed by the user's id, with only its start
        // time set; the app sees it only when it next loads.
        server.store().device(mac).shares[user(phone).id] = Store.Share().apply { since = System.currentTimeMillis() }
    }

    /**
     * RecyclerView's childCount counts only the attached item views, so this reads the rows the
     * list has laid out, not its adapter's items.
     */
    private fun rows(screen: BikeSharedListActivity) = view<RecyclerView>(screen, "rv_share").let { list ->
        (0 until list.childCount).map { CardTextBinding.bind(list.getChildAt(it)) }
    }

    @Test
    fun sharedListShowsWhoTheBikeIsSharedWithAndReloadsOnReturn() {
        val mac = "C0:10:20:00:02:01"
        ownedBike("13900000201", mac)
        val screen = open(BikeSharedListActivity::class.java)
        val list = screen.get()
        // The list loads from the server after the screen opens, so the test waits for the empty
        // state instead of reading it at once.
        waitUntil("the empty list") { view<View>(list, "empty").isShown }
        assertEquals(string(R.string.bike_no_shared_user_tip, "E1"), text(list, "mtv_tip"))
        shareOnServer(mac, "13900000202")
        // The share was added after the first load, so the row can appear only if the screen
        // fetches again when it resumes.
        screen.pause().resume()
        waitUntil("the sharer listed") { rows(list).map { it.textPrimary.text.toString() to it.textSecondary.text.toString() } == listOf("13900000202" to "user0202") }
        assertEquals(string(R.string.bike_shared_device_tip, "E1"), text(list, "mtv_tip"))
        assertEquals(View.GONE, view<View>(list, "empty").visibility)
    }

    @Test
    fun shareByPhoneThenWithTheRecentContact() {
        val (mac, owner, friend) = Triple("C0:10:20:00:02:03", "13900000203", user("13900000204"))
        ownedBike(owner, mac)
        view<View>(open(BikeSharedListActivity::class.java).get(), "mb_add_share").performClick()
        val share = next(BikeAddShareActivity::class.java)
        assertEquals(View.GONE, view<View>(share, "mc_share_received_user").visibility)
        // The owner's own number goes first and must end in the error toast. The friend's number
        // must then succeed.
        for (phone in listOf(owner, friend.mobile)) {
            view<View>(share, "mc_account_share").performClick()
            view<EditText>(dialogView(), "et_nick_name").setText(phone)
            view<View>(dialogView(), "cv_positive").performClick()
            waitForToast(string(if (phone == owner) R.string.error_code_21506 else R.string.modify_success))
        }
        // The friend's share in the store must carry this fixed end time.
        assertEquals(4102243200000L, server.store().device(mac).shares[friend.id]!!.until)
        val recent = view<RecyclerView>(share, "rv_share_received_user")
        waitUntil("the recent contact shown") { recent.childCount == 1 && view<View>(share, "mc_share_received_user").isShown }

        // The share is removed on the server first, so the tap on the remembered contact must
        // itself share again.
        server.store().device(mac).shares.clear()
        recent.getChildAt(0).performClick()
        waitUntil("shared again") { server.store().device(mac).shares.containsKey(friend.id) }
        // After the app's work settles, the recent list must still hold a single entry, not a
        // duplicate for the contact just used.
        idle(500)
        assertEquals(1, recent.childCount)
    }

    @Test
    fun smsShareAndCopyActions() {
        ownedBike("13900000205", "C0:10:20:00:02:05")
        val share = open(BikeAddShareActivity::class.java).get()
        val appName = string(R.string.app_name)
        view<View>(share, "cl_share_short_message").performClick()
        // nextStartedActivity takes the next intent off Robolectric's record of started
        // activities, so each check consumes one intent.
        val sms = shadowOf(app).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "vnd.android-dir/mms-sms", appName), listOf(sms.action, sms.type, sms.getStringExtra("sms_body")))
        view<View>(share, "cl_share_more").performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(appName, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        view<View>(share, "cl_share_copy").performClick()
        waitForToast(string(R.string.copy_success))
        assertEquals(appName, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun ownerCancelsAShare() {
        val mac = "C0:10:20:00:02:06"
        ownedBike("13900000206", mac)
        shareOnServer(mac, "13900000207")
        val list = open(BikeSharedListActivity::class.java).get()
        waitUntil("the sharer listed") { rows(list).size == 1 }
        // Opens the details of the only sharer from its row.
        rows(list)[0].cardView.performClick()
        val info = next(BikeSharedUserInfoActivity::class.java)
        assertEquals("user0207", text(info, "mtv_name"))
        view<View>(info, "mc_cancel_share").performClick()
        confirmShown()
        waitForToast(string(R.string.unbind_success))
        // Once the cancel succeeds, the store holds no share and the details screen is finishing.
        assertTrue(server.store().device(mac).shares.isEmpty())
        assertTrue(info.isFinishing)
    }
}
