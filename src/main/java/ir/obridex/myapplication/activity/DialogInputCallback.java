/*
 * Input callback for the dashboard's code dialog. It reads the text field's current contents and
 * returns, leaving the parent listener and the activity unchanged.
 */
package ir.obridex.myapplication.activity;

import com.afollestad.materialdialogs.MaterialDialog;

class DialogInputCallback implements MaterialDialog.InputCallback {
    final NewDashboardCodeDialogListener parent;

    DialogInputCallback(NewDashboardCodeDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        dialog.getInputEditText().getText().toString();
    }
}
