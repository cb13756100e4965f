/*
 * Displays a web page in a WebView, taking its toolbar title and its address from a bundle stored
 * under the intent extra named bundle.
 */
package com.telravex.healthcheck.mine.activity

import android.webkit.WebViewClient
import com.gyf.immersionbar.ImmersionBar
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.databinding.ActivityWebContentBinding

class WebContentActivity : BaseActivity<ActivityWebContentBinding>() {

    override fun init() {

        with(ImmersionBar.with(this)) {
            statusBarDarkFont(true)
            titleBar(binding.tc.toolbar)
            init()
        }

        binding.tc.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        getIntentContent()
    }

    /**
     * A missing bundle or key leaves the layout's title unchanged and skips loading, since both
     * values are nullable.
     */
    private fun getIntentContent() {
        val title = intent.getBundleExtra("bundle")?.getString("title")
        val url = intent.getBundleExtra("bundle")?.getString("url")
        title?.let {
            binding.tc.title.setText(it)
        }
        initWebView(url)
    }

    private fun initWebView(url: String?) {
        binding.web.settings.javaScriptEnabled = true
        binding.web.settings.setSupportZoom(true)
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        binding.web.webViewClient = WebViewClient()
        url?.let {
            binding.web.loadUrl(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying the WebView here releases its resources once the screen is gone.
        binding.web.destroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web_content
    }

}
