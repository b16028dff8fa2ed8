/*
 * Lets the user share the selected device with another mobile number, and invite others by SMS,
 * the system share sheet or the clipboard. onCreate wires the views first and then starts
 * observing. Recent contacts come from LatelySharedUsersDao, are filtered to records owned by
 * AccountRepository.mobile, and fill a horizontal list. Tapping a contact calls deviceShare, which
 * asks DeviceViewModel.shareDevice to share the device; on success it saves that mobile as a
 * recent contact. The layout is set only when binding is first read.
 */
package com.prirarex.rainbowstone.ui.activity

import app.base.BaseListAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.ktx.launchAndCollect
import com.prirarex.rainbowstone.ktx.setOnSingleClickListener
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.retrofit.HttpErrorCode
import com.prirarex.rainbowstone.ui.adapter.ActionItemAdapter
import com.prirarex.rainbowstone.widgets.CustomDialog
import dagger.hilt.android.AndroidEntryPoint
import app.dao.LatelySharedUsersDao
import com.prirarex.rainbowstone.databinding.ActivityBikeAddShareBinding
import com.prirarex.rainbowstone.databinding.DialogBikeShareEditBinding
import app.device.LatelySharedUsers
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.RcLog
import repository.AccountRepository
import repository.DevicesRepository
import repository.LanguageRepository
import app.viewmodel.DeviceViewModel
import app.viewmodel.SharedUserRepository

@AndroidEntryPoint
class BikeAddShareActivity : Hilt_BikeAddShareActivity() {

    /**
     * The first read of binding inflates the layout and calls setContentView, so initView's first
     * access in onCreate is what puts the layout on screen. SYNCHRONIZED makes that happen once.
     */
    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityBikeAddShareBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val shareViewModel: DeviceViewModel by viewModels()
    private val latelyUsersViewModel: SharedUserRepository by viewModels()
    /**
     * Created on first use in initView; its currentList is what onPositionSelected indexes into.
     */
    private val contactAdapter: ActionItemAdapter  by lazy { ActionItemAdapter(this) }
    private val linearLayoutManager by lazy { LinearLayoutManager(this) }
    /**
     * Hilt fills this in during super.onCreate, before initData first reads it. Every
     * SharedUserRepository call here takes it as an argument.
     */
    @Inject
    lateinit var latelySharedUsersDao: LatelySharedUsersDao

    /**
     * Runs the share request in lifecycleScope. Success shows a toast and saves mobile as a recent
     * contact; failure logs the code and shows the text HttpErrorCode.transform gives for it.
     */
    fun deviceShare(mobile: String, devId: String) {
        launchAndCollect(lifecycleScope, {
            shareViewModel.shareDevice(
                // Fixed far-future time (2099-12-30 00:00, UTC+8)
                4102243200000L,
                mobile,
                devId,
            )
        }) {
            setOnSuccess {
                this@BikeAddShareActivity.showActivityToastOnMain(getStringRes(R.string.modify_success))
                // The mobile goes in as the devId argument and is stored as sharedMobile, the
                // field that onPositionSelected later reads back.
                insertToLatelySharedUsers(mobile)
            }
            setOnFailed { code, msg ->
                RcLog.logDebug(TAG, "deviceShare errorCode: $code errorMsg: $msg")
                this@BikeAddShareActivity.showActivityToastOnMain(HttpErrorCode.transform(code))
            }
        }
    }

    private fun copyToClipboard(text: String) {
        val clipboard =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is labelled devId, though the text copied from initView is the app name.
        val clipData = ClipData.newPlainText("devId", text)
        clipboard.setPrimaryClip(clipData)
        this.showActivityToastOnMain(getStringRes(R.string.copy_success))
    }

    private fun initData() {
        lifecycleScope.launch {
            // CREATED keeps observeAllDevices running while the activity is stopped. It is cancelled
            // only once the activity is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeAllDevices()
            }
        }

