/*
 * Opens a competition's published answers in the in-app web view, or shows a short toast when the
 * competition has no answer yet.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ir.obridex.myapplication.activity.WebViewNewActivity;
import ir.obridex.myapplication.model.MatchModel;

class BlogClickListener implements View.OnClickListener {
    final CompetitionAdapter adapter;
    final MatchModel.CompetitionsBean competition;

    BlogClickListener(CompetitionAdapter adapter, MatchModel.CompetitionsBean competition) {
        this.adapter = adapter;
        this.competition = competition;
    }

    @Override
    public void onClick(View view) {
        // Null and empty answers both mean the answer is not yet published; checking null first
        // keeps equals from running on null.
        if (competition.getQuizAnswer() == null || competition.getQuizAnswer().equals("")) {
            Toast.makeText(adapter.context, "پاسخ های این مسابقه هنوز بازگذاری نشده است.", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(adapter.context, WebViewNewActivity.class);
            // The answer value goes unencoded into the item query parameter of the blog detail
            // address.
            intent.putExtra("url", "https://app-backend.example/site/blog-detail?item=" + competition.getQuizAnswer());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        }
    }
}
