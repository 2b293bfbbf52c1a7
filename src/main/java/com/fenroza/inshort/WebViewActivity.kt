/*
 * Displays a single page in a WebView. The page's address and the toolbar title come from the
 * launching intent, and a missing extra is read as empty text. The toolbar's back button finishes
 * the activity, and a chrome client drives a progress bar while the page loads.
 */
package com.fenroza.inshort

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.fenroza.inshort.databinding.ActivityWebViewBinding

/**
 * Shows one web page (extra "extra_url") under a toolbar titled by extra "extra_title".
 */
class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With edge-to-edge drawing, the root is padded by the system bar insets so the toolbar
        // and page are not drawn under the status or navigation bar; returning the insets passes
        // them on to children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.webViewTitle.text = intent.getStringExtra("extra_title") ?: ""
        binding.backButton.setOnClickListener { finish() }

        binding.webView.settings.javaScriptEnabled = true
        // With a plain WebViewClient set, links followed inside the page keep loading in this
        // WebView instead of being handed to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                // The bar tracks loading, for example showing 40 at 40 percent, and hides once
                // loading reaches 100.
                binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        binding.webView.loadUrl(intent.getStringExtra("extra_url") ?: "")
    }
}
