/*
 * Handles a pick in a single-choice city dialog: it finds the picked name's position in the
 * activity's name list, stores the city id at that position, and shows the name in black on the
 * city field.
 */
package ir.obridex.myapplication.activity;

import android.graphics.Color;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.model.CityModel;

class CitySelectCallback implements MaterialDialog.ListCallbackSingleChoice {
    final CityListListener holder;

    CitySelectCallback(CityListListener holder) {
        this.holder = holder;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

        // This lookup assumes cityNames and cities hold the same cities in the same order, so a
        // name's position also finds its model.
        int index = holder.activity.cityNames.indexOf(text);

        holder.activity.cityId = ((CityModel.TimesListBean) holder.activity.cities.get(index)).getId();

        holder.activity.cityText.setText(text);

        holder.activity.cityText.setTextColor(Color.parseColor("#000000"));

        return false;

    }

}
