/*
 * Lists the goal kinds Moshi reads and writes by their JSON names, and prints each kind as its
 * lowercased constant name.
 */
package co.brimevio.plus.analytics.goal

import com.squareup.moshi.Json
import java.util.Locale

/**
 * An enum that represents possible goal types
 */
enum class GoalType {
    @Json(name = "activity_reach")
    ACTIVITY_REACH,

    @Json(name = "fragment_reach")
    FRAGMENT_REACH,

    @Json(name = "button_click")
    BUTTON_CLICK;

    override fun toString(): String {
        // Locale.ROOT keeps the lowercasing the same on every device language, so ACTIVITY_REACH
        // prints as activity_reach, matching its JSON name.
        return super.toString().lowercase(Locale.ROOT)
    }
}
