package co.brimevio.plus.analytics

import android.content.Intent
import android.net.Uri
import co.brimevio.plus.SdkTest
import co.brimevio.plus.analytics.session.SessionManager
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.internal.SafeRunner
import co.brimevio.plus.messages.MessageTypes
import ir.obridex.myapplication.R
import ir.obridex.myapplication.activity.CategoryActivity
import ir.obridex.myapplication.activity.TextActivity
import ir.obridex.myapplication.activity.ThankYouActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog

@Suppress("UNCHECKED_CAST")
class AnalyticsInitializerTest : SdkTest() {

    private fun data(message: Map<String, Any?>) = message["data"] as Map<String, Any?>

    private fun reached(name: String) = upstream(MessageTypes.GOAL_REACHED).map(::data).filter { it["name"] == name }

    /** The messages of [type] waiting in the SDK's outbox. */
    private fun outbox(type: Int) = app.getSharedPreferences("brimevio_outbox", 0).all.filterKeys { it.split('/')[1] == "$type" }
            .values.map { Moshi.Builder().build().adapter(Map::class.java).fromJson(it as String) as Map<String, Any?> }

    @Test
    fun sessionFlowIsSentUpstreamWhenTheAppStaysInTheBackground() {
        core.getConfig().putLong("session_end_threshold", 0)
        val session = ComponentRegistry.getComponent(SessionManager::class.java)!!
        val text = Robolectric.buildActivity(TextActivity::class.java).setup()
        Thread.sleep(20)
        text.pause()
        val category = Robolectric.buildActivity(CategoryActivity::class.java).setup()
        text.stop()
        Thread.sleep(20)
        assertEquals(listOf("TextActivity", "CategoryActivity"), session.sessionFlow.map { it.name })
        assertTrue(session.sessionFlow[0].duration >= 20)
        val sessionId = session.sessionIdHolder.sessionId

        category.pause().stop()
        waitFor { session.sessionFlow.isEmpty() }
        // Sent LATE, the session's info waits in the outbox for the next parcel
        val info = data(outbox(MessageTypes.SESSION_INFO).single())
        assertEquals(sessionId, info["session_id"])
        assertEquals("CategoryActivity", info["name"])
        assertTrue(info["duration"] as Double >= 20)
        val pages = (info["fragment_flows"] as Map<String, List<Map<String, Any?>>>)["pager"]!!
        assertEquals("PageFragment", pages[0]["name"])
        assertTrue(pages[0]["duration"] as Double >= 20)
        assertTrue(session.sessionFlow.isEmpty())
        assertNotEquals(sessionId, session.sessionIdHolder.sessionId)
    }

    @Test
    fun newGoalsAreReportedWhenReachedAndRemovedOnesAreNot() {
        push.deliver(MessageTypes.NEW_GOAL, """{
            "activity_reach_goals": [
                {"name": "read", "activity": "TextActivity",
                 "view_goals": [{"view_type": "text", "id": "txtTitlePage", "activity": "TextActivity"}]},
                {"name": "opened", "activity": "TextActivity"}],
            "fragment_reach_goals": [{"name": "services", "activity": "CategoryActivity",
                 "fragment_info": {"fragment_name": "PageFragment", "fragment_id": "pager"}}],
            "button_click_goals": [{"name": "home", "activity": "ThankYouActivity", "button_id": "btn_Go_home",
                 "view_goals": [{"view_type": "text", "id": "tv_status", "activity": "ThankYouActivity"}]}]}""")
        // The goals are held once the SDK's CPU thread has added them; the removal comes as the server's next message
        waitFor { ShadowLog.getLogs().any { it.msg.startsWith("Goals were updated") } }
        push.deliver(MessageTypes.REMOVE_GOAL, """{"goals": ["opened"]}""")
        Completable.complete().subscribeOn(SafeRunner.cpuThread()).blockingAwait() // the removal, too, done there
        waitFor { true }

        Robolectric.buildActivity(TextActivity::class.java, Intent().putExtra("TITLE", "Services")).setup()
        waitFor { reached("read").isNotEmpty() }
        assertEquals(mapOf("txtTitlePage" to "Services"), reached("read").single()["view_goals"])
        assertEquals("activity_reach", reached("read").single()["type"])

        Robolectric.buildActivity(CategoryActivity::class.java).setup()
        waitFor { reached("services").isNotEmpty() }
        assertEquals("fragment_reach", reached("services")[0]["type"])

        val thanks = Robolectric.buildActivity(ThankYouActivity::class.java,
                Intent(Intent.ACTION_VIEW, Uri.parse("clinicapp://Fail/"))).setup().get()
        waitFor { true }
        thanks.findViewById<android.view.View>(R.id.btn_Go_home).performClick()
        waitFor { reached("home").isNotEmpty() }
        val status = thanks.findViewById<android.widget.TextView>(R.id.tv_status).text.toString()
        assertEquals(mapOf("tv_status" to status), reached("home").single()["view_goals"])
        assertTrue(reached("opened").isEmpty())
    }
}
