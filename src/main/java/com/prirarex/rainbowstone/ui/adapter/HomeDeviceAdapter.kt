/*
 * Lays out a home screen list whose row type is fixed by position: row 0 is a device status card,
 * row 1 a grid of switches, row 2 a banner carousel and row 3 a two-column action grid. Items
 * reach the base adapter through a DiffUtil callback that matches rows by id and compares their
 * four sub-payloads. Single lazily built switch and action adapters are attached to the inner
 * RecyclerViews on the first bind and refilled with submitList on every bind. Clicks leave through
 * two listeners stored by the overloaded setOnItemClickListener methods, and both are read only
 * when a click happens.
 */
package com.prirarex.rainbowstone.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.prirarex.banner.Banner
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseAdapter
import com.prirarex.rainbowstone.bean.HomeBannerBean
import com.prirarex.rainbowstone.bean.HomeDataBean
import com.prirarex.rainbowstone.bean.HomeSwitchBean
import app.ui.binding.BannerBinding
import app.base.BaseListAdapter
import com.prirarex.rainbowstone.databinding.ItemHomeDeviceBinding
import com.prirarex.rainbowstone.databinding.ItemHomeListActionBinding
import com.prirarex.rainbowstone.databinding.ItemHomeListSwitchBinding
import com.prirarex.rainbowstone.utils.cache.MyBitmapUtils
import javax.inject.Inject

/**
 * 首页分类列表适配器
 */
