/*
 * Reads the get-config reply on the splash screen and decides what comes next, with the
 * Gson-parsed UpdateModel driving every branch. Status 200 either blocks access or starts the main
 * screen after a delay. Status 202 either blocks access or offers an update. Any other status
 * shows the server message in a dialog and a toast and sends a report.
 */
package ir.obridex.myapplication.activity;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.google.gson.Gson;

import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.UpdateModel;

class UpdateConfigListener implements Response.Listener<String> {
    final SplashActivity activity;

    UpdateConfigListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);
        UpdateModel updateModel = new Gson().fromJson(response, UpdateModel.class);
        if (updateModel.getStatus() == 200) {
            // An accessApp of 0 takes precedence over everything else in both the 200 and 202
            // branches.
            if (updateModel.getAccessApp() == 0) {
                activity.showAccessDeniedDialog();
            } else {
                // On 200 with access, nothing is shown; the main screen opens after 2000 ms on this
                // thread's Handler.
                new Handler().postDelayed(activity::startMain, 2000L);
            }
        } else if (updateModel.getStatus() == 202) {
            if (updateModel.getAccessApp() == 0) {
                activity.showAccessDeniedDialog();
            } else {
                // Type force passes mode 1, and any other type passes mode 2; showUpdateDialog
                // receives the mode, the download URL, the message and two button labels.
                if (updateModel.getType().equals("force")) {
                    activity.showUpdateDialog(1, updateModel.getUrl(), "نسخه جدیدی موجود هست برای استفاده از اپلیکیشن ابتدا باید نسخه جدید را نصب کنید.", "تایید", "خروج");
                } else
                    activity.showUpdateDialog(2, updateModel.getUrl(), "نسخه جدیدی موجود هست آیا مایل به دانلود نسخه جدید هستید", "تایید", "بعدا");
            }
        } else {
            // No branch here moves the splash forward; only the dialog, the toast and the report
            // follow.
            new MaterialDialog.Builder(activity).title("onfail").content(updateModel.getStatus() + "==>" + updateModel.getMsg()).typeface(MyApplication.font, MyApplication.font).show();
            Toast.makeText(activity.getApplicationContext(), updateModel.getMsg(), Toast.LENGTH_SHORT).show();
            activity.sendReport("get-config", "" + updateModel.getStatus(), "onResponse");
        }
    }
}
