package co.brimevio.plus.analytics.reach

import android.app.Activity
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import co.brimevio.plus.analytics.listener.ClickListener
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable

/** A click on a button goal's button, in its activity or fragment ([host]). */
class ViewGoalAction(val goalTracker: GoalTracker, val buttonClickGoal: ButtonClickGoalEvent, val host: Any)

/** A new value of a view goal. */
class ViewGoalUpdateRequest(val tracker: GoalTracker, val viewGoal: ViewGoalData, val value: String?)

/** Has a button goal's button, in an activity, report its clicks; its own listener still runs. */
class ActivityButtonViewBinder(private val goalTracker: GoalTracker, private val goal: ButtonClickGoalEvent,
                               private val activity: Activity) : Consumer<View> {
    override fun accept(view: View) = bindClick(view, ViewGoalAction(goalTracker, goal, activity))
}

/** Has a button goal's button, in a fragment, report its clicks; its own listener still runs. */
class FragmentButtonViewBinder(private val goalTracker: GoalTracker, private val goal: ButtonClickGoalEvent,
                               private val fragment: Fragment) : Consumer<View> {
    override fun accept(view: View) = bindClick(view, ViewGoalAction(goalTracker, goal, fragment))
}

private fun bindClick(view: View, action: ViewGoalAction) {
    // The view's own listener, which Android keeps in its listener info
    val listenerInfo = View::class.java.getDeclaredMethod("getListenerInfo").apply { isAccessible = true }.invoke(view)
    val listener = listenerInfo.javaClass.getDeclaredField("mOnClickListener").apply { isAccessible = true }
            .get(listenerInfo) as View.OnClickListener?
    if (listener is ClickListener) return
    view.post { view.setOnClickListener(ClickListener(ButtonClickAction(action, listener, view))) }
}

/** Reads a view goal's value from its view: a switch's state or a text view's text. */
class ViewGoalDataCallable(private val viewGoal: ViewGoalData, private val view: View) : Callable<Unit> {
    override fun call() {
        viewGoal.currentValue = if (view is Switch) view.isChecked.toString() else (view as TextView).text.toString()
    }
}
