/*
 * Single-choice dialog callback that turns the chosen list row into a license id on the owner's
 * activity and then starts the course purchase.
 */
package ir.obridex.myapplication.activity;

import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.model.GetLicenseListModel;

class LicenseSelectionListener implements MaterialDialog.ListCallbackSingleChoice {
    final TabibLicenseListener owner;
    final GetLicenseListModel model;

    LicenseSelectionListener(TabibLicenseListener tabibLicenseListener, GetLicenseListModel getLicenseListModel) {
        this.owner = tabibLicenseListener;
        this.model = getLicenseListModel;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        // A null label means no row was picked, so a short toast is shown and the method returns
        // before any license is stored or purchase started.
        if (charSequence == null) {
            Toast.makeText(owner.activity, "ابتدا یک گزینه را انتخاب کنید", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The row index i indexes the model's license list directly, so the dialog rows must be in
        // the same order as getLicenses(); licenseId is set before buyCourse() is called.
        owner.activity.licenseId = model.getLicenses().get(i).getId();
        owner.activity.buyCourse();
        return true;
    }
}
