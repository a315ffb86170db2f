package ir.obridex.myapplication.core;

import b.a.c.n;

import com.androidnetworking.error.ANError;

import ir.obridex.myapplication.model.GetAgentsModel;

class GetAgentsListener implements n<GetAgentsModel> {
    final DownloadActivity activity;
    final LoadingDialog loader;

    GetAgentsListener(DownloadActivity downloadActivity, LoadingDialog loadingDialog) {
        activity = downloadActivity;
        loader = loadingDialog;
    }

    @Override
    public void a(GetAgentsModel response) {
        // Both outcomes close the loader, so sendReport's dialog never stays up after the request
        // ends.
        response.getStatus();
        loader.hide();
    }

    @Override
    public void a(ANError anError) {
        loader.hide();
    }
}
