/*
 * Lists invoices as rows showing number, date, payment status, status and total price, all read
 * from a FactorsBean. Tapping a row's detail area hands this adapter and that invoice to
 * FactorClickListener. context is package-private, so listeners in this package can reach it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.style.ViewStyler;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.model.OrderListModel;

import java.util.ArrayList;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {
    Context context;
    private ArrayList<OrderListModel.FactorsBean> factors;

    public OrderListAdapter(Context context, ArrayList<OrderListModel.FactorsBean> factors) {
        this.context = context;
        this.factors = factors;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false);
        ViewStyler.apply((ViewGroup) view);
        OrderViewHolder holder = new OrderViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        OrderListModel.FactorsBean item = factors.get(position);

        // Every text field is set on every bind, so a recycled row never keeps a previous
        // invoice's values.
        holder.numberText.setText(item.getInvoiceNo());
        holder.dateText.setText(item.getInvoiceDate());
        holder.statusPayText.setText(item.getPaymentStatus());
        holder.statusText.setText(item.getStatus());
        // getFactorPrice() must hold a decimal integer string, or Integer.valueOf throws
        // NumberFormatException. The currency string is appended with no space between.
        holder.totalPriceText.setText(NetworkUtil.formatPrice(Integer.valueOf(item.getFactorPrice())) + context.getString(R.string.toman));

        // A new listener per bind ties the click to the invoice now at this position, not to the
        // one from an earlier bind.
        holder.detailLayout.setOnClickListener(new FactorClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return factors.size();
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {
        /**
         * These views are looked up once in the constructor and then reused across all binds of
         * this holder.
         */
        private TextView numberText;
        private TextView dateText;
        private TextView statusPayText;
        private TextView statusText;
        private TextView totalPriceText;
        private FrameLayout detailLayout;

        public OrderViewHolder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.txtNumberOrder);
            detailLayout = itemView.findViewById(R.id.flDetailOrder);
            numberText = itemView.findViewById(R.id.txtNumberOrder);
            dateText = itemView.findViewById(R.id.txtFactorDate);
            totalPriceText = itemView.findViewById(R.id.txtFactorTotalPrice);
            statusPayText = itemView.findViewById(R.id.txtStatusPay);
            statusText = itemView.findViewById(R.id.txtStatus);
        }
    }
}
