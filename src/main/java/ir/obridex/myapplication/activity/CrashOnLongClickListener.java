/*
 * Long-click listener held by a GetDoctorActivity whose only effect is to throw an unchecked
 * RuntimeException on the main thread.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class CrashOnLongClickListener implements View.OnLongClickListener {
    final GetDoctorActivity activity;

    CrashOnLongClickListener(GetDoctorActivity activity) {
        this.activity = activity;
    }

    // Deliberately crashes the app
    @Override
    public boolean onLongClick(View v) {
        throw new RuntimeException("This is a crash");
    }
}
