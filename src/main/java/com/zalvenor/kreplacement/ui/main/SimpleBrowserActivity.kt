/*
 * Opens the URL from its intent in a WebView under the given title; start puts both in as extras.
 * Back steps through the WebView history before closing the screen.
 */
package com.zalvenor.kreplacement.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.csszx.swapout.R
import common.ClickBinder

/** A web page inside the app (the agreement, the privacy policy, a filing page) under its title. */
class SimpleBrowserActivity : BaseActivity(false) {
    companion object {
        @JvmStatic
        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, SimpleBrowserActivity::class.java).putExtra("url", url).putExtra("title", title)
            // A non-activity context has no task to add the screen to, so it needs the new-task
            // flag.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_browser)
        ActivityCompat.requireViewById<TextView>(this, R.id.text_title).text = intent.getStringExtra("title")
        ClickBinder.onClick(ActivityCompat.requireViewById<View>(this, R.id.btn_back)) { finish() }
        webView = ActivityCompat.requireViewById(this, R.id.web_view)
        // JavaScript is turned on for every page loaded here, the url extra included.
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("url").orEmpty())
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Pages visited inside the WebView are undone one at a time; only at the first page does
        // back close the screen.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
