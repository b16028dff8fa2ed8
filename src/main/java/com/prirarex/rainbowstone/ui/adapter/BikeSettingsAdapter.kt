/*
 * Lists a device's data points as settings rows, choosing a row layout from each point's dpType
 * and reporting taps to a single OnSettingActionListener. getItemViewType turns dpType into a
 * small code, onCreateViewHolder inflates the binding for that code, and onBindViewHolder fills
 * the row according to which holder class it receives. Switch rows report the requested state
 * through onSwitchChanged. Enum, writable text, writable numeric, enter and item rows call
 * onItemAction with the same code as their view type, so the listener can tell 2, 3, 4, 7 and 8
 * apart. Both callbacks carry the position captured at bind time, not the item.
 */
package com.prirarex.rainbowstone.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.prirarex.database.bean.DeviceDpValueType
import com.prirarex.rainbowstone.bean.DeviceDpEnumBean
import com.prirarex.rainbowstone.ktx.isTrueFlag
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.withTagId
import app.ui.binding.ItemIconBinding
import app.ui.binding.ItemTextBinding
import app.ui.binding.PairItemBinding
import app.ui.binding.SwitchItemBinding
import app.ui.binding.TextPairBinding
import app.ui.binding.TextRowBinding
import app.device.DeviceDpBean
import repository.LanguageRepository as AppConfig

