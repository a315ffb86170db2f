package ir.obridex.myapplication.activity;

import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.TabibShoModel;

/**
 * Fills the intro screen's level tabs from the course response. The loader is hidden after every
 * outcome.
 */
class LessonsResponseListener implements ParsedRequestListener<TabibShoModel> {
    final TabibShowIntroActivity activity;
    final LoadingDialog loader;

    LessonsResponseListener(TabibShowIntroActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(TabibShoModel tabibShoModel) {
        // Any status other than 200 only logs the error and leaves the intro as it was.
        if (tabibShoModel.getStatus() == 200) {
            if (tabibShoModel.getMsg() != null && !tabibShoModel.getMsg().equals("")) {
                Toast.makeText(activity, "" + tabibShoModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
            activity.showModel = tabibShoModel;
            // levelPassed (an integer string) unlocks the later tabs; a nonzero buy flag lets the
            // lessons open.
            activity.tabIndex = Integer.parseInt(tabibShoModel.getLevelPassed());
            activity.expanded = tabibShoModel.getBuy() != 0;
            activity.populateLessons(tabibShoModel);
        } else {
            activity.sendReport("get-tabib-lessons", "" + tabibShoModel.getStatus(), tabibShoModel.getMsg() + "onResponse");
        }
        loader.hide();
    }

    @Override
    public void onError(ANError anError) {
        activity.sendReport("get-tabib-lessons", "" + anError.getErrorCode(), "" + anError.getMessage());
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        loader.hide();
    }
}
