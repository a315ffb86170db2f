package co.brimevio.plus.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

/**
 * Facts about the host app: its version and whether its icon is shown.
 */
class AppInfoUtils(private val context: Context) {

    /** The app's version code, or null when its package can't be read. */
    fun getVersionCode(): Long? = try {
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** True when no launcher activity of the app is enabled, so its icon is hidden. */
    fun isAppHidden(): Boolean = context.packageManager.getLaunchIntentForPackage(context.packageName) == null
}
