/*
 * Button callback for the dashboard's code dialog. An empty input shows a toast asking for the
 * referrer code, and any other text is passed to the activity's registerUser. Whitespace alone
 * counts as non-empty.
 */
package ir.obridex.myapplication.activity;

import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class VerifyCodeButtonCallback implements MaterialDialog.SingleButtonCallback {
    final NewDashboardCodeDialogListener parent;

    VerifyCodeButtonCallback(NewDashboardCodeDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        if (dialog.getInputEditText().getText().toString().equals("")) {
            Toast.makeText(this.parent.activity, "کد معرف را وارد کنید", Toast.LENGTH_SHORT).show();
        } else {
            this.parent.activity.registerUser(dialog.getInputEditText().getText().toString());
        }

    }
}
