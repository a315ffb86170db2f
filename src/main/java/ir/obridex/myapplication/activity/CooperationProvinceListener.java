/*
 * Handles the province-list reply for CooperationRequestActivity. Gson parses it into a
 * ProvinceModel. On status 200 the activity's provinces are replaced, provinceNames is rebuilt in
 * the same order, and a single-choice dialog lists those names. The choice goes to a
 * ProvinceSelectionListener that is given this listener. Any other status shows a toast. The
 * ProgressDialog passed in is dismissed on both paths.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.util.Log;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.google.gson.Gson;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.ProvinceModel;

class CooperationProvinceListener implements Response.Listener<String> {
    final CooperationRequestActivity activity;
    final ProgressDialog dialog;

    CooperationProvinceListener(CooperationRequestActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);
        Gson gson = new Gson();
        // پردازش JSON
        ProvinceModel product = gson.fromJson(response, ProvinceModel.class);
        if (product.getStatus() == 200) {
            activity.provinces = product.getProvinceList();
            // Clearing first keeps names from an earlier reply out of the list. It also keeps
            // position i of provinceNames matched to position i of provinces.
            activity.provinceNames.clear();
            for (int i = 0; i < activity.provinces.size(); i++) {
                activity.provinceNames.add(product.getProvinceList().get(i).getName());
            }
            // Index 0 is passed as the preselected item, so the first province opens already
            // checked.
            new MaterialDialog.Builder(activity)
                    .title("استان خود را انتخاب کنید ")
                    .typeface(MyApplication.font, MyApplication.font)
                    .items(activity.provinceNames)
                    .itemsGravity(GravityEnum.START)
                    .itemsCallbackSingleChoice(0, new ProvinceSelectionListener(this))
                    .show();

        } else {
            MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        }
        // Runs after both branches, so the progress dialog closes whether or not the status was
        // 200.
        dialog.dismiss();
    }
}
