/*
 * Lets the user type a place name, shows AMap input tips for it in a list, and hands the tapped
 * tip back through AMapViewModel.aMapLocation before closing. The position arrives via
 * AMapViewModel.latLngBean, which sets the search point and city code and then starts a reverse
 * geocode that may replace the city code. Each non-empty text change calls inputQuery, and
 * onGetInputtips feeds the results into the adapter. The search point and city code are shared
 * between the location observer, the geocode callback and the query builders, and both stay null
 * until a location arrives.
 */
package com.prirarex.rainbowstone.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.databinding.ActivityAmapSearchActcityBinding
import com.prirarex.rainbowstone.ktx.click
import com.prirarex.rainbowstone.ktx.toast
import com.prirarex.rainbowstone.ktx.withTrigger
import com.prirarex.rainbowstone.ui.adapter.AMapSearchAdapter
import com.prirarex.rainbowstone.viewmodel.AMapViewModel

class AMapSearchActcity : BaseActivity(), PoiSearch.OnPoiSearchListener, TextWatcher,
    Inputtips.InputtipsListener, GeocodeSearch.OnGeocodeSearchListener {

    private var poiAdapter: AMapSearchAdapter? = null
    private var inputTips: Inputtips? = null
    private var inputQuery: InputtipsQuery? = null
    /**
     * Set first from latLngBean and possibly replaced in onRegeocodeSearched; a tip request sent
     * before any location arrives carries null here.
     */
    private var cityCode: String? = null
    private var poisearch: PoiSearch? = null
    private var searchLatlonPoint: LatLonPoint? = null
    private var geocoderSearch: GeocodeSearch? = null
    /**
     * The first access inflates the layout and calls setContentView, so the first use in initView
     * is what puts the views on screen.
     */
    private val binding: ActivityAmapSearchActcityBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityAmapSearchActcityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        geocoderSearch = GeocodeSearch(this)
        geocoderSearch?.setOnGeocodeSearchListener(this)
    }

    private fun initView() {
        binding.title.clBack.withTrigger(100).click {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.title.mtvTitle.text = getString(R.string.title_ride_navi)
        poiAdapter = AMapSearchAdapter()
        binding.amapSearchRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        binding.amapSearchRecyclerView.adapter = poiAdapter
        binding.icAmapSearshCenterText.addTextChangedListener(this)

        binding.icAmapSearshRightImage.withTrigger(100).click {
            binding.icAmapSearshCenterText.setText(null)
        }
        //adapter点击事件
        poiAdapter?.setOnTipClickListener(object : AMapSearchAdapter.OnTipClickListener {
            override fun onTipClick(tip: Tip) {
                // Publishing the tip before finish() lets whatever observes aMapLocation receive
                // the chosen place after this screen closes.
                AMapViewModel.aMapLocation.value = tip
                finish()
            }
        })
        // A LiveData observer with a lifecycle owner only receives values once the activity is
        // started, which is after onCreate has assigned geocoderSearch, so the non-null assertion
        // below holds.
        AMapViewModel.latLngBean.observe(this) {
            searchLatlonPoint = LatLonPoint(it.latitude, it.longitude)
            cityCode = it.cityCode
            val query = RegeocodeQuery(searchLatlonPoint, 100f, GeocodeSearch.AMAP)
            geocoderSearch!!.getFromLocationAsyn(query);
        }
    }

    override fun onPoiSearched(poiResult: PoiResult?, resultCode: Int) {
        this.toast(getString(R.string.activity_map_search_error))
    }

    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
        this.toast(getString(R.string.activity_map_search_error))
    }

    override fun beforeTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Clearing the field with the right-hand image produces empty text and returns here, so no
     * request is sent; every non-empty change sends a new tip request, and a null str would throw.
     */
    override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
        val newText = str!!.length < 1
        if (newText) return
        inputQuery(str.toString())
    }

    override fun afterTextChanged(p0: Editable?) {

    }

    /**
     * The list is only replaced on success with at least one tip; an empty or failed result keeps
     * the previous tips and shows a toast instead.
     */
    override fun onGetInputtips(tipList: MutableList<Tip>?, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
            if (tipList != null && tipList.size > 0) {
                poiAdapter?.updateTips(tipList)
                poiAdapter?.notifyDataSetChanged()
            } else this.toast(getString(R.string.activity_map_search_empty_result))
        } else this.toast(getString(R.string.activity_map_search_error))
    }

    private fun doSearchQuery(string: String) {
        val query = PoiSearch.Query(string, "", cityCode)
        query.setPageSize(30); //设置每页最多返回多少条poiitem
        query.setPageNum(0)//设置查询页码
        poisearch = PoiSearch(this, query)
        poisearch?.setOnPoiSearchListener(this)
        poisearch?.setBound(PoiSearch.SearchBound(searchLatlonPoint, 500, true));//设置搜索区域为以searchLatlonPoint为圆心，其周围500米范围
        poisearch?.searchPOIAsyn();//开始搜索
    }

    private fun inputQuery(str: String) {
        inputQuery = InputtipsQuery(str, cityCode)
        // Limits the tips to the city in cityCode rather than letting the service return matches
        // from other cities.
        inputQuery?.cityLimit = true
        inputTips = Inputtips(this, inputQuery)
        inputTips?.setInputtipsListener(this)
        inputTips?.requestInputtipsAsyn();
    }

    override fun onRegeocodeSearched(p0: RegeocodeResult?, p1: Int) {
        // A failed search or a null result, address or city code keeps the value taken from
        // latLngBean.
        if (p1 == AMapException.CODE_AMAP_SUCCESS) {
            p0?.regeocodeAddress?.cityCode?.let { cityCode = it }
        }
    }

    override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {
        TODO("Not yet implemented")
    }
}
