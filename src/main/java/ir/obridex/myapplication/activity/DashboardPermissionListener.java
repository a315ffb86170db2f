/*
 * Dexter single-permission listener for NewDashboardActivity. Granting opens the main screen in
 * its "learning" section. A permanent denial rebinds the ll_1 dashboard item so that tapping it
 * requests storage permission again. A rationale request just continues the prompt without showing
 * any explanation.
 */
package ir.obridex.myapplication.activity;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import ir.obridex.myapplication.R;

class DashboardPermissionListener implements PermissionListener {
    final NewDashboardActivity activity;

    DashboardPermissionListener(NewDashboardActivity newDashboardActivity) {
        activity = newDashboardActivity;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // check for permanent denial of any permission
        if (response.isPermanentlyDenied()) {
            // let the user ask for the permission again from the dashboard item
            activity.findViewById(R.id.ll_1).setOnClickListener(new PermissionRetryListener(this));

        }
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        activity.openMainScreen("learning", "آموزشگاه");
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                   PermissionToken token) {
        token.continuePermissionRequest();
    }
}
