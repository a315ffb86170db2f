/*
 * Binds a list of discount items into RecyclerView rows. onCreateViewHolder inflates the ticket
 * layout and runs ViewStyler over it, and the holder looks up its four views once.
 * onBindViewHolder fills the title, validity text and code for the item at each position. Each
 * bind gives the copy button a fresh CopyClickListener that carries this adapter and the bound
 * item. The list is held by reference, so changes to it show only after the owner calls a notify
 * method.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.style.ViewStyler;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.DiscountModel;

import java.util.List;

public class DiscountAdapter extends RecyclerView.Adapter<DiscountAdapter.DiscountViewHolder> {

    /**
     * Package-private, so other classes in app.adapter can reach it through the adapter.
     */
    Context context;
    private List<DiscountModel.DataItem> discountList;

    public DiscountAdapter(List<DiscountModel.DataItem> discountList, Context context) {

        this.context = context;
        this.discountList = discountList;

    }

    @Override
    public DiscountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.test_ticket, parent, false);
        // The cast requires the inflated root to be a ViewGroup; any other root type throws
        // ClassCastException here.
        ViewStyler.apply((ViewGroup) view);

        return new DiscountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DiscountViewHolder holder, int position) {

        DiscountModel.DataItem model = discountList.get(position);

        holder.titleText.setText(model.getTitle());
        // The label and end date are joined with a newline, so the date always sits on its own
        // line below the label.
        holder.dateText.setText("مدت اعتبار :\n"+model.getEndDate());
        holder.codeText.setText(model.getDiscountCode());
        // A new listener is made on every bind, so a recycled holder's button refers to the item
        // it now shows, not an earlier one.
        holder.copyButton.setOnClickListener(new CopyClickListener(this, model));
    }

    @Override
    public int getItemCount() {

        return discountList.size();

    }


    public class DiscountViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;
        private Button copyButton;
        private TextView codeText;
        private TextView dateText;

        public DiscountViewHolder(View itemView) {

            super(itemView);

            dateText = itemView.findViewById(R.id.tvDateDiscount);
            codeText = itemView.findViewById(R.id.tvCodeDiscount);
            titleText = itemView.findViewById(R.id.tvTitleDiscount);
            copyButton = itemView.findViewById(R.id.btnCopyDiscount);

        }
    }

}
