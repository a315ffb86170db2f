package ir.obridex.myapplication.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.R;

/**
 * Single-choice callback for the province list. It stores the picked province's id on the
 * activity and shows the name in the field that matches the host's index, as CityChoiceListener
 * does for cities.
 */
class ChooseLocationProvinceSelectListener implements MaterialDialog.ListCallbackSingleChoice {
    final ProvinceResponseListener host;

    ChooseLocationProvinceSelectListener(ProvinceResponseListener host) {
        this.host = host;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        int id = host.activity.provinceNames.indexOf(text);
        host.activity.provinceId = host.activity.provinces.get(id).getId();
        if (host.index == 1) {
            host.activity.provinceText.setText(text);
            host.activity.provinceText.setTextColor(Color.parseColor("#000000"));
        } else {
            host.activity.hintText = (TextView) host.activity.dialog.findViewById(R.id.txt_dialog_choose_ostan);
            host.activity.hintText.setText(text);
            host.activity.hintText.setTextColor(Color.parseColor("#000000"));
        }
        return false;
    }
}
