/*
 * Shows a list of NFC cards and lets the user add, rename, delete or clear them, with every action
 * gated by the nfcEnabled flag. onCreate builds the views, then initData starts collectors on
 * repository flows for Bluetooth state, learned max, NFC card state, unlock state and serial
 * number, and asks the view model to reset its service. Most collectors pass each value to a
 * helper object that receives this activity, and several members are internal so code outside the
 * class can use them. loadNfcCards is the shared reload path. selectedCardNo must be non-null for
 * save and delete confirmations to act.
 */
package com.prirarex.rainbowstone.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prirarex.bluetooth.repository.BleRepository
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.ktx.setOnSingleClickListener
import com.prirarex.rainbowstone.ui.adapter.NFCManagerAdapter
import com.prirarex.rainbowstone.widgets.CenterConfirmDialog
import com.prirarex.rainbowstone.widgets.CustomDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.EditCardBinding
import app.ui.binding.SlideListBinding
import app.ui.binding.ToolbarItemBinding
import app.device.NfcCard
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import app.nfc.repository.NfcRepository
import kotlinx.coroutines.Job
import repository.DevicesRepository
import repository.LanguageRepository
import app.viewmodel.ServiceController

@AndroidEntryPoint
class NFCManagerActivity : Hilt_NFCManagerActivity() {

    /**
     * Inflating also calls setContentView, so the first access, in initView, is what puts the
     * layout on screen.
     */
    internal val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SlideListBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val viewModel: ServiceController by viewModels()
    internal val adapter by lazy { NFCManagerAdapter() }
    /**
     * The add dialog and its binding are built once and reused; showAddNfcDialog sets the same
     * root view on each show.
     */
    internal val addNfcDialog by lazy { BottomSheetDialog(this@NFCManagerActivity, R.style.AppBottomSheetDialogTheme) }
    private val addNfcBinding by lazy { ToolbarItemBinding.inflate(LayoutInflater.from(this@NFCManagerActivity), null, false) }

    /**
     * Set from the Bluetooth address or from targetAddress on unlock, and cleared on lock;
     * confirmation callbacks re-check it before deleting.
     */
    internal var selectedCardNo: String? = null
    internal var job: Job? = null
    /**
     * While empty, the countdown title shows only the bracketed seconds.
     */
    internal var countdownLabel: String = ""

    internal var nfcEnabled = false

    /**
     * A 30 s countdown ticking every second; the seconds are floored, so 14500 ms left shows
     * "label(14)".
     */
    private val countdownTimer = object : CountDownTimer(30000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            addNfcBinding.titleText.text = "${countdownLabel}(${millisUntilFinished / 1000})"
        }

        // Dismissing also fires the listener set in showAddNfcDialog, which cancels the timer and
        // calls loadNfcCards, so a timeout reaches loadNfcCards from both places.
        override fun onFinish() {
            LanguageRepository.composeText(addNfcBinding.titleText, this@NFCManagerActivity, R.string.searching_def)
            addNfcDialog.dismiss()
            loadNfcCards()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    override fun onDestroy() {
        // Cancelled here so pending ticks do not write to views of a destroyed activity.
        countdownTimer.cancel()
        super.onDestroy()
    }

    private fun initView() {
        with(binding.titleBinding) {
            appBar.setOnSingleClickListener { this@NFCManagerActivity.onBackPressedDispatcher.onBackPressed() }
            LanguageRepository.composeText(appBarSubtitle, this@NFCManagerActivity, R.string.menu_nfc)
            LanguageRepository.composeText(appBarTitle, this@NFCManagerActivity, R.string.common_save)
            layout2.isVisible = true
            // Although labelled with the common_save text, this opens the delete-all confirmation,
            // and does nothing while no card number is selected.
            layout2.setOnSingleClickListener {
                if (!nfcEnabled) {
                    showNfcUnavailableDialog()
                } else {
                    selectedCardNo?.let { showSaveCardDialog(it) }
                }
            }
        }
        binding.slideList.layoutManager = LinearLayoutManager(this)
        binding.slideList.adapter = adapter
        binding.slideList.isNestedScrollingEnabled = false
        DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            // The divider is added only when the drawable resolves; otherwise the list has no
            // divider.
            ResourcesCompat.getDrawable(resources, R.drawable.line_divider, null)?.let {
                setDrawable(it)
                binding.slideList.addItemDecoration(this)
            }
        }
        binding.cardView.setOnSingleClickListener {
            if (!nfcEnabled) {
                showNfcUnavailableDialog()
            } else {
                viewModel.startService()
            }
        }
        adapter.setListener(object : NFCManagerAdapter.NFCManagerListener {
            override fun onDelete(nfcCard: NfcCard) {
                if (!nfcEnabled) {
                    showNfcUnavailableDialog()
                } else {
                    showDeleteCardDialog(nfcCard)
                }
            }

            override fun onEdit(nfcCard: NfcCard) {
                if (!nfcEnabled) {
                    showNfcUnavailableDialog()
                } else {
                    showEditNameDialog(nfcCard)
                }
            }
        })
    }

    /**
     * Shows the center loading with hideMs 2000 and resets the service; requestCardList does the
     * reset without the overlay.
     */
    private fun loadNfcCards() {
        showCenterLoading(null, hideMs = 2000)
        viewModel.resetService()
    }

    private fun requestCardList() {
        viewModel.resetService()
    }

