/*
 * Shows products the user has viewed as cards with a title, an image, a discount badge and a
 * price. Tapping a card opens the product's detail screen through ProductClickListener2. Prices
 * arrive as strings and are parsed with Integer.valueOf before NetworkUtil.formatPrice and the
 * currency suffix are applied. The category string changes how a zero price is shown and is also
 * passed on to the detail screen.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ui.style.ViewStyler;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.model.UserViewedModel;

import java.util.ArrayList;

public class ProductAdapter3 extends RecyclerView.Adapter<ProductAdapter3.ProductViewHolder> {

    Context context;
    /**
     * Package-private so ProductClickListener2 can forward it as the "part" extra.
     */
    String category;
    private ArrayList<UserViewedModel.VisitsBean> productList;

    public ProductAdapter3(Context context, ArrayList<UserViewedModel.VisitsBean> productList, String category) {

        this.context = context;
        this.productList = productList;
        this.category = category;
    }


    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
        ViewStyler.apply((ViewGroup) view);

        return new ProductViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {

        final UserViewedModel.VisitsBean product = productList.get(position);
        holder.titleText.setText(product.getTitle());

        // A nonzero percent shows the badge; for example, 20 gives "%20" followed by the suffix
        // text. Zero hides the badge with GONE, so it takes no space.
        if (product.getOffPercent() != 0) {
            holder.offerText.setVisibility(View.VISIBLE);
            holder.offerText.setText("%" + product.getOffPercent() + " تخفیف");
        } else {
            holder.offerText.setVisibility(View.GONE);
        }

        // Reset first because holders are recycled: a row without an off price must not keep the
        // old-price text of a previous item.
        holder.offerPriceText.setVisibility(View.GONE);
        // With a discounted price, the original price is shown struck through
        if (product.getOffPrice() != null && !product.getOffPrice().equals("0")) {
            holder.offerPriceText.setVisibility(View.VISIBLE);
            // Both price strings must parse as integers; a null or non-numeric value throws
            // NumberFormatException here. For price "150000" and off price "120000", 150000 goes
            // to the struck-through view and 120000 to the main price.
            holder.offerPriceText.setText(String.format("%s%s", NetworkUtil.formatPrice(Integer.valueOf(product.getPrice())), context.getString(R.string.toman)));
            holder.priceText.setText(String.format("%s%s", NetworkUtil.formatPrice(Integer.valueOf(product.getOffPrice())), context.getString(R.string.toman)));

            // OR-ing adds strike-through while keeping the view's other paint flags.
            holder.offerPriceText.setPaintFlags(holder.offerPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (product.getPrice() != null) {
            holder.priceText.setText(String.format("%s%s", NetworkUtil.formatPrice(Integer.valueOf(product.getPrice())), context.getString(R.string.toman)));
        }

        // This runs after the price branches, so a "0" price overrides the formatted 0. The news
        // and family categories show nothing; every other category shows a fixed label.
        if (product.getPrice() != null) {
            if (product.getPrice().equals("0")) {
                if (category.equals("news") || category.equals("family")) {
                    holder.priceText.setText("");
                } else {
                    holder.priceText.setText("رایگان");
                }
            }
        }

        // The main image path is site-relative, so the host is prefixed. Glide shows no_image
        // while loading and also when the request fails.
        Glide.with(context)
                .load("https://clinic.example" + product.getMainImage())
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image)
                .into(holder.imageView);

        holder.cardView.setOnClickListener(new ProductClickListener2(this, product));
    }

    @Override
    public int getItemCount() {

        return productList.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private TextView priceText;
        private ImageView imageView;
        private CardView cardView;
        private ImageView typeIcon;
        private TextView titleText;
        private TextView offerText;
        private TextView offerPriceText;

        public ProductViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.txtTitleProduct);
            cardView = itemView.findViewById(R.id.cvItemProduct);
            imageView = itemView.findViewById(R.id.imgProduct);
            typeIcon = itemView.findViewById(R.id.imgTypeProduct);
            offerText = itemView.findViewById(R.id.txtOffer);
            priceText = itemView.findViewById(R.id.txtPrice);
            offerPriceText = itemView.findViewById(R.id.txtOfferPrice);

        }

    }
}
