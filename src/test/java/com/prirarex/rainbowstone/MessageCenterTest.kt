/*
 * Tests the message center against messages written straight into Room: the alarm and GPS tabs,
 * read marking, and multi-select delete. Each stored row's id is kept so that its status, where 1
 * marks read, or its existence can be checked by raw query. List contents are read from the
 * content text of each visible row of the message list.
 */
package com.prirarex.rainbowstone

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dbmodule.DatabaseModule
import app.device.Message
import com.prirarex.database.AppDatabase
import com.prirarex.rainbowstone.ui.activity.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date

class MessageCenterTest : AppTest() {
    /**
     * Runs the block on the app's database inside io and returns its result.
     */
    private fun <T> db(block: AppDatabase.() -> T): T = io { DatabaseModule.getDatabase().block() }

    /** Messages as the push service stores them: [type] "alarm" or "GPS", sent at [time] (epoch ms). */
    private fun store(userId: String, type: String, content: String, time: Long) =
        db { messageDao().insert(Message(userId = userId, endPointType = type, content = content, sendTime = time.toString())).toInt() }

    /**
     * Only rows currently laid out as children are read, which is enough for the few messages
     * here.
     */
    private fun rows(screen: MessageCenterActivity): List<String> {
        val list = view<RecyclerView>(screen, "msg_list")
        return (0 until list.childCount).map { text(list.getChildAt(it), "msg_content") }
    }

    private fun shows(screen: MessageCenterActivity, vararg expected: String) = waitUntil("the list ${expected.toList()}") { rows(screen) == expected.toList() }

    /**
     * Reads one row's status by id; the cursor is closed by use.
     */
    private fun status(id: Int) = db { query("select status from message_center where id = ?", arrayOf(id)).use { it.moveToFirst(); it.getInt(0) } }

    @Test
    fun alarmAndGpsMessagesAreShownAndRead() {
        val me = loggedIn("13800000051").userId
        val theft = store(me, "alarm", "Theft alarm", 1_700_000_100_000)
        store(me, "alarm", "Tilt alarm", 1_700_000_000_000)
        val moved = store(me, "GPS", "Bike moved", 1_700_000_050_000)
        val later = store(me, "GPS", "Bike parked", 1_700_000_060_000)
        store("someone-else", "alarm", "Not mine", 1_700_000_200_000)
        val screen = launch(MessageCenterActivity::class.java)
        // The default tab shows only this user's alarms, newest first; GPS messages and another
        // user's alarm stay out.
        shows(screen, "Theft alarm", "Tilt alarm")
        // The time column is the send time formatted with the device's default zone and this
        // pattern.
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(1_700_000_100_000)), text(view<RecyclerView>(screen, "msg_list").getChildAt(0), "time_text"))
        // Showing a message marks it read, while GPS ones stay 0 until cl_more_text marks
        // everything read.
        waitUntil("shown messages marked read") { status(theft) == 1 }
        assertEquals(0, status(moved))
        tap(screen, "cl_more_text")
        waitUntil("all read") { status(moved) == 1 && status(later) == 1 }
        tap(screen, "msg_notice_button")
        shows(screen, "Bike parked", "Bike moved")
        // An alarm arriving meanwhile leaves the GPS tab as it is.
        store(me, "alarm", "New alarm", 1_700_000_400_000)
        idle(500)
        assertEquals(listOf("Bike parked", "Bike moved"), rows(screen))
    }

    @Test
    fun selectedMessagesAreDeletedAndNothingSelectedDoesNothing() {
        val me = loggedIn("13800000053").userId
        val first = store(me, "alarm", "First", 1_700_000_300_000)
        store(me, "alarm", "Second", 1_700_000_200_000)
        val screen = launch(MessageCenterActivity::class.java)
        val list = view<RecyclerView>(screen, "msg_list")
        shows(screen, "First", "Second")
        // Climbs from the text to the row that takes long clicks.
        var row = list.getChildAt(0).withText("First")!!
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        idle(100)
        assertEquals(string(R.string.cancel), text(screen, "mtv_text"))
        assertTrue(view<View>(screen, "top_view").isShown)
        tap(screen, "msg_delete_button")
        // Delete with nothing selected must open no dialog.
        assertNull(ShadowDialog.getLatestDialog())
        tapText(list, "First")
        idle(100)
        // Selecting one row puts its count into the delete button's label and the confirmation
        // text.
        assertEquals(string(R.string.delete_msg, 1), text(screen, "msg_delete_button"))
        tap(screen, "msg_delete_button")
        assertEquals(string(R.string.del_msg_text, 1), text(shownDialog().window!!.decorView, "tv_message"))
        confirm()
        waitUntil("the message deleted") { db { query("select 1 from message_center where id = ?", arrayOf(first)).use { it.count == 0 } } }
        shows(screen, "Second")
        assertFalse(screen.isFinishing)
    }
}
