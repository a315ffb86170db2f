package co.brimevio.plus.analytics.goal

import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.squareup.moshi.Json
import kotlin.reflect.KClass

/**
 * An enum that represents possible view goal types
 */
enum class ViewGoalType(val type: KClass<out View>) {

    /**
     * type is checked with isAssignableFrom, so subclasses also match. A Switch is a TextView too,
     * so it matches TEXT_VIEW as well.
     */
    @Json(name = "text")
    TEXT_VIEW(TextView::class),

    @Json(name = "switch")
    SWITCH(Switch::class)
}
