/*
 * Parsed-response handler for MatchsActivity's competition list. Status 200 builds a
 * CompetitionAdapter over the competitions, passing the application context, a false flag and the
 * activity, and installs it on matchList. Any other status reports under get-competition-list and
 * shows the server message as a toast. Network errors report the library's code and message and
 * show the connection-failure string. Both callbacks hide the loader last.
 */
package ir.obridex.myapplication.activity;

import android.widget.Toast;

import app.adapter.CompetitionAdapter;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.MatchModel;

/**
 * Handles the competition list request.
 */
class MatchListCallback implements ParsedRequestListener<MatchModel> {
    final MatchsActivity activity;
    final LoadingDialog loader;

    MatchListCallback(MatchsActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(MatchModel response) {
        if (response.getStatus() == 200) {
            activity.adapter = new CompetitionAdapter(response.getCompetitions(), activity.getApplicationContext(), false, activity);
            activity.matchList.setAdapter(activity.adapter);
        } else {
            activity.sendReport("get-competition-list", "" + response.getStatus(), response.getMsg() + "onResponse");
            // The empty-string prefix turns a null message into the text null instead of passing
            // null to the toast.
            Toast.makeText(activity, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
        }
        loader.hide();
    }

    @Override
    public void onError(ANError anError) {
        activity.sendReport("get-competition-list", "" + anError.getErrorCode(), "" + anError.getMessage());
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        loader.hide();
    }
}
