/*
 * Shows the signed-in user's stored messages in two tabs, alarm and GPS, with paging, read marking
 * and a multi-select delete mode. Once the account token flow yields a user id, loadData collects
 * the repository flow for the current messageType into the shared messages list and hands that
 * list to the adapter. Scrolling to the end fetches further pages through loadNextData, which
 * appends to the same list. Tab clicks reset page and lastVisibleItem before reloading, and each
 * reload cancels the previous tab's jobs. The title button, the adapter listeners and the delete
 * dialog all read and change editMode and each row's checked flag, while database writes run on
 * Dispatchers.IO in their own MainScope.
 */
package com.prirarex.rainbowstone.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.bean.MessageBean
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.withTagId
import com.prirarex.rainbowstone.ui.adapter.MessageCenterAdapter
import com.prirarex.rainbowstone.widgets.CenterConfirmDialog
import app.dbmodule.DatabaseModule
import com.prirarex.rainbowstone.databinding.ActivityMessageCenterBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import repository.AccountRepository
import repository.LanguageRepository
import repository.MessageCenterRepository

class MessageCenterActivity : BaseActivity() {

    /**
     * Inflated on first access, which also sets it as the content view; initView touches it first
     * in onCreate, so the layout is in place before any listener or loader uses it.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMessageCenterBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    /** The layout's views under the names this class reads them by. */
    private val ActivityMessageCenterBinding.itemList get() = msgList
    private val ActivityMessageCenterBinding.contentLayout get() = topView
    private val ActivityMessageCenterBinding.dividerView get() = msgNoticeButtonLine
    private val ActivityMessageCenterBinding.footerDivider get() = msgWarningButtonLine

    /**
     * True while rows show selection boxes; the adapter click listener sets it and the title's
     * right button clears it. New rows copy it into their edit flag.
     */
    private var editMode = false

    private val adapter by lazy {
        MessageCenterAdapter()
    }

    private val layoutManager by lazy {
        LinearLayoutManager(this)
    }

