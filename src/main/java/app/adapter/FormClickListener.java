/*
 * Forwards a tap on one form row to the TreatByHandAdapter's listener, passing only that form's ID
 * to onTreatSelected.
 */
package app.adapter;

import android.view.View;

import ir.obridex.myapplication.model.TreatByHandListModel;

class FormClickListener implements View.OnClickListener {
    final TreatByHandAdapter adapter;
    final TreatByHandListModel.FormsBean item;

    FormClickListener(TreatByHandAdapter treatByHandAdapter, TreatByHandListModel.FormsBean formsBean) {
        this.adapter = treatByHandAdapter;
        this.item = formsBean;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onTreatSelected(this.item.getId());
    }
}
