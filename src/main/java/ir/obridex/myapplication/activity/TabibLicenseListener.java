/*
 * Fast Android Networking listener for the license list on TabibProductsActivity. On status 200 it
 * writes one label per license into categoryNames and shows a single-choice dialog. The choice
 * goes to a LicenseSelectionListener given the parsed response, and the confirm button goes to a
 * LicenseDismissListener. A non-200 status or a network error each send a report tagged
 * get-license-list, and the error path also shows a toast. The LoadingDialog is hidden in both
 * callbacks.
 */
package ir.obridex.myapplication.activity;

import com.androidnetworking.interfaces.ParsedRequestListener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.error.ANError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.model.GetLicenseListModel;

class TabibLicenseListener implements ParsedRequestListener<GetLicenseListModel> {
    final TabibProductsActivity activity;
    final LoadingDialog progressHelper;

    TabibLicenseListener(TabibProductsActivity activity, LoadingDialog progressHelper) {
        this.activity = activity;
        this.progressHelper = progressHelper;
    }

    @Override
    public void onResponse(GetLicenseListModel response) {
        // The list is cleared before the status check, so a non-200 reply leaves it empty rather
        // than holding old entries.
        activity.categoryNames.clear();
        if (response.getStatus() == 200) {
            // Label i is built from license i, which keeps dialog positions aligned with the
            // response list the selection listener receives.
            for (int i = 0; i < response.getLicenses().size(); i++) {
                // Each label is the title, three spaces, the formatted price and the currency
                // word. The price string must be a plain integer, because Integer.parseInt throws
                // NumberFormatException on anything else.
                activity.categoryNames.add(response.getLicenses()
                        .get(i).getTitle() + "   " + NetworkUtil.formatPrice(Integer.parseInt(response.getLicenses()
                        .get(i).getPrice())) + " تومان");
            }
            // Preselection is -1, so the dialog opens with no license checked.
            new MaterialDialog.Builder(activity)
                    .title("انتخاب مدرک")
                    .items(activity.categoryNames)
                    .content("مدرک خود را انتخاب نمایید .")
                    .typeface(MyApplication.font, MyApplication.font)
                    .itemsCallbackSingleChoice(-1, new LicenseSelectionListener(this, response))
                    .positiveText("تایید")
                    .onPositive(new LicenseDismissListener(this))
                    .show();
        } else {
            activity.sendReport("get-license-list", response.getStatus() + "", "onResponse");
        }
        progressHelper.hide();
    }

    @Override
    public void onError(ANError error) {
        // Appending "" turns the code and the message into strings, so a null message is sent as
        // the text "null".
        activity.sendReport("get-license-list", error.getErrorCode() + "", error.getMessage() + "");
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        progressHelper.hide();
    }
}
