package co.brimevio.plus.notification.icon

import android.content.Context
import co.brimevio.plus.utils.UrlUtils
import co.brimevio.plus.utils.log.BrimevioLogger

object IconUrlResolver {
    /**
     * Inserts a suffix for this device's screen density into the icon url,
     * right before the file extension.
     *
     * @return The icon url, or an empty string if the given url is not valid
     */
    fun resolveIconUrl(context: Context, iconUrl: String): String {
        // An invalid url gives an empty string before any density lookup.
        if (!UrlUtils.isValidUrl(iconUrl)) return ""

        var suffix = ""
        val densityDpi: Int = context.resources.displayMetrics.densityDpi

        // Each bound is inclusive: exactly 240 dpi gets "-h", 241 gets "-xh".
        if (densityDpi <= 160) suffix = "-m"
        else if (densityDpi <= 240) suffix = "-h"
        else if (densityDpi <= 320) suffix = "-xh"
        else if (densityDpi <= 480) suffix = "-xxh"
        else if (densityDpi > 480) suffix = "-xxxh"

        // Splits at the last dot, so the ext keeps its dot, e.g. ".png".
        val ext = iconUrl.substring(iconUrl.lastIndexOf("."))
        val iconName = iconUrl.substring(0, iconUrl.lastIndexOf("."))
        // For example, a url ending in "icon.png" on a 240 dpi screen ends in "icon-h.png".
        val resolvedIcon = iconName + suffix + ext

        BrimevioLogger.d("Notification",
                "Notification icon url for this device ",
                "Density" to context.resources.displayMetrics.densityDpi.toString(),
                "Icon url" to resolvedIcon)

        return resolvedIcon
    }


    /**
     * Get resource id of a drawable image. If the icon name is empty or no
     * matching drawable exists, 0 will be returned.
     */
    fun getIconResId(context: Context, iconName: String?): Int {
        // check if the given icon exists in drawable
        if (!iconName.isNullOrEmpty() && !iconName.isBlank()) {
            val iconId = context.resources.getIdentifier(iconName, "drawable", context.packageName)

            if (iconId > 0)
                return iconId
            else {
                // Try the brimevio_ic_{name} form, with "-" and " " replaced by "_"
                val newIconName = "brimevio_ic_" + iconName.replace("[- ]".toRegex(), "_")
                return context.resources.getIdentifier(newIconName, "drawable", context.packageName)
            }
        } else {
            // No icon name given
            return 0
        }
    }
}
