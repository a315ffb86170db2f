/*
 * Renders the lines of one order as read-only rows with title, image, quantity, price and optional
 * discount fields. No click listeners are set, so rows only display data. The discount percent and
 * the discounted price are shown or hidden independently, each based on its own field.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ui.style.ViewStyler;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.model.DetailOrderModel;

import java.util.ArrayList;

public class DetailOrderAdapter extends RecyclerView.Adapter<DetailOrderAdapter.DetailOrderViewHolder> {

    private Context context;
    private ArrayList<DetailOrderModel.Detail> details;

    public DetailOrderAdapter(Context context, ArrayList<DetailOrderModel.Detail> details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public DetailOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_detail_order, parent, false);
        ViewStyler.apply((ViewGroup) view);
        DetailOrderViewHolder holder = new DetailOrderViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DetailOrderViewHolder holder, int position) {
        DetailOrderModel.Detail item = details.get(position);
        holder.titleText.setText(item.getTitle());
        // getDiscount() is a string compared with "0", so a null discount throws. Any other value,
        // including "0.0", is shown exactly as returned.
        if (!item.getDiscount().equals("0")) {
            holder.offerPercentText.setVisibility(View.VISIBLE);
            holder.offerPercentText.setText("" + item.getDiscount());
        } else {
            // Setting visibility in both branches resets whatever a recycled row last showed.
            holder.offerPercentText.setVisibility(View.GONE);
        }

        // Here offPrice is numeric and the full price is never struck through. When a discount
        // exists, both prices stay visible, for example offPrice 40000 next to price 50000.
        if (item.getOffPrice() != 0) {
            holder.offerPriceText.setVisibility(View.VISIBLE);
            holder.offerPriceText.setText(NetworkUtil.formatPrice(item.getOffPrice()) + context.getString(R.string.toman));
        } else {
            holder.offerPriceText.setVisibility(View.GONE);
        }

        holder.priceText.setText(NetworkUtil.formatPrice(item.getPrice()) + context.getString(R.string.toman));

        // The image path is appended to a fixed host prefix, so getImage() must be a
        // server-relative path.
        Glide.with(context).load("https://shop.example" + item.getImage()).into(holder.imageView);

        // String.valueOf is required because passing an int to setText would be read as a string
        // resource id.
        holder.countText.setText(String.valueOf(item.getGoodsNo()));
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public class DetailOrderViewHolder extends RecyclerView.ViewHolder {


        private ImageView imageView;
        private TextView countText;
        private TextView priceText;
        private TextView offerPriceText;
        private TextView offerPercentText;
        private TextView titleText;


        public DetailOrderViewHolder(final View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.txtTitleItem);
            countText = itemView.findViewById(R.id.txtCount);
            offerPercentText = itemView.findViewById(R.id.txtOffPersent);
            offerPriceText = itemView.findViewById(R.id.txtOffPrice);
            priceText = itemView.findViewById(R.id.txtPrice);
            imageView = itemView.findViewById(R.id.imgProduct);
        }
    }
}
