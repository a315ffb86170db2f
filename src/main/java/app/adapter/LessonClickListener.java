/*
 * Decides what a tap on a lesson row does from the adapter's two flags. If the course is purchased
 * and the level unlocked, it opens DetailProductsActivity for the lesson. If the course is
 * purchased but the level is locked, it shows a long toast. If the course is not purchased, it
 * shows a short toast. The early returns make sure each tap has exactly one outcome.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ir.obridex.myapplication.activity.DetailProductsActivity;
import ir.obridex.myapplication.model.TabibShoModel;

class LessonClickListener implements View.OnClickListener {
    final LessonAdapter adapter;
    final TabibShoModel.Lesson item;

    LessonClickListener(LessonAdapter lessonAdapter, TabibShoModel.Lesson lesson) {
        this.adapter = lessonAdapter;
        this.item = lesson;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.purchased) {
            Intent intent;
            if (this.adapter.levelUnlocked) {
                intent = new Intent(this.adapter.context, DetailProductsActivity.class);
                intent.putExtra("productID", this.item.getLearningId());
                intent.putExtra("LessonID", this.item.getId());
                intent.putExtra("title", this.item.getLessonName());
                // isTabib is sent as the string true rather than a boolean, and part is fixed to
                // learning instead of the adapter's part.
                intent.putExtra("isTabib", "true");
                intent.putExtra("part", "learning");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.adapter.context.startActivity(intent);
                return;
            }
            Toast.makeText(this.adapter.context, "شما مجاز به مشاهده این سطح نیستید ابتدا سطح قبلی خود را پاس کنید", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(this.adapter.context, "برای مشاهده دوره ابتدا دوره را خریداری کنید.", Toast.LENGTH_SHORT).show();
    }
}
