package co.brimevio.plus.analytics

import co.brimevio.plus.analytics.session.SessionActivity
import co.brimevio.plus.utils.BrimevioStorage
import com.squareup.moshi.Types

/**
 * The session flow: the activities of the user's session in order, kept in the SDK's storage
 * (read back when the app starts again) on every [save].
 */
class SessionStore(private val storage: BrimevioStorage) : ArrayList<SessionActivity>() {
    private val adapter = storage.moshi.adapterFor<List<SessionActivity>>(
            Types.newParameterizedType(List::class.java, SessionActivity::class.java))
    private var stored by storage.storedString("session_flow", "[]")

    init {
        addAll(adapter.fromJson(stored)!!)
    }

    fun save() {
        stored = adapter.toJson(this)
    }

    override fun clear() {
        super.clear()
        save()
    }
}
