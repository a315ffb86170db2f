package co.brimevio.plus.analytics.session

import co.brimevio.plus.utils.IdGenerator
import co.brimevio.plus.utils.BrimevioStorage

/**
 * A class responsible for holding the session id
 */
class SessionIdHolder(storage: BrimevioStorage) {
    /**
     * The current id of this session
     */
    var sessionId by storage.storedString("user_session_id", IdGenerator.generateId(16))

    fun id() = sessionId
}
