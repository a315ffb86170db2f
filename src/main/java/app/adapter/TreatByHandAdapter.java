/*
 * Lists TreatByHand forms with the registration time, the expert's note and a colored status card.
 * The paid flag hides the action text on paid forms. The paid flag and whether the expert note is
 * empty together choose one of three status cases. Tapping the action text goes to
 * FormClickListener, which holds this adapter and the form.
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
import ir.obridex.myapplication.model.TreatByHandListModel;

import java.util.List;

public class TreatByHandAdapter extends RecyclerView.Adapter<TreatByHandAdapter.TreatByHandViewHolder> {
    TreatByHandAdapter.TreatByHandListener listener;
    private List<TreatByHandListModel.FormsBean> treatList;
    private Context context;

    public TreatByHandAdapter(List<TreatByHandListModel.FormsBean> treatList, Context context, TreatByHandAdapter.TreatByHandListener listener) {
        this.context = context;
        this.treatList = treatList;
        this.listener = listener;
    }

    @Override
    public TreatByHandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tread_by_hand, parent, false);
        ViewStyler.apply((ViewGroup) view);
        return new TreatByHandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TreatByHandViewHolder holder, int position) {

        TreatByHandListModel.FormsBean form = treatList.get(position);
        holder.dateText.setText(form.getRegisterTime());
        holder.doctorText.setText("نظر کارشناس: " + form.getDoctorDescription());
        // INVISIBLE keeps the view's space in the layout, unlike GONE, so the row's arrangement
        // does not shift.
        if (form.getIsPaid() == 1) {
            holder.actionText.setVisibility(View.INVISIBLE);
        } else {
            holder.actionText.setVisibility(View.VISIBLE);
        }
        // The listener is attached even while the text is hidden, but an INVISIBLE view gets no
        // taps, so only unpaid rows respond.
        holder.actionText.setOnClickListener(new FormClickListener(this, form));
        // Status 1: paid (answered or still waiting), status 0: not paid
        if (form.getIsPaid() == 1) {
            // An empty note means no answer yet and gets the warning color; any other text gets
            // the success color. A null note throws here.
            if (form.getDoctorDescription().equals("")) {
                holder.statusText.setText("در انتظار پاسخ");
                holder.statusCard.setCardBackgroundColor(Color.parseColor("#ffc107"));
            } else {
                holder.statusText.setText("پرداخت شده");
                holder.statusCard.setCardBackgroundColor(Color.parseColor("#009688"));
            }
        } else if (form.getIsPaid() == 0) {
            holder.statusText.setText("پرداخت نشده");
            holder.statusCard.setCardBackgroundColor(Color.parseColor("#f44336"));
        }

    }

    @Override
    public int getItemCount() {
        return treatList.size();
    }

    public interface TreatByHandListener {
        void onTreatSelected(int position);
    }

    public class TreatByHandViewHolder extends RecyclerView.ViewHolder {
        private TextView doctorText;
        private TextView statusText;
        private TextView actionText;
        private TextView dateText;
        private CardView statusCard;

        public TreatByHandViewHolder(View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.txtDate);
            actionText = itemView.findViewById(R.id.textView23);
            statusText = itemView.findViewById(R.id.txtStatus);
            statusCard = itemView.findViewById(R.id.cardView);
            doctorText = itemView.findViewById(R.id.txtDescriptionDoctor);
        }

    }
}
