/*
 * Lists the user's exams with title, answer time and a status line that joins the status with the
 * grade. The status string picks the license card color from three cases. The license text opens a
 * certificate view through ExamCopyClickListener. The license button passes the exam's learning id
 * to ExamListener through ExamSelectClickListener. Both listeners read this adapter's
 * package-private context and listener fields.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.style.ViewStyler;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.GetUserExamsModel;

import java.util.List;

public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.ExamViewHolder> {

    ExamListener listener;
    Context context;
    private List<GetUserExamsModel.ExamsBean> examList;

    public ExamAdapter(List<GetUserExamsModel.ExamsBean> examList, Context context, ExamAdapter.ExamListener listener) {
        this.context = context;
        this.examList = examList;
        this.listener = listener;

    }

    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_learning_exam, parent, false);
        ViewStyler.apply((ViewGroup) view);

        return new ExamViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ExamViewHolder holder, final int position) {

        final GetUserExamsModel.ExamsBean exam = examList.get(position);

        holder.titleText.setText(exam.getLearningTitle());
        holder.licenseText.setOnClickListener(new ExamCopyClickListener(this, exam));
        holder.dateText.setText(exam.getAnswerTime());
        // This is set before the color check so the waiting branch can overwrite it with the bare
        // status, dropping the grade.
        holder.statusText.setText(exam.getStatus() + " با نمره " + exam.getGrade());

        // Uses an exact string match: the first literal selects the success color and the second
        // the warning color. Any other value falls to the error color. A null status throws
        // NullPointerException here.
        if (exam.getStatus().equals("قبول")) {
            holder.licenseCard.setCardBackgroundColor(Color.parseColor("#009688"));
        } else if (exam.getStatus().equals("منتظر اعلام نمره")) {
            holder.statusText.setText(exam.getStatus());
            holder.licenseCard.setCardBackgroundColor(Color.parseColor("#ffc107"));
        } else {
            holder.licenseCard.setCardBackgroundColor(Color.parseColor("#f44336"));
        }

        holder.licenseButton.setOnClickListener(new ExamSelectClickListener(this, exam));
    }

    @Override
    public int getItemCount() {
        return examList.size();
    }

    public interface ExamListener {
        /**
         * Receives the exam's learning id, not an id of the exam itself.
         */
        void onExamSelected(String examID);
    }

    public class ExamViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private CardView licenseCard;
        private TextView licenseButton;
        private TextView statusText;
        private TextView dateText;
        private TextView licenseText;

        public ExamViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.txt_title_exams);
            licenseText = itemView.findViewById(R.id.txtShowLisence);
            dateText = itemView.findViewById(R.id.txtDateExams);
            statusText = itemView.findViewById(R.id.txtStatusExams);
            licenseButton = itemView.findViewById(R.id.txtGetLisence);
            licenseCard = itemView.findViewById(R.id.card_license);
        }

    }
}
