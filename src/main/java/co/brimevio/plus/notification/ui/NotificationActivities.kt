package co.brimevio.plus.notification.ui

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.internal.ConfigPreferences
import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.notification.adapters.ActionDependencies
import co.brimevio.plus.notification.di.NotificationComponent2
import co.brimevio.plus.utils.FileDownloader

/** A notification's dialog: its title and content; closing it closes the activity. */
class PopupDialogActivity : Activity() {
    lateinit var configPreferences: ConfigPreferences
    lateinit var actionDependencies: ActionDependencies
    lateinit var messageSender: MessageSender2
    lateinit var fileDownloader: FileDownloader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentRegistry.getComponent(NotificationComponent2::class.java)!!.injectPopupDialogActivity(this)
        AlertDialog.Builder(this)
                .setTitle(intent.getStringExtra("title"))
                .setMessage(intent.getStringExtra("content"))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener { finish() }
                .show()
    }
}

/** Shows a notification's page. */
class WebViewActivity : Activity() {
    lateinit var configPreferences: ConfigPreferences
    lateinit var messageSender: MessageSender2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentRegistry.getComponent(NotificationComponent2::class.java)!!.injectWebViewActivity(this)
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("url")!!)
    }
}
