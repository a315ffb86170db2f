/*
 * Checks that a long put through one BrimevioConfig is read back as the same long by a second,
 * separately built instance over the same context.
 */
package co.brimevio.plus.internal

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrimevioConfigTest {

    @Test
    fun valueSetIsReadBackAsItsType() {
        val context = RuntimeEnvironment.getApplication()
        BrimevioConfig(context, ConfigPreferences()).putLong("session_end_threshold", 5000L)

        // The default of -1 would come back if the value had not persisted.
        assertEquals(5000L, BrimevioConfig(context, ConfigPreferences()).getLong("session_end_threshold", -1))
    }
}
