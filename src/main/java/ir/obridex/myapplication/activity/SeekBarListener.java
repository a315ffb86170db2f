package ir.obridex.myapplication.activity;

import app.adapter.TreatByHandAdapter;

class SeekBarListener implements TreatByHandAdapter.TreatByHandListener {
    final TreatByHandListCallback holder;

    SeekBarListener(TreatByHandListCallback holder) {
        this.holder = holder;
    }

    /**
     * The position is stored before refreshSelection runs, so a refresh reading selectedPosition
     * sees the new value.
     */
    @Override
    public void onTreatSelected(int position) {
        holder.activity.selectedPosition = position;
        holder.activity.refreshSelection();
    }
}
