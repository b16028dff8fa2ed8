/*
 * Tests of the account settings screen. Each test logs a phone number in, edits that user in the
 * server's store and opens the screen once the nickname shows. It then changes one field through
 * the screen's dialog, sheet or date popup. saved checks the success toast and that the screen
 * finished, and the test reads the new value back from the store.
 */
package com.prirarex.rainbowstone

import android.view.MotionEvent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.prirarex.rainbowstone.ui.activity.AccountSettingActivity
import com.prirarex.rainbowstone.widgets.DatePickerPopWin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** User info (nickname, gender, birthday) loaded from /userInfo and changed through /changeUserInfo, with the screen's input rules. */
class AccountInfoTest : AccountScreens() {
    /**
     * edit runs on the stored user after login, so the screen's first fetch already sees the
     * changed values. The wait ends once the nickname label has text.
     */
    fun account(phone: String, edit: stubs.server.Store.User.() -> Unit = {}): AccountSettingActivity {
        loggedIn(phone)
        server.store().user(phone).edit()
        return launch(AccountSettingActivity::class.java).also { a -> waitUntil("user info shown") { text(a.window.decorView, "tv_nick_name_value").isNotEmpty() } }
    }

    fun saved(a: AccountSettingActivity) {
        waitForToast(string(R.string.update_success))
        assertTrue(a.isFinishing)
    }

    @Test
    fun showsAndChangesNickname() {
        val a = account("13800002001") { nickName = "Rider"; gender = "1"; age = "1990-05-06 00:00:00" }
        // Gender 1 shows as the key_text_nanxing string, and the birthday is shown as stored, time
        // included.
        assertEquals(string(R.string.key_text_nanxing), text(a.window.decorView, "tv_sex_value"))
        assertEquals("1990-05-06 00:00:00", text(a.window.decorView, "tv_age_value"))
        tap(a, "tv_nick_name_view")
        val name = view<EditText>(dialog(), "et_nick_name")
        assertEquals("Rider", name.text.toString())
        name.setText("Night rider")
        tap(dialog(), "cv_positive")
        saved(a)
        assertEquals("Night rider", server.store().user("13800002001").nickName)
    }

    @Test
    fun changesGender() {
        val a = account("13800002002") { gender = "1" }
        tap(a, "tv_sex_view")
        val sheet = view<RecyclerView>(dialog(), "rv_sheet")
        // Sheet rows bind after layout, so the test waits for the second row to exist before
        // clicking it. That row stores gender 0.
        waitUntil("the gender rows") { sheet.findViewHolderForAdapterPosition(1) != null }
        sheet.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        saved(a)
        assertEquals("0", server.store().user("13800002002").gender)
    }

    @Test
    fun changesBirthdayWithinEightyYears() {
        val a = account("13800002003")
        tap(a, "tv_age_view")
        idle(300)
        // The date picker is a PopupWindow, reached as the application's latest popup.
        val picker = shadowOf(app).latestPopupWindow as DatePickerPopWin
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        // the wheels offer the last eighty years up to today, nothing later
        assertEquals((year - 80).toString(), picker.yearList.first())
        assertEquals(year.toString(), picker.yearList.last())
        // In the current year the lists stop at today. Calendar.MONTH counts from zero, hence the
        // + 1, and the day list holds today's date in days.
        assertEquals(now.get(Calendar.MONTH) + 1, picker.monthList.size)
        assertEquals(now.get(Calendar.DATE), picker.dayList.size)
        // turn the year wheel back by ten rows
        val wheel = picker.yearLoop
        // One row is taken as a seventh of the wheel's height. Ten moves of one row each turn the
        // year back ten, which the final check expects as year - 10.
        val row = wheel.height / 7f
        fun touch(action: Int, t: Long, y: Float) = wheel.onTouchEvent(MotionEvent.obtain(0, t, action, 10f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 0, 0f)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, i * 400L, i * row)
        touch(MotionEvent.ACTION_UP, 5000, 10 * row)
        tap(picker.contentView, "pw_datepicker_confirm")
        saved(a)
        val age = server.store().user("13800002003").age
        // Only the year is fixed by the drag, so month and day may be any two digits. The time
        // part is stored as midnight.
        assertTrue(age, age.matches(Regex("${year - 10}-\\d\\d-\\d\\d 00:00:00")))
    }

    @Test
    fun nicknameRefusesEmojiAndSymbolsAndKeepsSixteenCharacters() {
        tap(account("13800002004"), "tv_nick_name_view")
        val name = view<EditText>(dialog(), "et_nick_name")
        // An emoji (a surrogate pair) is refused. The field is cleared and a toast warns.
        name.setText("Rider\uD83D\uDEB2")
        assertEquals("", name.text.toString())
        waitForToast(string(R.string.key_text_chaochangbuzhichi))
        name.setText("Rider★")
        assertEquals("", name.text.toString())
        // Twenty-one letters are cut to the first sixteen.
        name.setText("abcdefghijklmnopqrstu")
        assertEquals("abcdefghijklmnop", name.text.toString())
    }
}