class BikeSettingsAdapter(
    private val context: Context,
) : ListAdapter<DeviceDpBean, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<DeviceDpBean>() {
    /**
     * A row is the same item only when the data point id, the MAC address and the user id all
     * match. The same dpId under another device or user is a different row.
     */
    override fun areItemsTheSame(oldItem: DeviceDpBean, newItem: DeviceDpBean): Boolean {
        return oldItem.dpId == newItem.dpId && oldItem.macAddress == newItem.macAddress && oldItem.userId == newItem.userId
    }

    /**
     * Only these five fields are compared. If any of them differs, DiffUtil rebinds the row with
     * the new values.
     */
    override fun areContentsTheSame(oldItem: DeviceDpBean, newItem: DeviceDpBean): Boolean {
        return oldItem.dpName == newItem.dpName && oldItem.dpUnit == newItem.dpUnit && oldItem.dpType == newItem.dpType
                && oldItem.dpValue == newItem.dpValue && oldItem.dpOptions == newItem.dpOptions
    }
}) {
    // One Gson instance is reused for every enum row bind.
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    /** 设置项操作监听 */
    private var listener: OnSettingActionListener? = null

    // These codes must match the branches in onCreateViewHolder and the type values passed to
    // onItemAction. Any other dpType falls through to super, which returns 0. That reaches the
    // else branch there, so an unknown type is built and bound as a switch row.
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position].dpType) {
            DeviceDpValueType.BOOLEAN.value -> 1
            DeviceDpValueType.ENUM.value -> 2
            DeviceDpValueType.STRING.value -> 3
            DeviceDpValueType.INT.value -> 4
            DeviceDpValueType.ITEM.value -> 8
            DeviceDpValueType.ENTER.value -> 7
            else -> super.getItemViewType(position)
        }
    }

    fun setOnSettingActionListener(listener: OnSettingActionListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> SwitchViewHolder(
                SwitchItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            2 -> EnumViewHolder(
                ItemIconBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            3 -> TextViewHolder(
                PairItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            4 -> DoubleValueViewHolder(
                TextPairBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            7 -> EnterViewHolder(
                ItemTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            8 -> ItemViewHolder(
                TextRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            // 其他类型使用开关视图
            else -> SwitchViewHolder(
                SwitchItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    // The suppression covers the switch's touch listener, which consumes touches without calling
    // performClick.
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null entry returns early, so the recycled row keeps whatever it showed from its
        // previous bind.
        val item = getItem(position) ?: return
        // The branch taken depends on the holder class that onCreateViewHolder built for this
        // row's view type, so the two methods must stay in step.
        when (holder) {
            // 开关类型
            is SwitchViewHolder -> holder.binding.apply {
                AppConfig.getInstance().setText(context, firstText, item.dpName)

                // 如果是可写的，显示开关按钮，否则显示单位
                if (item.isWritable) {
                    switchButton.isVisible = true
                    secondText.isVisible = false
                    switchButton.isChecked = item.dpValue.isTrueFlag()
                    // Returning true consumes every touch, so the switch never toggles by itself.
                    // On ACTION_UP the listener receives the state the tap asks for, and the shown
                    // state changes only when the row is rebound from the bike's reply. position is
                    // also the one from bind time.
                    switchButton.setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_UP) {
                            listener?.onSwitchChanged(position, !switchButton.isChecked)
                        }
                        true
                    }
                } else {
                    // 不可写项：隐藏开关，显示单位
                    switchButton.isVisible = false
                    secondText.isVisible = true
                    // Read-only switch rows show the unit in place of the control.
                    secondText.text = item.dpUnit
                }
            }

            // 枚举类型
            is EnumViewHolder -> holder.binding.apply {
                AppConfig.getInstance().setText(context, title, item.dpName)

                // 从选项中找到当前值对应的名称
                val options = gson.fromJson<List<DeviceDpEnumBean>>(
                    item.dpOptions,
                    DpEnumListToken().type
                )
                // options is the dpOptions JSON read as a list of DeviceDpEnumBean through
                // DpEnumListToken, which keeps the list's element type at runtime.
                if (options.isNotEmpty()) {
                    // Each option's value is compared as text with dpValue. For example, an option
                    // whose value prints as "2" matches a dpValue of "2", and its name becomes the
                    // subtitle. If nothing matches, the subtitle is not set during this bind.
                    val current = options.find {
                        it.value.toString() == item.dpValue
                    }?.name
                    current?.apply { AppConfig.getInstance().setText(context, subtitle, this) }
                }
                // Only writable enum rows show the icon and accept taps. Read-only rows clear the
                // listener so a recycled holder does not keep an earlier row's tap.
                if (item.isWritable) {
                    icon.isVisible = true
                    content.withTagId(100L).setClickListener {
                        listener?.onItemAction(position, 2)
                    }
                } else {
                    icon.isVisible = false
                    content.setOnClickListener(null)
                }
            }

            // 文本类型
            is TextViewHolder -> holder.binding.apply {
                AppConfig.getInstance().setText(context, firstText, item.dpName)
                // Writable text rows pass the tap to onItemAction with type 3. Both kinds show the
                // value text.
                if (item.isWritable) {
                    secondText.isVisible = true
                    AppConfig.getInstance().setText(context, secondText, item.dpValue)
                    root.withTagId(100L).setClickListener {
                        listener?.onItemAction(position, 3)
                    }
                } else {
                    secondText.isVisible = true
                    // Clearing the listener drops a tap handler left by an earlier bind of this
                    // recycled holder.
                    root.setOnClickListener(null)
                    AppConfig.getInstance().setText(context, secondText, item.dpValue)
                }
            }

            // 数值类型
            is DoubleValueViewHolder -> holder.binding.apply {
                AppConfig.getInstance().setText(context, title, item.dpName)
                // Numeric rows show dpValue as it is stored, without the unit.
                AppConfig.getInstance().setText(context, subtitle, item.dpValue)
                // Writable numeric rows report type 4. Read-only ones drop any listener left by a
                // previous bind.
                if (item.isWritable) {
                    root.withTagId(100L).setClickListener {
                        listener?.onItemAction(position, 4)
                    }
                } else {
                    root.setOnClickListener(null)
                }
            }

            // 进入类型
            is EnterViewHolder -> holder.binding.apply {
                AppConfig.getInstance().setText(context, text, item.dpName)
                // Enter rows accept taps whatever isWritable says, and they report type 7.
                content.withTagId(100L).setClickListener {
                    listener?.onItemAction(position, 7)
                }
            }

            // 项目类型
            is ItemViewHolder -> holder.binding.apply {
                AppConfig.getInstance().setText(context, captionText, item.dpName)
                // Item rows also accept taps regardless of isWritable, and they report type 8.
                layout.withTagId(100L).setClickListener {
                    listener?.onItemAction(position, 8)
                }
            }
        }
    }

    // Each holder only keeps its binding, so onBindViewHolder can reach that row's views.
    class SwitchViewHolder(itemBinding: SwitchItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: SwitchItemBinding = itemBinding
    }

    class EnumViewHolder(itemBinding: ItemIconBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemIconBinding = itemBinding
    }

    class TextViewHolder(itemBinding: PairItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: PairItemBinding = itemBinding
    }

    class DoubleValueViewHolder(itemBinding: TextPairBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: TextPairBinding = itemBinding
    }

    class EnterViewHolder(itemBinding: ItemTextBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemTextBinding = itemBinding
    }

    class ItemViewHolder(itemBinding: TextRowBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: TextRowBinding = itemBinding
    }

    /** 点击监听 */
    interface OnSettingActionListener {
        /** 点击列表监听 */
        fun onItemAction(position: Int, type: Int)

        /** 开关监听 */
        fun onSwitchChanged(position: Int, isChecked: Boolean)
    }

    companion object
}
