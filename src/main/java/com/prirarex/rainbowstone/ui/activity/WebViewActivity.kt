package com.prirarex.rainbowstone.ui.activity

import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.withTagId
import com.prirarex.rainbowstone.databinding.ActivityWebViewBinding
import com.prirarex.rainbowstone.databinding.LayoutTitleBinding
import kotlin.LazyThreadSafetyMode
import com.prirarex.bluetooth.utils.SPUtils as PreferenceStore

/**
 * Shows a single web page in a WebView built in code, choosing the URL by comparing the title text
 * (taken from the "name" extra) with three string resources. The privacy page has a Chinese and an
 * English variant, picked from the system locale or the stored "language" preference. The WebView
 * enables JavaScript and DOM storage and skips the cache, cancels loads that hit an SSL error, and
 * for URLs containing "beian" replaces the title with the loaded page's title.
 */
class WebViewActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityWebViewBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    /** The title text and the page's frame under the names this class reads them by. */
    private val LayoutTitleBinding.titleText get() = mtvTitle
    private val ActivityWebViewBinding.frame get() = webviewLayout


    private fun initData() {}

    private fun initView() {
        // The title comes from the "name" extra; without it the text is empty, no check below
        // matches, and htmlUrl stays null.
        binding.title.titleText.text = intent.getStringExtra("name")
        binding.title.clBack.withTagId(100L).setClickListener { onBackPressedDispatcher.onBackPressed() }
        var htmlUrl: String? = null
        // The three checks are separate if statements, so a later match would overwrite an earlier
        // htmlUrl.
        if (binding.title.titleText.text.equals(getStringRes(R.string.stacktraces))) {
            htmlUrl = "https://qin.tuyacn.com/app-agreement/zh/YOUR_APP_ID/v1.0.4/2/smart/app/package/YOUR_APP_ID/serviceUrl_1642139771439.html"
        }

        if (binding.title.titleText.text.equals(getStringRes(R.string.area_title))) {
            // The preference defaults to an empty string, so when nothing is stored the locale
            // alone decides. For example, an "en" locale with a stored "zh" still gets the Chinese
            // page.
            var language = PreferenceStore.prefs().getString("language", "")

            if (resources.configuration.locale.language.toString() == "zh" ||language=="zh") {
                htmlUrl = "https://qin.tuyacn.com/app-agreement/zh/YOUR_APP_ID/v1.1.6/1/smart/app/package/YOUR_APP_ID/privacyUrl_1701670934132.html"
            } else {
                htmlUrl = "https://qin.tuyacn.com/app-agreement/en/YOUR_APP_ID/v1.1.6/1/smart/app/package/YOUR_APP_ID/privacyUrl_1701671111375.html"
            }
        }
        if (binding.title.titleText.text.equals(getStringRes(R.string.system_back))) {
            htmlUrl = "https://beian.miit.gov.cn/#/home"
        }
        // The WebView is built with the frame's context. Clearing the frame before addView leaves
        // it as the only child.
        val web = WebView(binding.frame.context)
        web.settings.also {
            it.defaultTextEncodingName = "UTF-8"             // 设置页面的默认编码
            it.domStorageEnabled = true                     // 开启 DOM 存储功能
            it.javaScriptEnabled = true                     // 开启 JavaScript 功能
            it.javaScriptCanOpenWindowsAutomatically = true // 允许 JS 自动打开窗口
            it.loadsImagesAutomatically = true              // 让 WebView 自动加载图片资源
            it.databaseEnabled = true                       // 设置允许开启本地DB数据库功能
            it.allowFileAccess = true                       // 设置 WebView 是否应该访问文件系统
            it.blockNetworkImage = false                    // 不阻塞网络图像
            it.blockNetworkLoads = false                    // 不阻塞网络加载资源
            it.cacheMode = WebSettings.LOAD_NO_CACHE        // 不加载缓存数据
            it.setSupportZoom(false)                        // 不支持变焦
            it.builtInZoomControls = false                  // 不使用内置变焦控件
            it.displayZoomControls = false                  // 不显示变焦控件
            it.useWideViewPort = true                       // 启用宽视窗模式
            it.loadWithOverviewMode = true                  // 以概览模式加载页面
            it.setGeolocationEnabled(true)                  // 启用地理定位
        }
        web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                // Only URLs containing "beian" replace the header with the document title. For
                // other pages the header keeps the text from the "name" extra.
                if (url != null && url.contains("beian")) {
                    binding.title.titleText.text = webView?.title
                }
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Cancelling aborts the load on any certificate error instead of proceeding, so
                // the page stays blank.
                handler?.cancel()
            }
        }
        // When no title matched, nothing is loaded, but the empty WebView is still added to the
        // frame.
        htmlUrl?.let { web.loadUrl(it) }
        binding.frame.removeAllViews()
        binding.frame.addView(web)
    }

    /**
     * initView must run after super.onCreate, because the first binding read inside it calls
     * setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

}
