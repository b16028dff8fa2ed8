package com.prirarex.rainbowstone

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.dbmodule.DatabaseModule
import com.prirarex.bluetooth.repository.BleRepository
import com.prirarex.rainbowstone.ui.activity.NFCManagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The NFC cards kept on the bike's six slots: listed from the bike's reply, added in learn mode, renamed, deleted. */
class NfcTest : BikeFixture() {
    private fun list(a: NFCManagerActivity) = view<RecyclerView>(a, "rv_nfc")

    /** The card names listed, as the bike's slots give them. */
    private fun names(a: NFCManagerActivity) = list(a).let { l -> (0 until l.childCount).map { text(l.getChildAt(it), "mtv_id") }.sorted() }

    /** The list row of the card named [name]. */
    private fun row(a: NFCManagerActivity, name: String) = list(a).let { l -> (0 until l.childCount).map { l.getChildAt(it) }.single { text(it, "mtv_id") == name } }

    /** The NFC screen once it lists [cards] and has taken the bike's unlocked state (card actions are refused until then). */
    private fun screen(vararg cards: String, unlocked: Boolean = true) = open(NFCManagerActivity::class.java).get().also { a ->
        waitUntil("the bike's cards, unlocked: $unlocked") { names(a) == cards.toList() && a.nfcEnabled == unlocked }
    }

    @Test
    fun addCardLearnsIntoTheFirstFreeSlot() {
        val bike = bike("13800000201", "C0:11:22:00:02:01", inRange = true) { started = true; cards[0] = 0x1111; cards[2] = 0x3333 }!!
        val a = screen("卡1", "卡3")
        view<View>(a, "mcv_add_nfc").performClick()
        waitUntil("learn mode") { bike.learning && shows(a, string(R.string.place_card_reader)) }
        bike.presentCard(0x2222)
        waitForToast(string(R.string.learn_nfc_completed_tip))
        waitUntil("the new card") { names(a) == listOf("卡1", "卡2", "卡3") && !shows(a, string(R.string.place_card_reader)) }
        assertEquals(2, io { DatabaseModule.database.nfcCardDao().getCardByUid(0x2222) }!!.number)
    }

    /** Adding is refused while the bike is locked. */
    @Test
    fun addIsRefusedWhileLocked() {
        val bike = bike("13800000202", "C0:11:22:00:02:02", inRange = true) { cards[0] = 0x1111 }!!
        val a = screen("卡1", unlocked = false)
        view<View>(a, "mcv_add_nfc").performClick()
        shownRoot(a, string(R.string.nfc_error))
        tapShown(a, string(R.string.confirm_))
        assertFalse(bike.learning || shows(a, string(R.string.nfc_error)))
    }

    /** Learn mode shows its countdown for 30 s at most; then the cards are read from the bike again. */
    @Test
    fun learnModeWaits30sAtMost() {
        val bike = bike("13800000205", "C0:11:22:00:02:05", inRange = true) { started = true }!!
        val a = screen()
        view<View>(a, "mcv_add_nfc").performClick()
        waitUntil("learn mode") { bike.learning && shows(a, string(R.string.place_card_reader)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        assertTrue(shows(a, string(R.string.place_card_reader)))
        bike.learning = false // the bike's own learn time is over too (it sends no report of that)
        bike.nfcState = null
        val frames = bike.received.size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(shows(a, string(R.string.place_card_reader)))
        waitUntil("the cards read again") { bike.received.size > frames }
    }

    /** A card is renamed in Room; an empty name is refused and the dialog stays. */
    @Test
    fun renameRefusesAnEmptyName() {
        bike("13800000203", "C0:11:22:00:02:03", inRange = true) { started = true; cards[1] = 0x2222 }
        val a = screen("卡2")
        view<View>(row(a, "卡2"), "iv_nfc_edit").performClick()
        val dialog = shownRoot(a, string(R.string.nfc_rename))
        tapText(dialog, string(R.string.save_confirm))
        waitForToast(string(R.string.invalid_name))
        assertTrue(dialog.isShown)
        view<EditText>(dialog, "et_nick_name").setText("Garage")
        idle(150) // the save button takes one tap per 100 ms
        tapText(dialog, string(R.string.save_confirm))
        waitUntil("renamed") { names(a) == listOf("Garage") && !shows(a, string(R.string.nfc_rename)) }
        assertEquals("Garage", io { DatabaseModule.database.nfcCardDao().getCardByUid(0x2222) }!!.name)
        // Another bike checked: the card keeps its name and its bike
        bike("13800000203", "C0:11:22:00:02:13")
        waitUntil("the other bike targeted") { BleRepository.targetAddress.value == "C0:11:22:00:02:13" }
        idle(500)
        assertEquals("Garage" to "C0:11:22:00:02:03", io { DatabaseModule.database.nfcCardDao().getCardByUid(0x2222) }!!.let { it.name to it.macAddress })
    }

    /** All six slots taken: no adding. Delete one card (adding comes back), then all: the bike's slots are freed and the list follows. */
    @Test
    fun deleteOneThenAll() {
        val bike = bike("13800000204", "C0:11:22:00:02:04", inRange = true) { started = true; for (i in 0..5) cards[i] = 0x1111L * (i + 1) }!!
        val a = screen("卡1", "卡2", "卡3", "卡4", "卡5", "卡6")
        waitUntil("adding hidden") { !view<View>(a, "mcv_add_nfc").isShown }
        view<View>(row(a, "卡1"), "mtv_delete").performClick()
        tapShown(a, string(R.string.confirm_))
        waitUntil("one deleted") { bike.cards[0] == 0L && names(a) == listOf("卡2", "卡3", "卡4", "卡5", "卡6") && view<View>(a, "mcv_add_nfc").isShown }
        tapShown(a, string(R.string.common_save))
        waitUntil("asked first") { shows(a, string(R.string.delete_all_confirm)) }
        tapShown(a, string(R.string.confirm_))
        waitUntil("all deleted") { bike.cards.all { it == 0L } && names(a).isEmpty() }
    }
}