    /**
     * One past the index of the last completely visible row, kept by onScrolled; when it equals
     * itemCount the list has reached its end.
     */
    private var lastVisibleItem = 0
    /**
     * Backing list handed to the adapter; each full load replaces it and paging appends to it.
     */
    private var messages = mutableListOf<MessageBean>()
    /**
     * Either "alarm" or "GPS", set by the tab clicks and passed to both repository queries.
     */
    private var messageType = "alarm"
    /**
     * Page number for getPagedMessages, starting at 1 and raised before each next-page load.
     */
    private var page = 1
    /**
     * Empty until the token flow yields a user, and both loaders return early while it is empty.
     */
    private var userId = ""
    /**
     * Collector of the full message flow for the current tab; every loadData call cancels and
     * replaces it.
     */
    private var loadJob: Job? = null
    /**
     * Collector of the latest next-page request; loadData cancels it so a page of the old tab is
     * not appended to the new tab's list.
     */
    private var pageJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs first so the adapter and listeners exist before initData can start
        // loading.
        initView()
        initData()
    }

    private fun initData() = lifecycleScope.launch {
        // Collection runs while the activity is at least CREATED and restarts if the lifecycle
        // returns to that state.
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            AccountRepository.instance.getTokenFlow()
                .filterNotNull()
                .distinctUntilChanged()
                .collectLatest {
                    // Because of distinctUntilChanged, only a changed token triggers a reload, and
                    // collectLatest drops an unfinished block when a newer token arrives.
                    userId = it.userId
                    loadData()
                }
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun initView() = with(binding) {
        title.clBack.withTagId(100L).setClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        LanguageRepository.instance.composeText(title.mtvTitle, this@MessageCenterActivity, R.string.dialog_cancel)
        title.clMoreText.visibility = View.VISIBLE
        LanguageRepository.instance.composeText(title.mtvText, this@MessageCenterActivity, R.string.all_has_read)

        layoutManager.run {
            itemList.setLayoutManager(this)
            itemList.adapter = this@MessageCenterActivity.adapter
            itemList.visibility = View.VISIBLE
        }

        LanguageRepository.instance.composeText(msgWarningButton, this@MessageCenterActivity, R.string.alarm_message)
        LanguageRepository.instance.composeText(msgNoticeButton, this@MessageCenterActivity, R.string.gps_message)
        LanguageRepository.instance.composeText(msgSelectAllButton, this@MessageCenterActivity, R.string.all_selection)

        contentLayout.visibility = View.GONE
        dividerView.visibility = View.GONE

        // The title's right button has two roles: in edit mode it leaves that mode and clears
        // every row's selection and the delete count; otherwise it scrolls to the top and marks
        // every stored message read.
        title.clMoreText.withTagId(100L).setClickListener {
            if (editMode) {
                LanguageRepository.instance.composeText(title.mtvText, this@MessageCenterActivity, R.string.all_has_read)
                contentLayout.visibility = View.GONE
                LanguageRepository.instance.composeText(msgDeleteButton, this@MessageCenterActivity, R.string.delete_msg, 0)
                editMode = false
                adapter.currentList.forEach {
                    it.editModel = false
                    it.checked = false
                }
                adapter.notifyDataSetChanged()
            } else {
                binding.itemList.scrollToPosition(0)
                // The write runs in a fresh MainScope on the IO dispatcher, so it is not tied to
                // this activity's lifecycle; the list itself is not changed here.
                MainScope().launch(Dispatchers.IO) {
                    DatabaseModule.getDatabase()
                        .messageDao()
                        .markAllAsRead()
                }
            }
        }

        itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Load the next page once the list has stopped at its last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == adapter.itemCount) {
                    // The page is raised before the call, so loadNextData asks for the following
                    // page.
                    page++
                    loadNextData()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager
                when (layoutManager) {
                    is LinearLayoutManager -> {
                        val firstItemIndex = layoutManager.findFirstVisibleItemPosition()
                        val visibleItemCount = layoutManager.findLastCompletelyVisibleItemPosition() - firstItemIndex
                        // This sum equals the last completely visible index plus one: with row 5
                        // first visible and row 14 the last fully shown, 5 + 9 + 1 = 15, which
                        // matches itemCount 15 when row 14 is the final row.
                        lastVisibleItem = firstItemIndex + visibleItemCount + 1
                    }
                }
            }
        })

        msgWarningButton.setOnClickListener { onAlarmTabClick(this, it) }
        msgNoticeButton.setOnClickListener { onGpsTabClick(this, it) }
        LanguageRepository.instance.composeText(msgDeleteButton, this@MessageCenterActivity, R.string.delete_msg, 0)
        msgSelectAllButton.setOnClickListener { onSelectAllClick(this, it) }
        msgDeleteButton.setOnClickListener(::onDeleteButtonClick)

        adapter.setOnPositionListener(object : BaseListAdapter.PositionListener {
            override fun onPositionSelected(position: Int) {
                // Toggles the touched row, then counts all checked rows so the delete button label
                // shows the selection size, for example 3 after taps on three different rows.
                adapter.currentList[position]?.apply {
                    checked = !checked
                }
                val count = adapter.currentList.filter { it.checked }.size
                LanguageRepository.instance.composeText(binding.msgDeleteButton, this@MessageCenterActivity, R.string.delete_msg, count)
                adapter.notifyDataSetChanged()
            }
        })

        adapter.setClickListener(object : BaseListAdapter.ClickListener {
            override fun onClick() {
                // Clicks while already in edit mode are ignored; entering the mode resets every
                // row to unchecked and shows the select-all and delete bar.
                if (editMode) return
                editMode = true
                binding.title.mtvText.text = getStringRes(R.string.cancel)
                binding.contentLayout.visibility = View.VISIBLE
                adapter.currentList.forEach {
                    it.editModel = true
                    it.checked = false
                }
                adapter.notifyDataSetChanged()
            }
        })
    }

    private fun loadData() {
        if (userId.isEmpty()) return
        // The previous tab's collector stops, so its updates no longer replace this tab's list.
        loadJob?.cancel()
        pageJob?.cancel()
        // collectLatest abandons a half-processed emission when the repository emits again, so the
        // newest rows replace the list.
        loadJob = lifecycleScope.launch {
            MessageCenterRepository.instance.getMessages(userId, messageType)
                .distinctUntilChanged()
                .collectLatest { item ->
                    messages = item.map {
                        // Unread messages are marked as read once they are shown
                        if (it.status == 0) {
                            MainScope().launch(Dispatchers.IO) {
                                DatabaseModule.getDatabase()
                                    .messageDao()
                                    .markAsRead(it.id)
                            }
                        }
                        // Each row is copied with checked false and the edit flag taken from
                        // editMode, so a reload during edit mode clears the selections but keeps
                        // the boxes shown.
                        MessageBean(
                            it.id, it.userId, it.unique, it.ackTime, it.serviceTime, it.seq, it.sendTime,
                            it.productId, it.platform, it.messageType, it.gatherTime, it.endPointType, it.echo,
                            it.deviceUnique, it.content, it.ack, it.status, false, editMode
                        )
                    }.toMutableList()
                    adapter.submitList(messages)
                    adapter.notifyDataSetChanged()
                }
        }
    }

    private fun loadNextData() {
        if (userId.isEmpty()) return
        // Because of take(1) this is a one-shot fetch: only the first emission for this page is
        // appended, and then the job ends.
        pageJob = lifecycleScope.launch {
            MessageCenterRepository.instance.getPagedMessages(userId, messageType, page)
                .distinctUntilChanged()
                .take(1)
                .collectLatest { item ->
                    val items = item.map {
                        if (it.status == 0) {
                            MainScope().launch(Dispatchers.IO) {
                                DatabaseModule.getDatabase()
                                    .messageDao()
                                    .markAsRead(it.id)
                            }
                        }
                        // Rows added by paging are created unchecked and their edit flag follows editMode.
                        MessageBean(
                            it.id, it.userId, it.unique, it.ackTime, it.serviceTime, it.seq, it.sendTime,
                            it.productId, it.platform, it.messageType, it.gatherTime, it.endPointType, it.echo,
                            it.deviceUnique, it.content, it.ack, it.status, false, editMode
                        )
                    }
                    // An empty page leaves the list and adapter untouched, although page has
                    // already been raised.
                    if (items.isEmpty()) return@collectLatest
                    items.forEach {
                        messages.add(it)
                    }
                    adapter.submitList(messages)
                    // The inserted range starts at the old size: 20 rows plus a page of 10 gives a
                    // size of 30, so positions 20 to 29 are announced.
                    adapter.notifyItemRangeInserted(messages.size - items.size, items.size)
                }
        }
    }

    /**
     * Switches to alarm messages by showing the alarm tab's underline and white text, then resets
     * paging so the new list starts from page 1 before reloading.
     */
    private fun onAlarmTabClick(binding: ActivityMessageCenterBinding, tab: View) = with(binding) {
        footerDivider.visibility = View.VISIBLE
        dividerView.visibility = View.GONE
        msgWarningButton.setTextColor(getColor(R.color.white))
        msgNoticeButton.setTextColor(getColor(R.color.color_AAADB6))
        messageType = "alarm"
        lastVisibleItem = 0
        page = 1
        loadData()
    }

    /**
     * Same as onAlarmTabClick but for "GPS": the notice tab gets the underline and white text, and
     * the alarm tab is greyed.
     */
    private fun onGpsTabClick(binding: ActivityMessageCenterBinding, tab: View) = with(binding) {
        footerDivider.visibility = View.GONE
        dividerView.visibility = View.VISIBLE
        msgWarningButton.setTextColor(getColor(R.color.color_AAADB6))
        msgNoticeButton.setTextColor(getColor(R.color.white))
        messageType = "GPS"
        lastVisibleItem = 0
        page = 1
        loadData()
    }

    /**
     * Checks every row now in the adapter and sets the delete label to the full row count, for
     * example 12 when 12 rows are loaded.
     */
    private fun onSelectAllClick(binding: ActivityMessageCenterBinding, tab: View) {
        adapter.currentList.forEach {
            it.checked = true
        }
        val count = adapter.currentList.size
        LanguageRepository.instance.composeText(binding.msgDeleteButton, this, R.string.delete_msg, count)
        adapter.notifyDataSetChanged()
    }


    private fun onDeleteButtonClick(_button: View) {
        showDeleteTip()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showDeleteTip() {
        // Only checked rows count, and with none selected no dialog opens.
        val items = adapter.currentList.filter(MessageBean::checked)
        if (items.isEmpty()) return
        // On confirm, each checked row's position is announced as removed and its id is deleted
        // from the database on IO; the delete label then returns to 0.
        CenterConfirmDialog(this, getStringRes(R.string.del_msg_text, items.size), positiveCallback = {
            adapter.currentList.forEachIndexed { index, messageBean ->
                if (messageBean.checked) {
                    adapter.notifyItemRemoved(index)
                    MainScope().launch(Dispatchers.IO) {
                        DatabaseModule.getDatabase()
                            .messageDao()
                            .deleteById(messageBean.id)
                    }
                }
            }
            LanguageRepository.instance.composeText(binding.msgDeleteButton, this, R.string.delete_msg, 0)
            adapter.notifyDataSetChanged()
        }).show()
    }
}
