package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import app.adapter.ReservationHistoryAdapter;

import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.HistoryReservationModel;

/**
 * Parses the reserved-shifts JSON and shows its times in the activity's list.
 */
class OrderListResponseListener2 implements Response.Listener<String> {
    final OrderListActivity activity;
    final LoadingDialog loader;

    OrderListResponseListener2(OrderListActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);
        HistoryReservationModel model = new Gson().fromJson(response, HistoryReservationModel.class);
        if (model.getStatus() == 200) {
            activity.timeSlots = model.getTimes();
            activity.factorAdapter = new ReservationHistoryAdapter(activity, activity.timeSlots);
            activity.recyclerView.setAdapter(activity.factorAdapter);
        } else {
            MyApplication.getInstance().showToast(activity, model.getMsg());
        }
        loader.hide();
    }
}
