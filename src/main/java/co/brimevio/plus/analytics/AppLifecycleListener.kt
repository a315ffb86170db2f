/*
 * Registers itself for the application's activity callbacks and republishes them on relays.
 * Activity resumes and pauses go out directly, and fragment resumes and pauses go out as a
 * FragmentInfo paired with the fragment. The app closing is published when the started-activity
 * count returns to zero. Events are published synchronously on the thread that runs the callbacks.
 */
package co.brimevio.plus.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import co.brimevio.plus.utils.rx.PublishRelay

/**
 * The app's activities and fragments as they are resumed and paused, and the app going to the
 * background (its last started activity stopped).
 */
class AppLifecycleListener(application: Application) : Application.ActivityLifecycleCallbacks {
    val activityResumed = PublishRelay.create<Activity>()
    val activityPaused = PublishRelay.create<Activity>()
    val fragmentResumed = PublishRelay.create<Pair<FragmentInfo, Fragment>>()
    val fragmentPaused = PublishRelay.create<Pair<FragmentInfo, Fragment>>()
    val appClosed = PublishRelay.create<Activity>()
    /**
     * Incremented on each start and decremented on each stop. For example, A starts (1), B starts
     * (2), A stops (1), B stops (0), and appClosed publishes B.
     */
    private var started = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun inForeground() = started > 0

    /**
     * Only androidx FragmentActivity instances get fragment callbacks. The true flag also reports
     * fragments nested inside other fragments.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) =
                            fragmentResumed.accept(fragmentInfo(f, activity) to f)

                    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) =
                            fragmentPaused.accept(fragmentInfo(f, activity) to f)
                }, true)
    }

    override fun onActivityStarted(activity: Activity) {
        started++
    }

    override fun onActivityResumed(activity: Activity) = activityResumed.accept(activity)

    override fun onActivityPaused(activity: Activity) = activityPaused.accept(activity)

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) appClosed.accept(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * A fragment's id name comes from its container view's id. A fragment with id 0 or NO_ID falls
     * back to its tag, or to an empty string. Parents are resolved recursively, one FragmentInfo
     * per nesting level.
     */
    private fun fragmentInfo(fragment: Fragment, activity: Context): FragmentInfo = FragmentInfo(
            fragment.javaClass.simpleName,
            if (fragment.id != 0 && fragment.id != View.NO_ID) fragment.resources.getResourceEntryName(fragment.id)
            else fragment.tag ?: "",
            activity.javaClass.simpleName,
            fragment.parentFragment?.let { fragmentInfo(it, activity) })
}
