/*
 * Handles the parsed winners reply for WinnersActivity. On status 200 it sends a "get-winners"
 * report, builds a WinnerAdapter over the winners and attaches it to winnersList, while other
 * statuses toast the server message. Network errors report the error code and message and show the
 * connection-failure toast. The loading dialog is hidden on every path.
 */
package ir.obridex.myapplication.activity;

import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.GetWinnerModel;

import app.adapter.WinnerAdapter;

class WinnersResponseListener implements ParsedRequestListener<GetWinnerModel> {
    final WinnersActivity activity;
    final LoadingDialog loading;

    WinnersResponseListener(WinnersActivity activity, LoadingDialog loading) {
        this.activity = activity;
        this.loading = loading;
    }

    @Override
    public void onResponse(GetWinnerModel response) {
        if (response.getStatus() == 200) {
            activity.sendReport("get-winners", response.getStatus() + "", response.getMsg() + "onResponse");
            // A new adapter is built for each reply, replacing any earlier one rather than adding
            // to it.
            activity.winnerAdapter = new WinnerAdapter(response.getWinners(), activity.getApplicationContext());
            activity.winnersList.setAdapter(activity.winnerAdapter);

        } else {
            Toast.makeText(activity, response.getMsg() + "", Toast.LENGTH_SHORT).show();
        }
        loading.hide();
    }

    @Override
    public void onError(ANError anError) {
        activity.sendReport("get-winners", anError.getErrorCode() + "", anError.getMessage() + "");
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        loading.hide();

    }
}