class HomeDeviceAdapter @Inject constructor(
    val context: Activity,
) : BaseAdapter<HomeDataBean, RecyclerView.ViewHolder>(differ) {
    companion object {
        const val VIEW_DEVICE = 0 //设备
        const val VIEW_ICON = 1 //图标列表
        const val VIEW_BANNER = 2 //广告轮播
        const val VIEW_ACTION = 3 //其他功能区

        /**
         * Rows count as the same when their ids match, and as unchanged only when all four
         * payloads are equal, so a change in any one of them makes DiffUtil rebind that row.
         */
        private val differ = object : DiffUtil.ItemCallback<HomeDataBean>() {
            override fun areItemsTheSame(
                oldItem: HomeDataBean, newItem: HomeDataBean
            ):
                    Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: HomeDataBean, newItem: HomeDataBean
            ): Boolean {
                return oldItem.homeSwitchBeans == newItem.homeSwitchBeans &&
                        oldItem.homeDeviceDataBean == newItem.homeDeviceDataBean &&
                        oldItem.homeActionBeans == newItem.homeActionBeans &&
                        oldItem.homeBannerBeans == newItem.homeBannerBeans
            }
        }
    }


    /**
     * Gets banner and action clicks as (row position, child index).
     */
    private var listener: OnItemClickListener? = null

    /**
     * Gets the HomeSwitchBean of a tapped switch.
     */
    private var menuListener: OnMenuClickListener? = null


    /**
     * A single instance serves every switch row that is bound, so two such rows would show the
     * same list.
     */
    private val switchAdapter: HomeSwitchAdapter by lazy {
        HomeSwitchAdapter()
    }
    private val actionAdapter: HomeActionAdapter by lazy {
        HomeActionAdapter()
    }

    /**
     * Each known view type gets its own binding and holder, and any other type falls back to the
     * banner layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        VIEW_DEVICE -> {
            val binding =
                ItemHomeDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RecyclerViewHolderDevice(binding)
        }

        VIEW_ICON -> {
            val binding =
                ItemHomeListSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RecyclerViewHolderSwitch(binding)
        }

        VIEW_BANNER -> {
            val binding =
                BannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RecyclerViewHolderBanner(binding)
        }

        VIEW_ACTION -> {
            val binding =
                ItemHomeListActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RecyclerViewHolderAction(binding)
        }

        //default
        else -> {
            val binding =
                BannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RecyclerViewHolderBanner(binding)
        }
    }

    /**
     * Binding picks its branch by holder class, not by view type, so a holder of an unexpected
     * class is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A null item returns early, leaving whatever a recycled holder last showed.
        if (item == null) return
        if (holder is RecyclerViewHolderDevice) {
            holder.binding.apply {
                val baseBean = item.homeDeviceDataBean
                if (baseBean != null) {
                    if (baseBean.isOnline) {
                        mtvConnectState.text = context.getString(R.string.text_connected)
                        ivBle.setImageResource(R.drawable.ic_home_device_ble_online)
                    } else {
                        mtvConnectState.text = context.getString(R.string.text_not_connected)
                        ivBle.setImageResource(R.drawable.ic_home_device_ble_offline)
                    }
                    // Hidden first and shown again only when enduranceDp is present, so a recycled
                    // card does not keep mileage from an earlier bind. With enduranceDp null the
                    // block stays GONE.
                    clMileage.visibility = View.GONE
                    item.homeDeviceDataBean?.let { base ->
                        base.enduranceDp?.let {
                            clMileage.visibility = View.VISIBLE
                            mtvMileage.text = it.dpValue
                            mtvMileageTitle.text = it.dpName
                            mtvMileageUnit.text = it.dpUnit
                        }
                    }
                    // Reset the same way as mileage, keyed on electricityDp.
                    clElectricQuantity.visibility = View.GONE
                    item.homeDeviceDataBean?.let { base ->
                        base.electricityDp?.let {
                            clElectricQuantity.visibility = View.VISIBLE
                            mtvElectricQuantity.text = it.dpValue
                            mtvElectricQuantityTitle.text = it.dpName
                            mtvElectricQuantityUnit.text = it.dpUnit
                        }
                    }
                    MyBitmapUtils.getInstance().disPlay(ivDeviceIcon, baseBean.address)
                }
            }
        } else if (holder is RecyclerViewHolderSwitch) {
            holder.binding.apply {
                val list = item.homeSwitchBeans
                // A null or empty list skips the whole setup, so the inner grid keeps its previous
                // contents and span count.
                if (!list.isNullOrEmpty()) {
                    // The span count equals the number of switches, which puts them all on one
                    // row; 4 switches give 4 columns.
                    initDeviceSwitchAdapter(this, list.size)
                    switchAdapter.submitList(list)
                    // The listener is set again on each bind, but it reads menuListener at click
                    // time, so a menu listener set after binding still receives clicks.
                    switchAdapter.setOnMenuClickListener(object : BaseAdapter.OnMenuClickListener {
                        override fun onClick(data: HomeSwitchBean) {
                            menuListener?.onClick(data)
                        }
                    })
                }
            }
        } else if (holder is RecyclerViewHolderBanner) {
            holder.binding.apply {
                // The row position is passed in so that banner clicks can report which row they
                // came from.
                initBanner(this, item.homeBannerBeans, position)
            }
        } else if (holder is RecyclerViewHolderAction) {
            holder.binding.apply {
                initDeviceActionAdapter(this)
                actionAdapter.submitList(item.homeActionBeans)
                actionAdapter.setOnPositionListener(object : BaseListAdapter.PositionListener {
                    override fun onPositionSelected(cPosition: Int) {
                        // The position is captured at bind time, and the click is reported as (row
                        // position, tapped action index).
                        listener?.onClick(position, cPosition)
                    }
                })
            }
        }
    }


    /**
     * For positions 0 to 3 the view type equals the position, and every other position gets the
     * base class's type.
     */
    override fun getItemViewType(position: Int) = when (position) {
        VIEW_DEVICE -> VIEW_DEVICE
        VIEW_ICON -> VIEW_ICON
        VIEW_BANNER -> VIEW_BANNER
        VIEW_ACTION -> VIEW_ACTION
        else -> super.getItemViewType(position)
    }


    interface OnItemClickListener {
        fun onClick(position: Int, childPosition: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnMenuClickListener {
        fun onClick(data: HomeSwitchBean?)
    }

    /**
     * This overload differs from the one above only in parameter type and sets the switch-menu
     * listener.
     */
    fun setOnItemClickListener(listener: OnMenuClickListener) {
        this.menuListener = listener
    }


    class RecyclerViewHolderDevice(binding: ItemHomeDeviceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: ItemHomeDeviceBinding = binding
    }

    class RecyclerViewHolderSwitch(binding: ItemHomeListSwitchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: ItemHomeListSwitchBinding = binding
    }

    class RecyclerViewHolderBanner(binding: BannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: BannerBinding = binding
    }

    class RecyclerViewHolderAction(binding: ItemHomeListActionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: ItemHomeListActionBinding = binding
    }

    /**
     * Hands the banner its data and wires the click and image-binding callbacks.
     */
    private fun initBanner(
        binding: BannerBinding, bannerBeans: MutableList<HomeBannerBean>?, position: Int
    ) {
        val banner = binding.banner
        banner.setBannerData(bannerBeans)
        banner.setOnItemClickListener(object : Banner.OnItemClickListener<HomeBannerBean?> {
            override fun onItemClick(cPosition: Int, item: HomeBannerBean?) {
                // Here position is initBanner's parameter, the row index, while cPosition is the
                // slide index.
                listener?.onClick(position, cPosition)
            }
        })

        banner.setOnItemBindListener(object : Banner.OnItemBindListener<HomeBannerBean?> {
            // The position parameter shadows the row position inside this callback.
            override fun onItemBind(position: Int, item: HomeBannerBean?, view: ImageView) {
                if (item != null) {
                    // A non-null item only triggers the load, and every slide gets
                    // ic_banner_default as its image, placeholder and error fallback, so none of
                    // the item's fields are read.
                    Glide.with(banner.context).load(R.mipmap.ic_banner_default)
                        .placeholder(R.mipmap.ic_banner_default).error(R.mipmap.ic_banner_default)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(view)
                }
            }
        })
    }

    //设置设备开关属性
    private fun initDeviceSwitchAdapter(binding: ItemHomeListSwitchBinding, spanCount: Int) {
        val rvSwitch = binding.rvSwitch
        // A null adapter marks the first bind of this inner list, so the layout manager, adapter
        // and animator are set up only once. Later binds only change the span count.
        if (rvSwitch.adapter == null) {
            rvSwitch.layoutManager = GridLayoutManager(context, spanCount)
            rvSwitch.adapter = switchAdapter
            (rvSwitch.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        } else {
            (rvSwitch.layoutManager as GridLayoutManager).spanCount = spanCount
        }
    }

    //设置设备其他功能入口属性
    private fun initDeviceActionAdapter(binding: ItemHomeListActionBinding) {
        val rvAction = binding.rvAction
        // Set up once, with a fixed two columns no matter how many actions there are.
        if (rvAction.adapter == null) {
            rvAction.layoutManager = GridLayoutManager(context, 2)
            rvAction.adapter = actionAdapter
        }
    }

    //Activity是否已销毁或正在结束
    fun isDestroy(activity: Activity?): Boolean {
        // Returns true when the activity is null, finishing or already destroyed.
        return activity == null || activity.isFinishing || activity.isDestroyed
    }
}