        // A null list makes filteredUsers null, which hides the section and clears the adapter.
        // For example, with two stored records of which only one has a userId matching the current
        // mobile, one contact is shown.
        latelyUsersViewModel.getLatelySharedUsers(latelySharedUsersDao).observe(this) {
            it?.filter { user ->
                user.userId == AccountRepository.mobile
            }?.toMutableList().let { filteredUsers ->
                if (filteredUsers.isNullOrEmpty()) {
                    binding.mcShareReceivedUser.visibility = View.GONE
                } else {
                    binding.mcShareReceivedUser.visibility = View.VISIBLE
                }
                contactAdapter.submitList(filteredUsers)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before initData: its first read of binding sets the content view whose
        // views initData's observer then changes.
        initView()
        initData()
    }

    private fun initView() {
        // Back goes through the dispatcher, so any registered back callbacks run before the
        // default handling.
        binding.title.clBack.setOnSingleClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        LanguageRepository.composeText(
            binding.title.mtvTitle,
            this@BikeAddShareActivity,
            R.string.text_share_devices
        )
        LanguageRepository.composeText(
            binding.mtvShareApp,
            this@BikeAddShareActivity,
            R.string.hint_share_users_mobile,
            getStringRes(R.string.app_name),
        )
        binding.mcAccountShare.setOnSingleClickListener {
            showShare()
        }
        binding.clShareShortMessage.setOnSingleClickListener {
            sendSms(getStringRes(R.string.app_name))
        }
        binding.clShareMore.setOnSingleClickListener {
            shareText(getStringRes(R.string.app_name))
        }
        binding.clShareCopy.setOnSingleClickListener {
            copyToClipboard(getStringRes(R.string.app_name))
        }
        // Horizontal, so recent contacts scroll sideways in one row.
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        binding.rvShareReceivedUser.layoutManager = linearLayoutManager
        binding.rvShareReceivedUser.adapter = contactAdapter
        // A tap shares the currently selected device with the tapped contact's sharedMobile. When
        // selectedMacLiveData has no value, the tap does nothing.
        contactAdapter.setOnPositionListener(object : BaseListAdapter.PositionListener {
            override fun onPositionSelected(position: Int) {
                DevicesRepository.selectedMacLiveData.value?.let {
                    deviceShare(contactAdapter.currentList[position].sharedMobile, it)
                }
            }
        })
        // label uses !! and throws if the id is not found under the root, so these ids must stay
        // in the layout.
        LanguageRepository.composeText(
            binding.label(R.id.text_share_with_recent_contacts),
            this@BikeAddShareActivity,
            R.string.hint_share_device,
        )
        LanguageRepository.composeText(
            binding.label(R.id.text_share_with_others),
            this@BikeAddShareActivity,
            R.string.hint_go_to_download,
        )
        LanguageRepository.composeText(
            binding.mtvShortMessageName,
            this@BikeAddShareActivity,
            R.string.hint_share_sms,
        )
        LanguageRepository.composeText(
            binding.mtvMoreName,
            this@BikeAddShareActivity,
            R.string.item_title_share,
        )
    }

    private fun insertToLatelySharedUsers(devId: String) {
        // Runs on the IO dispatcher because it does DAO work. If no account mobile is known,
        // nothing is saved.
        lifecycleScope.launch(Dispatchers.IO) {
            val mobile = AccountRepository.mobile
            mobile?.let {
                val latelySharedUser =
                    latelyUsersViewModel.findLatelySharedUser(latelySharedUsersDao, it, devId)
                if (latelySharedUser != null) {
                    // 更新已存在的记录
                    latelySharedUser.sharedTime = System.currentTimeMillis()
                    latelyUsersViewModel.updateLatelySharedUser(
                        latelySharedUsersDao,
                        latelySharedUser
                    )
                } else {
                    // 插入新记录
                    latelyUsersViewModel.saveLatelySharedUser(
                        latelySharedUsersDao,
                        LatelySharedUsers(
                            userId = it,
                            sharedMobile = devId,
                            sharedUserAvatar = "",
                            sharedTime = System.currentTimeMillis()
                        )
                    )
                }
            }
        }
    }

    /**
     * The text goes into the sms_body extra of a VIEW intent with the SMS content type. Here
     * mobile carries the message text, not a recipient.
     */
    private fun sendSms(mobile: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.putExtra("sms_body", mobile)
        intent.type = "vnd.android-dir/mms-sms"
        startActivity(intent)
    }

    private fun showShare() {
        // Each call inflates a fresh binding and dialog, so nothing typed survives between
        // openings.
        val editBinding = DialogBikeShareEditBinding.inflate(layoutInflater)
        val editDialog = CustomDialog(this, editBinding.root, R.style.CustomDialogStyle)
        LanguageRepository.composeText(
            editBinding.tvTitle, this@BikeAddShareActivity, R.string.hint_share_input_users_mobile
        )
        LanguageRepository.composeText(
            editBinding.tvPositive, this@BikeAddShareActivity, R.string.item_title_auto_back_left
        )
        LanguageRepository.composeText(
            editBinding.tvNegative, this@BikeAddShareActivity, R.string.item_title_tips
        )
        editBinding.etNickName.hint = getStringRes(R.string.hint_please_input_mobile)

        // The submit coroutine belongs to the activity's scope, so dismissing the dialog does not
        // cancel it. Because plain Dispatchers.Main posts the work, the dismiss below runs before
        // confirm starts.
        editBinding.cvPositive.setOnSingleClickListener {
            lifecycleScope.launch(Dispatchers.Main) {
                // confirm receives the activity. The binding stays reachable from the coroutine
                // after the dialog is dismissed.
                editBinding.confirm(this@BikeAddShareActivity)
            }
            editDialog.dismiss()
        }

        editBinding.cvNegative.setOnSingleClickListener {
            editDialog.dismiss()
        }

        editDialog.show()
    }

    private fun shareText(text: String) {
        // Wrapped in a chooser so the user picks the target app each time.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, "分享"))
    }

    // The labels of activity_bike_add_share that its binding has no field for
    private fun ActivityBikeAddShareBinding.label(id: Int): TextView = root.findViewById<TextView>(id)!!
}
