package ir.obridex.myapplication.activity;

import app.adapter.TreatByHandAdapter;

class SeekBarListener implements TreatByHandAdapter.TreatByHandListener {
    final TreatByHandListCallback holder;

    SeekBarListener(TreatByHandListCallback holder) {
        this.holder = holder;
    }

    /**
     * The tapped form's id is stored before payTreatByHand runs, so the request sends it as
     * form_id.
     */
    @Override
    public void onTreatSelected(int position) {
        holder.activity.formId = position;
        holder.activity.payTreatByHand();
    }
}
