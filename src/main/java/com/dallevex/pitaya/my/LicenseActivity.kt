package com.dallevex.pitaya.my

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.duowan.biz.ui.PitayaBaseActivity
import com.dallevex.pitaya.R

/**
 * 用户协议、隐私政策等协议页：标题和网页地址由打开方放在 extra 里；没给地址时打开用户服务协议
 */
class LicenseActivity : PitayaBaseActivity() {

    companion object {
        const val KEY_WEB_URL = "user_license_web_url"
        const val KEY_TITLE = "user_license_title"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pitaya_activity_license)
        title = intent.getStringExtra(KEY_TITLE) ?: ""
        val webView = findViewById<WebView>(R.id.license_web_view)
        // 协议里的链接留在本页打开
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra(KEY_WEB_URL) ?: getString(R.string.string_7f110022))
    }
}
