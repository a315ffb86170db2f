package co.brimevio.plus.messages

/**
 * The types of the messages between the SDK and its server: of the server's messages (down), and of
 * the SDK's answers to them (up, under the same type).
 */
object MessageTypes {
    /** Down: a notification to show. */
    const val NOTIFICATION = 1
    /** Up: what became of a notification (e.g. it could not be parsed). */
    const val NOTIFICATION_STATUS = 2
    /** Down: cancel a scheduled notification. */
    const val CANCEL_NOTIFICATION = 3
    /** Up: whether the app a notification offered was installed. */
    const val APPLICATION_INSTALL = 4
    /** Up: registering the device; down: the server's response. */
    const val REGISTRATION = 10
    const val UPDATE_CONFIG = 11
    /** Down: topics to subscribe to or leave; up: the topics the device is subscribed to. */
    const val TOPIC_SUBSCRIPTION = 12
    /** Down: whether the app's icon is hidden; up: the answer. */
    const val HIDDEN_APP_CHECK = 21
    const val DEBUG_COMMAND = 22
    /** Down: register the device again. */
    const val TOPIC_COMMAND = 23
    const val GEOFENCE = 30
    const val REMOVE_GEOFENCE = 31
    /** Up: the device entered a geofence. */
    const val GEOFENCE_TRIGGER = 32
    const val SCHEDULE_COLLECTION = 33
    /** Up: the cells the device sees. */
    const val CELL_INFO = 34
    const val SENTRY_CONFIG = 40
    /** Down: goals to track, goals to drop (analytics). */
    const val NEW_GOAL = 50
    const val REMOVE_GOAL = 51
    /** Up: a goal was reached; the last activity of an ended session. */
    const val GOAL_REACHED = 52
    const val SESSION_INFO = 53
}
