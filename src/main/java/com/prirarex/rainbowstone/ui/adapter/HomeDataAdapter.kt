/*
 * Renders the home screen as a list of HomeDataBean items whose view type depends only on
 * position: 0 is the device card, 1 the switch grid, 2 the banner and 3 the action grid. Each
 * section reads its own field of the item at that position. The switch and action sections host
 * child adapters that are created once, lazily. Each child adapter is attached to its inner
 * RecyclerView on first bind and gets a fresh list and listener on every bind. Switch taps reach
 * the host as a HomeSwitchBean. Banner and action taps arrive as the outer position plus the inner
 * index.
 */
package com.prirarex.rainbowstone.ui.adapter

import android.annotation.SuppressLint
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
import com.prirarex.banner.Banner
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.bean.HomeBannerBean
import com.prirarex.rainbowstone.bean.HomeDataBean
import com.prirarex.rainbowstone.bean.HomeSwitchBean
import app.base.BaseListAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.prirarex.rainbowstone.utils.cache.MyBitmapUtils as ImageLoader
import app.ui.binding.BannerBinding
import app.ui.binding.ProfileDetailBinding
import app.ui.binding.RecyclerListBinding
import app.ui.binding.ScrollListBinding
import repository.LanguageRepository

class HomeDataAdapter(private val activity: Activity) :
    BaseListAdapter<HomeDataBean, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        // 差异回调
        val DIFF_CALLBACK: DiffUtil.ItemCallback<HomeDataBean> = object: DiffUtil.ItemCallback<HomeDataBean>() {
            // An item is unchanged only when all four section fields are equal; a difference in
            // any of them rebinds that row.
            override fun areContentsTheSame(old: HomeDataBean, new: HomeDataBean): Boolean {
                return old.homeSwitchBeans == new.homeSwitchBeans &&
                        old.homeDeviceDataBean == new.homeDeviceDataBean &&
                        old.homeActionBeans == new.homeActionBeans &&
                        old.homeBannerBeans == new.homeBannerBeans
            }

            override fun areItemsTheSame(oldItem: HomeDataBean, newItem: HomeDataBean): Boolean {
                // Rows are matched by id, so a new bean with the same id rebinds the existing
                // holder instead of replacing it.
                return oldItem.id == newItem.id
            }
        }
    }

    // ViewHolder 类
    class DeviceViewHolder(val binding: ProfileDetailBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SwitchListViewHolder(val binding: ScrollListBinding) :
        RecyclerView.ViewHolder(binding.root)

    class BannerViewHolder(val binding: BannerBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ActionListViewHolder(val binding: RecyclerListBinding) :
        RecyclerView.ViewHolder(binding.root)

    // 子适配器
    private val switchAdapter by lazy { SwitchAdapter() }
    /**
     * Both child adapters are single instances shared by whichever holder binds their section.
     * They are kept across rebinds, so the inner grids keep their adapter.
     */
    private val actionAdapter  by lazy { HomeActionAdapter() }

    // 点击事件接口
    interface OnItemClickListener {
        /**
         * position is the outer row; index is the item within the banner or action grid that was
         * tapped.
         */
        fun onItemClick(position: Int, index: Int)
    }

    interface OnSwitchClickListener {
        fun onSwitchClick(data: HomeSwitchBean)
    }

    /**
     * Both listeners start null, and every call site uses a safe call, so events are dropped until
     * the host sets them.
     */
    private var itemClickListener: OnItemClickListener? = null
    private var switchClickListener: OnSwitchClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    fun setOnSwitchClickListener(listener: OnSwitchClickListener) {
        switchClickListener = listener
    }

    // 定义不同的 Item 类型
    private val TYPE_DEVICE = 0
    private val TYPE_SWITCH_LIST = 1
    private val TYPE_BANNER = 2
    private val TYPE_ACTION_LIST = 3

    /**
     * The type follows position, not content: a list of four items maps to 0, 1, 2, 3. A fifth
     * item gets the base adapter's type, which onCreateViewHolder matches against the same
     * constants.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_DEVICE
            1 -> TYPE_SWITCH_LIST
            2 -> TYPE_BANNER
            3 -> TYPE_ACTION_LIST
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Any view type outside the four constants inflates a banner holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DEVICE -> {
                val binding = ProfileDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DeviceViewHolder(binding)
            }
            TYPE_SWITCH_LIST -> {
                val binding = ScrollListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SwitchListViewHolder(binding)
            }
            TYPE_BANNER -> {
                val binding = BannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerViewHolder(binding)
            }
            TYPE_ACTION_LIST -> {
                val binding = RecyclerListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ActionListViewHolder(binding)
            }
            else -> {
                val binding = BannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerViewHolder(binding)
            }
        }
    }

    /**
     * The position parameter is captured in the banner and action click listeners below. The lint
     * warning against that is suppressed, so those callbacks report the position as of the last
     * bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = getItem(position) ?: return

        when (holder) {
            is DeviceViewHolder -> {
                val binding = holder.binding
                val deviceData = item.homeDeviceDataBean
                // Without device data the method returns and the card keeps the views from its
                // previous bind.
                val deviceInfo = deviceData ?: return

                binding.nameText.setText(LanguageRepository.formatResource(
                    if (deviceInfo.isOnline) R.string.device_online else R.string.device_offline
                ))

                // Only the exact string "ble" selects the Bluetooth icons with no text padding.
                // Any other value, including null, selects the 4G icons and a 5px left padding.
                if (deviceInfo.OnlineType == "ble") {
                    binding.iconFirst.setImageResource(if (deviceInfo.isOnline) R.drawable.ic_car_blue else R.drawable.ic_car_gray)
                    binding.nameText.setPadding(0, 0, 0, 0)
                } else {
                    binding.iconFirst.setImageResource(if (deviceInfo.isOnline) R.drawable.ic_car_4g_blue else R.drawable.ic_car_4g_gray)
                    binding.nameText.setPadding(5, 0, 0, 0)
                }

                // 续航信息
                binding.layoutFive.setVisibility(View.GONE)
                val rentInfo = deviceInfo.enduranceDp
                if (rentInfo != null) {
                    binding.layoutFive.setVisibility(View.VISIBLE)
                    binding.dateText.setText(rentInfo.dpValue)
                    binding.countText.setText(rentInfo.dpName)
                    binding.totalText.setText(rentInfo.dpUnit)
                }

                // 电量信息
                binding.layoutTwo.setVisibility(View.GONE)
                val electricityInfo = deviceInfo.electricityDp
                if (electricityInfo != null) {
                    binding.layoutTwo.setVisibility(View.VISIBLE)
                    binding.valueText.setText(electricityInfo.dpValue)
                    binding.labelText.setText(electricityInfo.dpName)
                    binding.detailText.setText(electricityInfo.dpUnit)
                }

                ImageLoader.instance().load(binding.iconSecond, deviceInfo.address)
            }

            is SwitchListViewHolder -> {
                val switchList = item.homeSwitchBeans
                // A null or empty switch list returns early, leaving the inner grid as it was last
                // bound.
                if (switchList.isNullOrEmpty()) return

                // The span count equals the number of switches, so all of them sit on one row:
                // five switches give five columns.
                bindSwitchList(holder.binding, switchList.size)
                switchAdapter.submitList(switchList)
                // The child listener is replaced on every bind; it only forwards the tapped bean
                // to the host's switch listener.
                switchAdapter.setOnSwitchListener(object : BaseListAdapter.SwitchListener {
                    override fun onSwitchChanged(data: HomeSwitchBean) {
                        switchClickListener?.onSwitchClick(data)
                    }
                })
            }

            is BannerViewHolder -> {
                bindBannerItem(holder.binding, item.homeBannerBeans, position)
            }

            is ActionListViewHolder -> {
                bindActionList(holder.binding)
                actionAdapter.submitList(item.homeActionBeans)
                // index comes from the action grid, while position is the outer row captured when
                // this section was bound.
                actionAdapter.setOnPositionListener(object: BaseListAdapter.PositionListener {
                    override fun onPositionSelected(index: Int) {
                        itemClickListener?.onItemClick(position, index)
                    }
                })
            }
        }
    }

    private fun bindBannerItem(binding: BannerBinding, list: MutableList<HomeBannerBean>?, position: Int) {
        val banner = binding.banner
        // The whole banner list, null included, is handed to the Banner view, which draws its
        // pages through the bind listener below.
        banner.setBannerData(list)
        banner.setOnItemClickListener(object : Banner.OnItemClickListener<HomeBannerBean> {
            override fun onItemClick(index: Int, bean: HomeBannerBean?) {
                itemClickListener?.onItemClick(position, index)
            }
        })

        banner.setOnItemBindListener(object : Banner.OnItemBindListener<HomeBannerBean> {
            override fun onItemBind(
                index: Int,
                bean: HomeBannerBean?,
                view: ImageView
            ) {
                // Every non-null bean shows the bundled ic_more_about image; a null bean leaves
                // the ImageView as it was.
                bean?.let {
                    Glide.with(banner.context)
                        .load(R.mipmap.ic_more_about)
                        .placeholder(R.mipmap.ic_more_about)
                        .error(R.mipmap.ic_more_about)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(view)
                }
            }
        })
    }

    private fun bindActionList(binding: RecyclerListBinding){
        // The layout manager and adapter are set only on the first bind of this inner
        // RecyclerView, always with two columns; later binds reuse them.
        if(binding.recyclerView.adapter == null){
            binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
            binding.recyclerView.adapter = actionAdapter
        }
    }

    private fun bindSwitchList(binding: ScrollListBinding, spanCount: Int){
        // The first bind attaches the grid and turns off change animations, so a switch that flips
        // state redraws in place without a cross-fade. Later binds only update the span count,
        // relying on the GridLayoutManager set here.
        if(binding.recyclerView.adapter == null){
            binding.recyclerView.layoutManager = GridLayoutManager(activity, spanCount)
            binding.recyclerView.adapter = switchAdapter
            (binding.recyclerView.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        } else {
            (binding.recyclerView.layoutManager as GridLayoutManager).spanCount = spanCount
        }
    }
}
