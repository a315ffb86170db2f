package ir.obridex.myapplication.activity;

import b.a.c.n;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.error.ANError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.model.GetLicenseListModel;

class TabibLicenseListener implements n<GetLicenseListModel> {
    final TabibProductsActivity activity;
    final LoadingDialog progressHelper;

    TabibLicenseListener(TabibProductsActivity activity, LoadingDialog progressHelper) {
        this.activity = activity;
        this.progressHelper = progressHelper;
    }

    @Override
    public void a(GetLicenseListModel response) {
        activity.categoryNames.clear();
        if (response.getStatus() == 200) {
            for (int i = 0; i < response.getLicenses().size(); i++) {
                activity.categoryNames.add(response.getLicenses()
                        .get(i).getTitle() + "   " + NetworkUtil.formatPrice(Integer.parseInt(response.getLicenses()
                        .get(i).getPrice())) + " تومان");
            }
            new MaterialDialog.Builder(activity)
                    .d("انتخاب مدرک")
                    .a(activity.categoryNames)
                    .a("مدرک خود را انتخاب نمایید .")
                    .typeface(MyApplication.font, MyApplication.font)
                    .a(-1, new LicenseSelectionListener(this, response))
                    .c("تایید")
                    .b(new LicenseDismissListener(this))
                    .c();
        } else {
            activity.logError("get-license-list", response.getStatus() + "", "onResponse");
        }
        progressHelper.hide();
    }

    @Override
    public void a(ANError error) {
        activity.logError("get-license-list", error.c() + "", error.getMessage() + "");
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        progressHelper.hide();
    }
}
