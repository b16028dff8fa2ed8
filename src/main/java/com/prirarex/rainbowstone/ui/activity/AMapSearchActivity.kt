/*
 * Shows a place-search screen. Each non-empty edit of the text field sends an AMap input-tips
 * request limited to the current city, and the tips that come back fill the list adapter. The city
 * code is taken first from each NavigationViewModel.locationData value, then replaced by the
 * reverse-geocoded code when that lookup returns 1000. Tapping a tip stores it in
 * NavigationViewModel.tipData and closes the screen, while both POI search callbacks only show a
 * network-error toast.
 */
package com.prirarex.rainbowstone.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.ktx.onSingleClick
import com.prirarex.rainbowstone.ktx.showActivityToastOnMain
import com.prirarex.rainbowstone.ktx.withClickInterval
import com.prirarex.rainbowstone.ui.adapter.AMapSearchAdapter
import app.ui.binding.SearchBinding
import repository.LanguageRepository
import app.viewmodel.NavigationViewModel

class AMapSearchActivity :
    BaseActivity(),
    PoiSearchV2.OnPoiSearchListener,
    TextWatcher,
    Inputtips.InputtipsListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * The first read of binding, in initView, also calls setContentView, so the layout is
     * installed the first time anything touches binding.
     */
    private val binding: SearchBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SearchBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val geocodeSearch: GeocodeSearch by lazy { GeocodeSearch(this) }

    private var adapter: AMapSearchAdapter? = null

    private var inputtipsQuery: InputtipsQuery? = null
    private var inputtips: Inputtips? = null

    private var currentPoint: LatLonPoint? = null

    /**
     * Scopes every tips query. It is null until the first location value arrives.
     */
    private var cityCode: String? = null

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // The listener is set after initView has registered the location observer. This still
        // comes in time, because LiveData calls observers only once the activity is started, which
        // is after onCreate, so no reverse-geocode request can run before this line.
        geocodeSearch.setOnGeocodeSearchListener(this)
    }

    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {}

    override fun onGetInputtips(list: MutableList<Tip>?, rCode: Int) {
        // For example, code 1000 with an empty or null list clears the list and shows the
        // no-result toast, while any other code clears it and shows the network-error toast.
        if (rCode == 1000) { //返回成功
            if (list != null && list.size > 0) {
                adapter?.updateTips(list)
            } else { //无数据返回
                adapter?.updateTips(mutableListOf())
                showActivityToastOnMain(this, getStringRes(R.string.no_result))
            }
        } else { //返回失败
            adapter?.updateTips(mutableListOf())
            showActivityToastOnMain(this, getStringRes(R.string.error_network))
        }
    }

    /**
     * POI搜索回调
     */
    override fun onPoiItemSearched(poiItem: PoiItemV2?, rCode: Int) {
        showActivityToastOnMain(this, getStringRes(R.string.error_network))
    }

    /**
     * POI信息查询回调方法
     */
    override fun onPoiSearched(result: PoiResultV2?, rCode: Int) {
        showActivityToastOnMain(this, getStringRes(R.string.error_network))
    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        // When reverse geocoding fails, the city code from the location is kept.
        if (rCode == 1000) {
            result?.regeocodeAddress?.cityCode?.let { cityCode = it }
        }
    }

    /**
     * Clearing the field gives empty text, so no request is sent and the last tips stay on screen.
     */
    override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
        s?.let {
            if (it.isNotEmpty()) {
                requestInputtips(it.toString())
            }
        }
    }

    /**
     * 输入词的地址提示
     */
    private fun requestInputtips(keyword: String) {
        // A new query and Inputtips object are built on every keystroke, each taking the cityCode
        // current at that moment.
        inputtipsQuery = InputtipsQuery(keyword, cityCode)
        // Restricts the tips to the city given by cityCode.
        inputtipsQuery?.cityLimit = true
        inputtips = Inputtips(this, inputtipsQuery)
        inputtips?.setInputtipsListener(this)
        inputtips?.requestInputtipsAsyn()
    }

    /**
     * 初始化View
     */
    private fun initView() {
        // The 100 ms click interval keeps a quick double tap from triggering back twice.
        binding.titleBar.appBar.withClickInterval(100L).onSingleClick {
            onBackPressedDispatcher.onBackPressed()
        }

        LanguageRepository.composeText(binding.titleBar.appBarSubtitle, this, R.string.search)

        adapter = AMapSearchAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        binding.recyclerView.adapter = adapter

        binding.editText.addTextChangedListener(this)

        //点击清空输入框
        binding.imageSearch.withClickInterval(100L).onSingleClick {
            // Setting null text fires onTextChanged with empty text, which sends no request.
            binding.editText.setText(null)
        }

        adapter?.setOnTipClickListener(object : AMapSearchAdapter.OnTipClickListener {
            override fun onTipClick(tip: Tip) {
                // The chosen tip is stored in the shared tipData LiveData before the screen
                // closes.
                NavigationViewModel.tipData.value = tip
                finish()
            }
        })

        binding.editText.hint = getStringRes(R.string.search_hint)

        // Each location value resets the city code from the location, then starts a
        // reverse-geocode lookup within a 100 m radius, using AMap coordinates, whose result
        // arrives in onRegeocodeSearched.
        NavigationViewModel.locationData.observe(this) {
            currentPoint = LatLonPoint(it.latitude, it.longitude)
            cityCode = it.cityCode
            val regeocodeQuery = RegeocodeQuery(currentPoint, 100f, GeocodeSearch.AMAP)
            geocodeSearch.getFromLocationAsyn(regeocodeQuery)
        }
    }
}
