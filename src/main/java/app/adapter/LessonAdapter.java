/*
 * Lists the lessons of one level, and each row shows the lesson name, a pass status, the level
 * label and a Glide-loaded image. The purchased and levelUnlocked flags are set at construction
 * and apply to every row. LessonClickListener reads them, together with the context, to decide
 * what a tap does. The part string appears as the level text in each row.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.TabibShoModel;

import java.util.List;

import app.ui.style.ViewStyler;

public class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.LessonViewHolder> {

    Context context;
    /**
     * Package-private so LessonClickListener can read them when a row is tapped.
     */
    boolean purchased, levelUnlocked;
    private List<TabibShoModel.Lesson> lessons;
    private String part;

    public LessonAdapter(List<TabibShoModel.Lesson> lessons, Context context, String part, boolean purchased, boolean levelUnlocked) {
        this.context = context;
        this.lessons = lessons;
        this.part = part;
        this.purchased = purchased;
        this.levelUnlocked = levelUnlocked;
    }

    @Override
    public LessonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_tabib_sho_lesson, parent, false);
        ViewStyler.apply((ViewGroup) itemView);
        return new LessonViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(LessonViewHolder holder, int position) {
        TabibShoModel.Lesson item = lessons.get(position);
        // Logs each bound lesson name at error level. The empty-string prefix makes a null name
        // log as the text null.
        Log.e("Adapter", "" + item.getLessonName());

        holder.titleView.setText(item.getLessonName());
        // getPassed must not be null here. Only the exact string 1 counts as passed and gets a
        // teal color; any other value shows the not-passed text in amber.
        if (item.getPassed().equals("1")) {
            holder.statusView.setText("وضعیت: پاس شده");
            holder.statusView.setTextColor(Color.parseColor("#009688"));
        } else {
            holder.statusView.setText("وضعیت: پاس نشده");
            holder.statusView.setTextColor(Color.parseColor("#ffc107"));
        }
        // Every row shows the same part string that was given to the constructor.
        holder.levelView.setText(part);
        Glide.with(context).load("https://media.example" + item.getLessonImage()).into(holder.imageView);

        holder.itemView.setOnClickListener(new LessonClickListener(this, item));

    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    public class LessonViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView, statusView, levelView;
        private ImageView imageView;

        public LessonViewHolder(View itemView) {

            super(itemView);

            imageView = itemView.findViewById(R.id.img_lesson_doctor_sho);
            titleView = itemView.findViewById(R.id.txtTitleLesson);
            statusView = itemView.findViewById(R.id.txtStatusLesson);
            levelView = itemView.findViewById(R.id.txtLevelLesson);
        }
    }
}
