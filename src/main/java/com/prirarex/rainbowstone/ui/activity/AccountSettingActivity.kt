/*
 * Shows the signed-in user's nickname, birth date and gender, and lets the user edit each one. The
 * first access to the lazy binding sets the content view, so initViews must run before
 * loadUserInfo. Each editor feeds one change method: the nickname dialog, the gender bottom sheet
 * and the date picker. Every request runs through launchAndCollect in lifecycleScope, with success
 * and failure handler objects that receive this activity. Those handlers reach back through the
 * small public methods, and they share userInfo as the state that updateUserInfoViews renders.
 */
package com.prirarex.rainbowstone.ui.activity

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseListAdapter
import com.prirarex.rainbowstone.databinding.ActivityAccountSettingBinding
import com.prirarex.rainbowstone.databinding.DialogNickNameEditBinding
import app.ui.binding.ListSectionBinding
import app.viewmodel.AccountViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.bean.DeviceDpEnumBean
import com.prirarex.rainbowstone.bean.UserInfo
import com.prirarex.rainbowstone.ktx.launchAndCollect
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.ktx.withTagId
import com.prirarex.rainbowstone.ui.adapter.DialogBottomSheetAdapter
import com.prirarex.rainbowstone.widgets.CustomDialog
import com.prirarex.rainbowstone.widgets.DatePickerPopWin
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import repository.LanguageRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class AccountSettingActivity : Hilt_AccountSettingActivity() {
    /**
     * Null until a load handler calls bindUserInfo. While it is null, the nickname confirm skips
     * its local update and the value views are set from null.
     */
    private var userInfo: UserInfo? = null
    /**
     * setContentView runs inside the initializer, so whichever code touches binding first also
     * installs the layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityAccountSettingBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val userViewModel by viewModels<AccountViewModel>()
    /**
     * A single dialog instance is reused every time the gender sheet opens.
     */
    private val bottomSheetDialog: BottomSheetDialog by lazy {
        BottomSheetDialog(this, R.style.StyleBottomSheetDialog)
    }
    /**
     * Inflated once with no parent and reused. Each showBottomEnumDialog call puts a new adapter
     * and listener on the same views and sets the same root as content again.
     */
    private val sheetBinding by lazy {
        ListSectionBinding.inflate(LayoutInflater.from(this), null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        loadUserInfo()
    }

    private fun loadUserInfo() {
        // Loads the user asynchronously. The outcome goes to LoadUserInfoSuccess or
        // LoadUserInfoError, each constructed with this activity.
        launchAndCollect(lifecycleScope, { userViewModel.getUserInfo() }) {
            setOnSuccess(LoadUserInfoSuccess(this@AccountSettingActivity))
            setOnFailed(LoadUserInfoError(this@AccountSettingActivity))
        }
    }

    private fun initViews() {
        binding.title.clBack.withTagId(100L).setClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        LanguageRepository.composeText(binding.title.mtvTitle, this, R.string.key_text_dalongzhishijiezhanghaoshezhi)
        binding.tvNickNameView.withTagId(100L).setClickListener {
            showNickNameSetting()
        }
        binding.tvSexView.withTagId(100L).setClickListener {
            // The values match updateUserInfoViews, where gender "1" shows as male and anything
            // else shows as female.
            val list = listOf(
                DeviceDpEnumBean(getStringRes(R.string.key_text_nanxing), 1),
                DeviceDpEnumBean(getStringRes(R.string.key_text_nvxing), 0)
            )
            showBottomEnumDialog(list)
        }
        binding.tvAgeView.withTagId(100L).setClickListener {
            showDatePicker()
        }
        LanguageRepository.composeText(binding.tvNickNameTitle, this, R.string.key_text_musheng)
        LanguageRepository.composeText(binding.tvAgeTitle, this, R.string.key_text_niling)
        LanguageRepository.composeText(binding.tvSexTitle, this, R.string.key_text_xingbie)
    }

    private fun showBottomEnumDialog(items: List<DeviceDpEnumBean>) {
        val dialogBinding = sheetBinding
        dialogBinding.titleText.withTagId(100L).setClickListener {
            bottomSheetDialog.dismiss()
        }
        dialogBinding.titleText.text = getStringRes(R.string.key_text_quxiao)
        val adapter = DialogBottomSheetAdapter()
        val manager = LinearLayoutManager(this)
        dialogBinding.recyclerView.setLayoutManager(manager)
        dialogBinding.recyclerView.setAdapter(adapter)
        adapter.submitList(items)
        // The listener captures items, so pos indexes the list that was just submitted.
        adapter.setOnPositionListener(object : BaseListAdapter.PositionListener {
            override fun onPositionSelected(pos: Int) {
                bottomSheetDialog.dismiss()
                // Dismisses the sheet first, then sends the value as text. For example, choosing
                // the second row sends "0".
                changeGender(items[pos].value.toString())
            }
        })
        bottomSheetDialog.setContentView(dialogBinding.root)
        bottomSheetDialog.show()
    }

    private fun showDatePicker() {
        // The picker's description is padded with a midnight time, so a dateDesc of D is sent as
        // "D 00:00:00".
        val pickWin = DatePickerPopWin.Builder(this) { _, _, _, dateDesc ->
            changeAge("$dateDesc 00:00:00")
        }.setConfirmText(getStringRes(R.string.key_text_queding))
            .setCancelText(getStringRes(R.string.key_text_quxiao))
            .setCancelColor(getColor(R.color.Blue))
            .setConfirmColor(getColor(R.color.action))
            .setMinYear(Calendar.getInstance().get(Calendar.YEAR) - 80)
            .setCancelable(true)
            .setDefaultDate(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()))
            .build()
        pickWin.showAtBottom(this)
    }

    private fun showNickNameSetting() {
        // A fresh binding and dialog are built on every open, so no state carries over between
        // edits.
        val editBinding = DialogNickNameEditBinding.inflate(layoutInflater)
        val editView = editBinding.root
        val dialog = CustomDialog(this, editView, R.style.MyDialogStyleBottom)
        LanguageRepository.composeText(editBinding.tvTitle, this, R.string.key_text_musheng)
        LanguageRepository.composeText(editBinding.etNickName, this, R.string.key_text_wodenickname)
        LanguageRepository.composeText(editBinding.tvPositive, this, R.string.key_text_queding)
        LanguageRepository.composeText(editBinding.tvNegative, this, R.string.key_text_quxiao)
        // Filters run in array order: the character check runs first, then the result is capped at
        // 16 UTF-16 units.
        editBinding.etNickName.filters = arrayOf(
            NickNameInputFilter(),
            InputFilter.LengthFilter(16)
        )
        // Prefills from the text currently displayed rather than from userInfo.
        editBinding.etNickName.setText(binding.tvNickNameValue.text.toString())
        editBinding.cvPositive.withTagId(100L).setClickListener {
            // Updates the local copy before the request is sent, and this runs whether or not the
            // save succeeds.
            userInfo?.nickName = editBinding.etNickName.text.toString()
            changeNickName(editBinding.etNickName.text.toString())
            dialog.dismiss()
        }
        editBinding.cvNegative.withTagId(100L).setClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun updateUserInfoViews() {
        binding.tvNickNameValue.text = userInfo?.nickName
        binding.tvAgeValue.text = userInfo?.age
        // A null userInfo or null gender falls to the female text.
        LanguageRepository.composeText(binding.tvSexValue, this, if (userInfo?.gender == "1")R.string.key_text_nanxing else R.string.key_text_nvxing)
    }

    // Call forms of the result callbacks (LoadUserInfoSuccess, SaveUserInfoSuccess, ...)
    fun dismissLoading() = dismissAllLoading()
    fun bindUserInfo(info: UserInfo?) { userInfo = info }
    fun refreshViews() = updateUserInfoViews()
    fun finishSuccessfully() = finish()

    /**
     * Sends the padded date string from the picker. The result goes to SaveUserInfoSuccess or
     * SaveUserInfoError.
     */
    fun changeAge(age: String) {
        launchAndCollect(lifecycleScope, { userViewModel.changeAge(age) }) {
            setOnSuccess(SaveUserInfoSuccess(this@AccountSettingActivity))
            setOnFailed(SaveUserInfoError(this@AccountSettingActivity))
        }
    }

    /**
     * Uses the UpdateUserInfo handlers rather than the Save or Bind ones used by the other two
     * edits.
     */
    fun changeGender(gender: String) {
        launchAndCollect(lifecycleScope, { userViewModel.changeGender(gender) }) {
            setOnSuccess(UpdateUserInfoSuccess(this@AccountSettingActivity))
            setOnFailed(UpdateUserInfoError(this@AccountSettingActivity))
        }
    }

    /**
     * Sends the filtered, length-limited name. BindUserInfoSuccess or BindUserInfoError handles
     * the result.
     */
    fun changeNickName(name: String) {
        launchAndCollect(lifecycleScope, { userViewModel.changeNickName(name) }) {
            setOnSuccess(BindUserInfoSuccess(this@AccountSettingActivity))
            setOnFailed(BindUserInfoError(this@AccountSettingActivity))
        }
    }

    // Rejects surrogate and other-symbol characters (such as emoji) in the nick name.
    inner class NickNameInputFilter : InputFilter {
        /**
         * Scans only the inserted range from start to end. Returning "" discards the whole
         * insertion, while returning null accepts it unchanged. Pasting "ab" followed by an emoji
         * drops all three characters, because the emoji's UTF-16 halves are surrogates.
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            for (i in start until end) {
                // Character.getType returns an Int, while the category constants are Bytes, which
                // is why the comparison uses toInt.
                val type = Character.getType(source[i])
                if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                    // The warning toast is shown once per rejected insertion, and the loop exits
                    // at the first bad character.
                    showActivityToastOnMain(this@AccountSettingActivity, getStringRes(R.string.key_text_chaochangbuzhichi))
                    return ""
                }
            }
            return null
        }

    }
}
