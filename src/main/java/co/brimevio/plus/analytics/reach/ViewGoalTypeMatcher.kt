package co.brimevio.plus.analytics.reach

import android.view.View
import co.brimevio.plus.analytics.goal.ViewGoalType
import io.reactivex.functions.Predicate

/**
 * Checks if a view is of a supported view goal type or not
 *
 * @return true if it is of supported type, false if not
 */
internal object ViewGoalTypeMatcher : Predicate<View> {
    override fun test(t: View): Boolean {
        // Subclasses count, so a Button or an EditText matches through TextView.
        return ViewGoalType.values().any { it.type.java.isAssignableFrom(t.javaClass) }
    }
}
