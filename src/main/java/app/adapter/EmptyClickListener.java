/*
 * Click listener that performs no action; LevelAdapter sets it on every level row.
 */
package app.adapter;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final LevelAdapter owner;

    EmptyClickListener(LevelAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
