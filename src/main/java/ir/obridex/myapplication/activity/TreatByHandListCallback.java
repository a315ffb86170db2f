/*
 * Fills the treat-by-hand list from a parsed TreatByHandListModel. Status 200 builds a
 * TreatByHandAdapter over the returned forms, with a SeekBarListener tied to this callback, and
 * sets it on the recycler. Any other status is reported, and the message is shown. A network error
 * reports the code and message and shows a connection-failure toast. The loading dialog is hidden
 * on every path.
 */
package ir.obridex.myapplication.activity;

import android.view.View;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import app.adapter.TreatByHandAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.TreatByHandListModel;

class TreatByHandListCallback implements ParsedRequestListener<TreatByHandListModel> {
    final TreatByHandListActivity activity;
    final LoadingDialog loadingDialog;

    TreatByHandListCallback(TreatByHandListActivity treatByHandListActivity, LoadingDialog loadingDialog) {
        this.activity = treatByHandListActivity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(TreatByHandListModel treatByHandListModel) {
        if (treatByHandListModel.getStatus() == 200) {
            // The no-data text is hidden only for a non-empty list. With an empty list it stays as
            // it was, and the empty adapter is still set.
            if (treatByHandListModel.getForms().size()>0)
                this.activity.findViewById(R.id.txtNoData).setVisibility(View.GONE);
            this.activity.adapter = new TreatByHandAdapter(treatByHandListModel.getForms(), this.activity.getApplicationContext(), new SeekBarListener(this));
            this.activity.recyclerView.setAdapter(this.activity.adapter);
        } else {

            this.activity.sendReport("treat-by-hand-list", treatByHandListModel.getStatus() + "", treatByHandListModel.getMsg()+"onResponse");
            Toast.makeText(this.activity, treatByHandListModel.getMsg(), Toast.LENGTH_SHORT).show();
        }
        this.loadingDialog.hide();
    }

    @Override
    public void onError(ANError aNError) {
        this.activity.sendReport("treat-by-hand-list", aNError.getErrorCode()+"",aNError.getMessage()+"");
        MyApplication.getInstance().showToast(this.activity, this.activity.getString(R.string.network_connection_fail));
        this.loadingDialog.hide();
    }
}
