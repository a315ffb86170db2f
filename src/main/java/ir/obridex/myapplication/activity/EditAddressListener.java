/*
 * Handles the reply to an address edit request from ChooseLocationActivity. A 200 status shows the
 * server message, reloads the address list and closes the activity's dialog. Any other status, or
 * a network error, shows the connection-failure toast and sends a report tagged edit-user-address.
 */
package ir.obridex.myapplication.activity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.DateModel;

class EditAddressListener implements ParsedRequestListener<DateModel> {

    final ChooseLocationActivity activity;

    EditAddressListener(ChooseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(DateModel dateModel) {
        if (dateModel.getStatus() == 200) {
            MyApplication.getInstance().showToast(activity, dateModel.getMsg());
            activity.loadAddresses();
            activity.dialog.dismiss();
        } else {
            MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
            // The report's message gets the suffix onResponse, which tells it apart from reports
            // sent from onError.
            activity.sendReport("edit-user-address", dateModel.getStatus() + "", dateModel.getMsg()+"onResponse");
        }
    }

    @Override
    public void onError(ANError anError) {
        activity.sendReport("edit-user-address", anError.getErrorCode()+"", anError.getMessage()+"");
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
    }

}
