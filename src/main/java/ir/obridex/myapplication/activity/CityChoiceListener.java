/*
 * Handles a pick in the single-choice city dialog. It finds the picked name's index in cityNames,
 * takes that city's id into the activity's cityId, and shows the name in black. Which TextView
 * shows it depends on host.position.
 */
package ir.obridex.myapplication.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.CityModel;

class CityChoiceListener implements MaterialDialog.ListCallbackSingleChoice {
    final CityResponseListener host;

    CityChoiceListener(CityResponseListener host) {
        this.host = host;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // Position 1 writes to the activity's cityText. Any other value writes to the TextView
        // inside activity.dialog.
        if (host.position == 1) {

            // cityNames must be index-aligned with cities. A name not in the list gives -1, and
            // cities.get then throws.
            int id = host.activity.cityNames.indexOf(text);

            host.activity.cityId = host.activity.cities.get(id).getId();
            host.activity.cityText.setText(text);
            host.activity.cityText.setTextColor(Color.parseColor("#000000"));
        } else {

            host.activity.statusText = (TextView) host.activity.dialog.findViewById(R.id.txt_dialog_choose_city);

            int id = host.activity.cityNames.indexOf(text);

            host.activity.cityId = host.activity.cities.get(id).getId();

            host.activity.statusText.setText(text);
            host.activity.statusText.setTextColor(Color.parseColor("#000000"));
        }
        // Returning false tells MaterialDialogs not to keep the radio selection as checked.
        return false;
    }
}
