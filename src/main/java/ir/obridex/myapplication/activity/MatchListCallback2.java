/*
 * Handles the parsed list of ended competitions. Status 200 installs a CompetitionAdapter on the
 * activity's list. Other statuses are reported and their message toasted, and network errors are
 * reported with a generic failure toast. The progress dialog is dismissed on every path.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import app.adapter.CompetitionAdapter;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.MatchModel;

class MatchListCallback2 implements ParsedRequestListener<MatchModel> {
    final MatchsActivity activity;
    final ProgressDialog dialog;

    MatchListCallback2(MatchsActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(MatchModel response) {
        if (response.getStatus() == 200) {
            // The adapter receives a true flag and the activity itself as its last two arguments.
            // A fresh adapter replaces any earlier one.
            activity.adapter = new CompetitionAdapter(response.getCompetitions(), activity.getApplicationContext(), true, activity);
            activity.matchList.setAdapter(activity.adapter);
        } else {
            activity.sendReport("ended-competition-list", "" + response.getStatus(), response.getMsg() + "onResponse");
            // The empty-string prefix turns a null message into the text "null" instead of
            // failing.
            Toast.makeText(activity, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    @Override
    public void onError(ANError anError) {
        activity.sendReport("ended-competition-list", "" + anError.getErrorCode(), "" + anError.getMessage());
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        dialog.dismiss();
    }
}
