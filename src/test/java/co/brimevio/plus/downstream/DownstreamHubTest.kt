package co.brimevio.plus.downstream

import co.brimevio.plus.SdkTest
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.ConfigPreferences
import co.brimevio.plus.messages.MessageTypes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DownstreamHubTest : SdkTest() {

    @Test
    fun registrationResponseSavesTheTokenAndMarksTheDeviceRegistered() {
        push.deliver(MessageTypes.REGISTRATION, """{"status": "success", "registration_id": "reg-7"}""")

        val registration = core.getFlowUtils()
        assertTrue(registration.registered)
        assertEquals("reg-7", registration.tokenStore.token)
        assertEquals(1, push.registrations)
        // What the device sends from now on is stamped with its registration id
        waitFor { upstream(MessageTypes.TOPIC_SUBSCRIPTION).isNotEmpty() }
        assertEquals("reg-7", parcels().last()["registration_id"])
    }

    @Test
    fun hiddenAppProbeIsAnsweredUpstream() {
        push.deliver(MessageTypes.HIDDEN_APP_CHECK, "{}")

        waitFor { upstream(MessageTypes.HIDDEN_APP_CHECK).isNotEmpty() }
        // The app's launcher activity is enabled
        assertEquals(mapOf("hidden" to false), upstream(MessageTypes.HIDDEN_APP_CHECK).single()["data"])
    }

    @Test
    fun configUpdateIsApplied() {
        push.deliver(MessageTypes.UPDATE_CONFIG, """{"values": {"session_end_threshold": 5000}}""")

        assertEquals(5000L, BrimevioConfig(app, ConfigPreferences()).getLong("session_end_threshold", -1))
    }
}
