/*
 * Single-choice dialog callback for a province: it maps the chosen label back to its ProvinceModel
 * entry, stores that entry's id as the activity's stateId and shows the label in black in the
 * state field.
 */
package ir.obridex.myapplication.activity;

import android.graphics.Color;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.model.ProvinceModel;

class ProvinceSelectionListener implements MaterialDialog.ListCallbackSingleChoice {
    final CooperationProvinceListener owner;

    ProvinceSelectionListener(CooperationProvinceListener cooperationProvinceListener) {
        this.owner = cooperationProvinceListener;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence text) {
        // The position comes from matching the label in provinceNames rather than from which, so
        // provinceNames and provinces must list the same provinces in the same order.
        int index = owner.activity.provinceNames.indexOf(text);
        CooperationRequestActivity cooperationRequestActivity = owner.activity;
        cooperationRequestActivity.stateId = ((ProvinceModel.ProvinceListBean) cooperationRequestActivity.provinces.get(index)).getId();
        owner.activity.stateText.setText(text);
        owner.activity.stateText.setTextColor(Color.parseColor("#000000"));
        return false;
    }
}
