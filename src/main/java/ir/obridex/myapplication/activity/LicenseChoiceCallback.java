package ir.obridex.myapplication.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.model.GetLicenseListModel;

class LicenseChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
    final LicenseListListener host;
    final GetLicenseListModel licenseList;
    LicenseChoiceCallback(final LicenseListListener host, final GetLicenseListModel licenseList) {
        this.host = host;
        this.licenseList = licenseList;
    }

    /**
     * index comes from the dialog list, so the dialog items must be in getLicenses() order. The
     * chosen id is stored, the paper licence is requested, and returning true accepts the selection.
     */
    @Override
    public boolean onSelection(final MaterialDialog materialDialog, final View view, final int index, final CharSequence charSequence) {
        this.host.activity.licenseId = this.licenseList.getLicenses().get(index).getId();
        this.host.activity.requestPaperLicense();
        return true;
    }
}
