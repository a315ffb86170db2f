package co.brimevio.plus.analytics.listener

import android.view.View

/**
 * A click listener whose callback is a lambda function
 */
internal class ClickListener(val buttonOnClick: () -> Unit) : View.OnClickListener {
    /**
     * The clicked view is ignored. The lambda runs on every click, including when v is null.
     */
    override fun onClick(v: View?) {
        buttonOnClick()
    }
}
