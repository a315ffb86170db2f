/*
 * Parsed-response handler for GetUserExamActivity's certificate list. It rebuilds the activity's
 * selectedItems from each license's title and formatted price and shows them in a single-choice
 * dialog. The choice goes to LicenseChoiceCallback along with the full response, so the picked
 * index can be mapped back to a license. The progress dialog is dismissed in both callbacks.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.model.GetLicenseListModel;

/**
 * Offers the certificate types for a passed exam; the chosen one goes to LicenseChoiceCallback.
 */
class LicenseListListener implements ParsedRequestListener<GetLicenseListModel> {
    final GetUserExamActivity activity;
    final ProgressDialog progressDialog;

    LicenseListListener(GetUserExamActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(GetLicenseListModel response) {
        // Cleared before the status is checked, so labels from an earlier request never carry
        // over, even when this one fails.
        activity.selectedItems.clear();
        if (response.getStatus() == 200) {
            for (int i = 0; i < response.getLicenses().size(); i++) {
                // Each label is the title, three spaces and then the formatted price, followed by
                // the currency word. The price arrives as a string and must be a plain integer for
                // Integer.parseInt.
                activity.selectedItems.add(response.getLicenses()
                        .get(i).getTitle() + "   " + NetworkUtil.formatPrice(Integer.parseInt(response.getLicenses()
                        .get(i).getPrice())) + " تومان");
            }
            // Item positions follow the order of the licenses, so index i in the dialog is license
            // i in the response.
            new MaterialDialog.Builder(activity)
                    .title("انتخاب مدرک")
                    .items(activity.selectedItems)
                    .content("مدرک خود را انتخاب نمایید .")
                    .typeface(MyApplication.font, MyApplication.font)
                    .itemsCallbackSingleChoice(-1, new LicenseChoiceCallback(this, response))
                    .positiveText("تایید")
                    .show();
        } else {
            // Unlike the network error path, no toast is shown here; only the status is reported.
            activity.sendReport("get-license-list", response.getStatus() + "", "onResponse");
        }
        progressDialog.dismiss();
    }

    @Override
    public void onError(ANError error) {
        activity.sendReport("get-license-list", error.getErrorCode() + "", error.getMessage() + "");
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        progressDialog.dismiss();
    }
}
