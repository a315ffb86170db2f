package co.brimevio.plus.notification.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.notification.adapters.ActionDependencies
import co.brimevio.plus.notification.di.NotificationComponent2
import co.brimevio.plus.notification.ui.PopupDialogActivity
import co.brimevio.plus.notification.ui.WebViewActivity
import co.brimevio.plus.utils.FieldsJsonAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi

/** What tapping a notification or one of its buttons does. */
abstract class Action {
    abstract fun execute(dependencies: ActionDependencies)

    /** Runs the action of the notification of [messageId]. */
    open fun execute(dependencies: ActionDependencies, messageId: String) = execute(dependencies)

    protected fun start(context: Context, intent: Intent?) {
        intent?.let { context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}

/** Opens the app. */
class AppAction : Action() {
    override fun execute(dependencies: ActionDependencies) = with(dependencies.context) {
        start(this, packageManager.getLaunchIntentForPackage(packageName))
    }
}

/** An action of a type this SDK doesn't know: opens the app. */
class FallbackAction : Action() {
    override fun execute(dependencies: ActionDependencies) = AppAction().execute(dependencies)
}

class DismissAction : Action() {
    override fun execute(dependencies: ActionDependencies) {}
}

/** Opens [url] (in the browser, or the app that takes it). */
class UrlAction(val url: String) : Action() {
    override fun execute(dependencies: ActionDependencies) =
            start(dependencies.context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Shows a dialog of [title] and [content]. */
class DialogAction(val title: String? = null, val content: String? = null) : Action() {
    override fun execute(dependencies: ActionDependencies) = start(dependencies.context,
            Intent(dependencies.context, PopupDialogActivity::class.java).putExtra("title", title).putExtra("content", content))
}

/** Shows [url] in the SDK's web view. */
class WebViewAction(val url: String) : Action() {
    override fun execute(dependencies: ActionDependencies) = start(dependencies.context,
            Intent(dependencies.context, WebViewActivity::class.java).putExtra("url", url))
}

/** Downloads the app of [url] (the browser does) and shows [webviewUrl]. */
class DownloadAndWebViewAction(val url: String, @Json(name = "webview_url") val webviewUrl: String) : Action() {
    override fun execute(dependencies: ActionDependencies) {
        UrlAction(url).execute(dependencies)
        WebViewAction(webviewUrl).execute(dependencies)
    }
}

/**
 * Downloads the app of [url] with DownloadManager; the app of [packageName] is then offered for install and
 * whether it was installed is reported. Without a notification, the browser downloads it.
 */
class DownloadAppAction(val url: String, @Json(name = "package_name") val packageName: String) : Action() {
    override fun execute(dependencies: ActionDependencies) = UrlAction(url).execute(dependencies)

    override fun execute(dependencies: ActionDependencies, messageId: String) =
            ComponentRegistry.getComponent(NotificationComponent2::class.java)!!.getNotificationAppInstaller()
                    .download(messageId, url, packageName)
}

/** Starts [action] on [data], in [packageName] when given. */
class IntentAction(val action: String, val data: String? = null, @Json(name = "package_name") val packageName: String? = null) : Action() {
    override fun execute(dependencies: ActionDependencies) = start(dependencies.context,
            Intent(action).apply {
                this@IntentAction.data?.let { setData(Uri.parse(it)) }
                this@IntentAction.packageName?.let { setPackage(it) }
            })
}

/** Opens the app's activity of class [activity]. */
class UserActivityAction(val activity: String) : Action() {
    override fun execute(dependencies: ActionDependencies) = start(dependencies.context,
            Intent().setClassName(dependencies.context, activity))
}

/** Opens the app's page in Cafe Bazaar to rate it. */
class CafeBazaarRateAction : Action() {
    override fun execute(dependencies: ActionDependencies) = start(dependencies.context,
            Intent(Intent.ACTION_EDIT, Uri.parse("bazaar://details?id=" + dependencies.context.packageName))
                    .setPackage("com.farsitel.bazaar"))
}

class ActionException(message: String, cause: Throwable?) : Exception(message, cause)

class AppActionJsonAdapter(moshi: Moshi) : FieldsJsonAdapter<AppAction>(moshi, AppAction::class.java)
class CafeBazaarRateActionJsonAdapter(moshi: Moshi) : FieldsJsonAdapter<CafeBazaarRateAction>(moshi, CafeBazaarRateAction::class.java)
class DialogActionJsonAdapter(moshi: Moshi) : FieldsJsonAdapter<DialogAction>(moshi, DialogAction::class.java)
class DismissActionJsonAdapter(moshi: Moshi) : FieldsJsonAdapter<DismissAction>(moshi, DismissAction::class.java)
class DownloadAndWebViewActionJsonAdapter(moshi: Moshi) : FieldsJsonAdapter<DownloadAndWebViewAction>(moshi, DownloadAndWebViewAction::class.java)
class DownloadAppActionJsonAdapter(moshi: Moshi) : FieldsJsonAdapter<DownloadAppAction>(moshi, DownloadAppAction::class.java)
class FallbackActionJsonAdapter(moshi: Moshi) : FieldsJsonAdapter<FallbackAction>(moshi, FallbackAction::class.java)
class IntentActionJsonAdapter(moshi: Moshi) : FieldsJsonAdapter<IntentAction>(moshi, IntentAction::class.java)
class UrlActionJsonAdapter(moshi: Moshi) : FieldsJsonAdapter<UrlAction>(moshi, UrlAction::class.java)
class UserActivityActionJsonAdapter(moshi: Moshi) : FieldsJsonAdapter<UserActivityAction>(moshi, UserActivityAction::class.java)
class WebViewActionJsonAdapter(moshi: Moshi) : FieldsJsonAdapter<WebViewAction>(moshi, WebViewAction::class.java)
