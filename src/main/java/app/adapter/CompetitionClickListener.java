/*
 * Handles a tap on a competition card in one of two ways, chosen by the hosting activity. On the
 * order screen it stores the competition id as the order's discount code in a static field and
 * goes back. Elsewhere it shows a dialog whose positive button leads to starting the competition
 * and whose negative button leads to the winners list.
 */
package app.adapter;

import android.view.View;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.activity.FinalOrderActivity;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.MatchModel;

class CompetitionClickListener implements View.OnClickListener {
    final CompetitionAdapter adapter;
    final MatchModel.CompetitionsBean competition;

    CompetitionClickListener(CompetitionAdapter adapter, MatchModel.CompetitionsBean competition) {
        this.adapter = adapter;
        this.competition = competition;
    }

    @Override
    public void onClick(View view) {

        if (adapter.activity.getClass() == FinalOrderActivity.class) {
            FinalOrderActivity.discountCode = competition.getId() + "";
            adapter.activity.onBackPressed();
        } else {
            // Both dialog callbacks keep this listener so they can reach the competition and the
            // adapter's context.
            new MaterialDialog.Builder(adapter.activity)
                    .title("توجه")
                    .titleGravity(GravityEnum.START)
                    .content("برای شرکت در مسابقه بر روی مسابقه و برای مشاهده لیست برندگان بر روی برندگان کلیک کنید")
                    .positiveText("شروع مسابقه")
                    .negativeText("اسامی برندگان ")
                    .onNegative(new WinnersDialogCallback(this))
                    .onPositive(new NoParticipationDialogCallback(this))
                    .typeface(MyApplication.font, MyApplication.font).show();
        }
    }
}
