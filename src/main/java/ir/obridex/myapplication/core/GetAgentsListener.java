/*
 * Closes the loader that DownloadActivity.sendReport opened, both on a parsed reply and on a
 * network error.
 */
package ir.obridex.myapplication.core;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import ir.obridex.myapplication.model.GetAgentsModel;

class GetAgentsListener implements ParsedRequestListener<GetAgentsModel> {
    final DownloadActivity activity;
    final LoadingDialog loader;

    GetAgentsListener(DownloadActivity downloadActivity, LoadingDialog loadingDialog) {
        activity = downloadActivity;
        loader = loadingDialog;
    }

    @Override
    public void onResponse(GetAgentsModel response) {
        response.getStatus();
        loader.hide();
    }

    @Override
    public void onError(ANError anError) {
        // An error hides the loader just as a reply does, and nothing is shown to the user.
        loader.hide();
    }
}
