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

    /** The installed app of [packageName], or null when it is not installed. */
    fun getApplicationDetail(packageName: String): ApplicationDetail? = try {
        val info = context.packageManager.getPackageInfo(packageName, 0)
        ApplicationDetail(packageName, PackageInfoCompat.getLongVersionCode(info), info.versionName)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}

class ApplicationDetail(
        @com.squareup.moshi.Json(name = "package_name") val packageName: String,
        @com.squareup.moshi.Json(name = "version_code") val versionCode: Long?,
        @com.squareup.moshi.Json(name = "version_name") val versionName: String?
)