    private fun initData() {
        // 监听蓝牙连接状态
        lifecycleScope.launchWhenCreated {
            // collectLatest cancels unfinished handling of an older address when a new one
            // arrives; a null address empties the list instead of reloading.
            BleRepository.bluetoothState.distinctUntilChanged()
                .collectLatest { address ->
                    selectedCardNo = address
                    NfcSearchHandler(this@NFCManagerActivity)(address)
                    if (address != null) {
                        loadNfcCards()
                    } else {
                        adapter.submitList(emptyList())
                    }
                }
        }
        // 监听学习状态
        lifecycleScope.launchWhenCreated {
            NfcRepository.learnedMax.distinctUntilChanged()
                .collectLatest { learnedMax ->
                    LearnedMaxObserver(this@NFCManagerActivity)(learnedMax)
                }
        }

        // 监听NFC卡状态
        lifecycleScope.launchWhenCreated {
            // Unlike the other flows this one has no distinctUntilChanged, so repeated equal
            // states each reach the observer.
            NfcRepository.nfcStateFlow
                .collectLatest {
                    NfcStatusObserver(this@NFCManagerActivity)(it)
                }
        }

        //监听解锁
        lifecycleScope.launchWhenCreated {
            DevicesRepository.unlockStateFlow.distinctUntilChanged()
                .collectLatest { unlocked ->
                    // Only transitions act. On unlocked to locked the list and the selection are
                    // cleared, and on locked to unlocked the cards are reloaded.
                    if (nfcEnabled && !unlocked) {
                        adapter.submitList(emptyList())
                        selectedCardNo = null
                    } else if (!nfcEnabled && unlocked) {
                        // The address is re-read from targetAddress because the distinct
                        // bluetoothState flow will not emit the same address again.
                        selectedCardNo = BleRepository.targetAddress.value
                        NfcSearchHandler(this@NFCManagerActivity)(selectedCardNo)
                        loadNfcCards()
                    }
                    // Runs for every distinct unlock value, after the branch above has read
                    // nfcEnabled.
                    LockStateObserver(this@NFCManagerActivity)(unlocked)
                }
        }

        // 监听新增卡回调
        lifecycleScope.launchWhenCreated {
            DevicesRepository.serialNumberFlow.distinctUntilChanged()
                .collectLatest {
                    // Any new distinct serial number closes the add dialog, whose dismiss listener
                    // then stops the countdown and reloads.
                    addNfcDialog.dismiss()
                }
        }
        // Initial request, made without the loading overlay.
        requestCardList()
    }

    internal fun showAddNfcDialog() {
        countdownTimer.start()
        LanguageRepository.composeText(addNfcBinding.subtitleText, this, R.string.place_card_reader)
        addNfcBinding.toolbar.setOnSingleClickListener { addNfcDialog.dismiss() }

        Glide.with(this).load(R.drawable.nfc).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(addNfcBinding.iconView)

        addNfcDialog.setContentView(addNfcBinding.root)
        addNfcDialog.show()
        // Outside touches are ignored, but back still cancels and so dismisses.
        addNfcDialog.setCanceledOnTouchOutside(false)
        addNfcDialog.setCancelable(true)
        // The listener is replaced on each show, so only one is ever attached.
        addNfcDialog.setOnDismissListener {
            countdownTimer.cancel()
            loadNfcCards()
        }
    }

    private fun showEditNameDialog(card: NfcCard) {
        // A fresh binding and dialog are made on each call, unlike the reused add dialog.
        val bindingEditName = EditCardBinding.inflate(layoutInflater)
        val dialogEditName = CustomDialog(this, bindingEditName.root, R.style.AppCurrencyDialog)

        LanguageRepository.composeText(bindingEditName.captionText, this, R.string.nfc_rename)
        bindingEditName.inputField.hint = this.getStringRes(R.string.nfc_hint)
        LanguageRepository.composeText(bindingEditName.labelTwo, this, R.string.save_confirm)
        LanguageRepository.composeText(bindingEditName.labelOne, this, R.string.login_cancel)

        // Save is handled by EditNameClickListener with the binding, the card and the dialog.
        bindingEditName.cardThree.setOnSingleClickListener(block = EditNameClickListener(bindingEditName, this, card, dialogEditName))

        bindingEditName.cardOne.setOnSingleClickListener {
            dialogEditName.dismiss()
        }

        dialogEditName.show()
    }

    private fun showDeleteCardDialog(card: NfcCard) {
        val customMessage = this.getStringRes(R.string.delete_confirm)
        CenterConfirmDialog(this,
            customMessage,
            card.name,
            positiveCallback = {
                if (selectedCardNo != null) {
                    NfcRepository.deleteCard(card)
                }
            }
        ).show()
    }

    private fun showSaveCardDialog(cardNo: String) {
        val customMessage = this.getStringRes(R.string.delete_all_confirm)
        CenterConfirmDialog(this,
            customMessage,
            positiveCallback = {
                if (selectedCardNo != null) {
                    // cardNo was captured when the dialog opened, while the check reads the
                    // current selection.
                    NfcRepository.deleteAllCard(cardNo)
                }
            }
        ).show()
    }

    /**
     * Shown by every user action while nfcEnabled is false.
     */
    private fun showNfcUnavailableDialog() {
        val customMessage = this.getStringRes(R.string.nfc_error)
        CenterConfirmDialog(this, customMessage, negativeString = "").show()
    }
}
