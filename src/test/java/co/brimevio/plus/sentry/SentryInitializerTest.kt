/*
 * Checks that a Sentry config push message is written into the brimevio_config shared preferences,
 * with one key per field.
 */
package co.brimevio.plus.sentry

import android.content.Context
import co.brimevio.plus.SdkTest
import co.brimevio.plus.messages.MessageTypes
import org.junit.Assert.assertEquals
import org.junit.Test

class SentryInitializerTest : SdkTest() {

    @Test
    fun sentryConfigMessageStoresItsSettings() {
        push.deliver(MessageTypes.SENTRY_CONFIG,
                """{"enabled": true, "dsn": "https://key@sentry.example/7", "level": "ERROR", "report_interval": 60000}""")

        // The values are read straight from the preferences file to see what was persisted.
        val config = app.getSharedPreferences("brimevio_config", Context.MODE_PRIVATE)
        assertEquals(true, config.getBoolean("sentry_enabled", false))
        assertEquals("https://key@sentry.example/7", config.getString("sentry_dsn", null))
        // The level is stored in quoted JSON form, hence the escaped quotes.
        assertEquals("\"ERROR\"", config.getString("sentry_level", null))
        assertEquals(60000L, config.getLong("sentry_report_interval", 0))
    }
}
