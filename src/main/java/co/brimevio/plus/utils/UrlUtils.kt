package co.brimevio.plus.utils

import android.util.Patterns

object UrlUtils {
    fun isValidUrl(url: String): Boolean = Patterns.WEB_URL.matcher(url).matches()
}
