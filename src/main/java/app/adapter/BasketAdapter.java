/*
 * Binds basket entries to item_basket rows that show title, image, count and price. When a
 * discount applies, the original price is shown struck through. On every bind, the adapter creates
 * per-row listeners for increment, decrement, the custom-count dialog and delete. Each listener
 * receives this adapter, so it can reach the adapter's context and BasketActionListener. The
 * adapter keeps a reference to the list it was given rather than a copy, so changes to that list
 * appear only after the adapter is notified.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ui.style.ViewStyler;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.model.BasketModel;

import java.util.ArrayList;

public class BasketAdapter extends RecyclerView.Adapter<BasketAdapter.BasketViewHolder> {

    /**
     * Package-private because the click listeners in this package read context and listener
     * directly.
     */
    Context context;
    BasketActionListener listener;
    private ArrayList<BasketModel.CardListBean> items;

    public BasketAdapter(Context context, ArrayList<BasketModel.CardListBean> items, BasketActionListener listener) {
        this.listener = listener;
        this.context = context;
        this.items = items;
    }

    @Override
    public BasketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_basket, parent, false);
        ViewStyler.apply((ViewGroup) view);
        BasketViewHolder holder = new BasketViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BasketViewHolder holder, final int position) {
        final BasketModel.CardListBean item = items.get(position);
        // A non-zero offPercent selects the discounted layout. For example, price "50000" with
        // offPrice "40000" shows the formatted 40000 as the main price and 50000 struck through.
        // Both strings must parse as int, or Integer.valueOf throws NumberFormatException.
        if (item.getOffPercent() != 0) {
            holder.offerPriceText.setVisibility(View.VISIBLE);
            holder.offerPriceText.setText(NetworkUtil.formatPrice(Integer.valueOf(item.getPrice())) + context.getString(R.string.toman));
            holder.priceText.setText(NetworkUtil.formatPrice(Integer.valueOf(item.getOffPrice())) + context.getString(R.string.toman));
            // The strike-through flag is ORed into the existing paint flags so that other flags
            // are kept.
            holder.offerPriceText.setPaintFlags(holder.offerPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.priceText.setText(String.format("%s%s",
                    NetworkUtil.formatPrice(Integer.valueOf(item.getPrice())),
                    context.getString(R.string.toman)));
            // Hiding offerPriceText here stops a recycled row from still showing the previous
            // item's discounted price.
            holder.offerPriceText.setVisibility(View.GONE);
        }

        holder.titleText.setText(item.getTitle());

        // Setting empty text when there is no discount clears a stale percent from a recycled row.
        // Otherwise the percent sign goes before the number, for example "%15".
        holder.offerPercentText.setText(item.getOffPercent() == 0 ? "" : "%" + item.getOffPercent());

        // The image path is appended to a fixed host prefix, so getImage() must be a
        // server-relative path.
        Glide.with(context).load("https://shop.example" + item.getImage()).into(holder.productImage);

        // The counter controls are visible only when part equals "0". getPart() must not be null,
        // or equals throws.
        holder.counterLayout.setVisibility(item.getPart().equals("0") ? View.VISIBLE : View.GONE);

        holder.countText.setText(String.valueOf(item.getCount()));

        // Listeners are rebuilt on each bind so they capture the item now at this position, not
        // one from an earlier bind of the recycled holder.
        holder.addButton.setOnClickListener(new QuantityIncrementListener(this, holder, item));

        holder.removeButton.setOnClickListener(new QuantityDecrementListener(this, holder, item));

        holder.fastImage.setOnClickListener(new CustomCountClickListener(this, item));

        holder.removeItemImage.setOnClickListener(new BasketDeleteClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Row actions report through this callback. The delete listener sends act 1 with the item's
     * part, its product id and the code "delete".
     */
    public interface BasketActionListener {
        void onItemAction(int act, String part, int product, String code);
    }

    public class BasketViewHolder extends RecyclerView.ViewHolder {
        private ImageButton removeButton;
        private ImageButton addButton;
        /**
         * Unlike the other views, countText is package-private, so code in this package can read
         * or change it.
         */
        TextView countText;
        private TextView priceText;
        private TextView offerPriceText;
        private TextView offerPercentText;
        private TextView titleText;
        private ImageView removeItemImage;
        private ImageView productImage;
        private LinearLayout counterLayout;
        private ImageView fastImage;


        public BasketViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txtTitleBasket);
            removeButton = itemView.findViewById(R.id.imgRemove);
            countText = itemView.findViewById(R.id.txtCount);
            addButton = itemView.findViewById(R.id.imgAdd);
            priceText = itemView.findViewById(R.id.txtPrice);
            offerPercentText = itemView.findViewById(R.id.txtOffPersent);
            offerPriceText = itemView.findViewById(R.id.txtOffPrice);
            removeItemImage = itemView.findViewById(R.id.imgRemoveItem);
            productImage = itemView.findViewById(R.id.imgProduct);
            counterLayout = itemView.findViewById(R.id.ll_counter);
            fastImage = itemView.findViewById(R.id.img_fast);
        }
    }
}
