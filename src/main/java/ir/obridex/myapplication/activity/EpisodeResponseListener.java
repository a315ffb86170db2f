/*
 * Receives the learning-episode list for DetailProductsActivity. On a 200 status, and only while
 * the activity's part is learning, it builds an EpisodeAdapter and attaches it to the episode
 * recycler; that adapter's click listener holds this listener and the model. Other statuses and
 * network errors send a get-learning-episode report, and errors also show the connection-failure
 * toast.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import app.adapter.EpisodeAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.EpisodeModel;

class EpisodeResponseListener implements ParsedRequestListener<EpisodeModel> {
    final DetailProductsActivity activity;

    final LoadingDialog loadingController;

    EpisodeResponseListener(DetailProductsActivity activity, LoadingDialog loadingController) {
        this.activity = activity;
        this.loadingController = loadingController;
    }

    @Override
    public void onResponse(EpisodeModel episodeModel) {
        Log.e("Response", episodeModel + "");
        if (episodeModel.getStatus() == 200) {
            // A 200 reply for any other part is accepted silently and leaves the recycler
            // unchanged.
            if (activity.part.equals("learning")) {
                activity.episodeAdapter = new EpisodeAdapter(episodeModel.getEpisodes(), activity.getApplicationContext(), activity.episodeAccess, new EpisodeClickListener(this, episodeModel));
                activity.episodeRecycler.setAdapter(activity.episodeAdapter);
            }
        } else {
            activity.sendReport("get-learning-episode", episodeModel.getStatus() + "", "onResponse");
        }
        // The loading dialog is hidden on both response paths, success or not, and again in
        // onError.
        loadingController.hide();
    }

    @Override
    public void onError(ANError anError) {
        Log.e("Response", anError.getErrorBody() + "    "+anError.getMessage());
        activity.sendReport("get-learning-episode", anError.getErrorCode() + "", anError.getMessage() + "");
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        loadingController.hide();
    }
}
