/*
 * Fills LivesActivity's list from the lives request. A 200 status builds a new LivesAdapter over
 * the returned lives and sets it on the list, and any other status sends a get-lives report with
 * the server message. A network error sends a report and shows the connection-failure toast. In
 * every case the loading dialog is hidden.
 */
package ir.obridex.myapplication.activity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import app.adapter.LivesAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.LivesModel;

class LivesResponseListener implements ParsedRequestListener<LivesModel> {

    final LivesActivity activity;

    final LoadingDialog loadingController;

    LivesResponseListener(LivesActivity activity, LoadingDialog loadingController) {
        this.activity = activity;
        this.loadingController = loadingController;
    }

    @Override
    public void onResponse(LivesModel livesModel) {
        if (livesModel.getStatus() == 200) {
            activity.livesAdapter = new LivesAdapter(livesModel.getLives(), activity);
            activity.livesList.setAdapter(activity.livesAdapter);
        } else {
            // A non-200 status shows no toast, so the user only sees the loading dialog close.
            activity.sendReport("get-lives", livesModel.getStatus() + "", livesModel.getMsg() + "onResponse");
        }
        loadingController.hide();
    }

    @Override
    public void onError(ANError anError) {
        activity.sendReport("get-lives", anError.getErrorCode() + "", anError.getMessage() + "");
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        loadingController.hide();
    }
}
