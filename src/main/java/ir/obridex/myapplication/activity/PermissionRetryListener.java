/*
 * Click handler installed by DashboardPermissionListener after a permanent denial. Each tap asks
 * NewDashboardActivity, reached through that listener's activity field, to request storage
 * permission again.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class PermissionRetryListener implements View.OnClickListener {
    final DashboardPermissionListener permissionListener;

    PermissionRetryListener(DashboardPermissionListener dashboardPermissionListener) {
        permissionListener = dashboardPermissionListener;
    }

    @Override
    public void onClick(View v) {
        permissionListener.activity.requestStoragePermission();
    }
}
