/*
 * Binds product cards that show a title, a type icon, a discount badge, price text and a
 * Glide-loaded image, and sets a ProductClickListener on each card. Holders are recycled, so every
 * bind first hides the optional views and restores the original price background. It then turns on
 * only what this product needs. The part string picks the text for zero-price products and is
 * passed on when a card is tapped.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.model.ProductModel;

import java.util.ArrayList;

import app.ui.style.ViewStyler;

public class ProductAdapter2 extends RecyclerView.Adapter<ProductAdapter2.ProductViewHolder> {

    /**
     * Shared by all rows and refilled by ProductClickListener on each tap; it has no link to the
     * products list.
     */
    ArrayList<String> imageUrls = new ArrayList<>();
    Context context;
    private ArrayList<ProductModel> products;
    String part;

    public ProductAdapter2(Context context, ArrayList<ProductModel> products,String part) {
        this.context = context;
        this.products = products;
        this.part = part;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
        ViewStyler.apply((ViewGroup) itemView);
        return new ProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        ProductModel product = products.get(position);
        holder.titleView.setText(product.getTitle());
        holder.titleView.setSelected(true);

        // Types "1" and "2" both show the video icon and "3" the music icon. Any other value
        // hides the icon.
        holder.typeImageView.setVisibility(View.GONE);
        if (product.getType() != null) {
            if (product.getType().equals("1")) {
                holder.typeImageView.setVisibility(View.VISIBLE);
                holder.typeImageView.setImageResource(R.drawable.ic_video);

            } else if (product.getType().equals("2")) {
                holder.typeImageView.setVisibility(View.VISIBLE);
                holder.typeImageView.setImageResource(R.drawable.ic_video);

            } else if (product.getType().equals("3")) {
                holder.typeImageView.setVisibility(View.VISIBLE);
                holder.typeImageView.setImageResource(R.drawable.ic_music);

            }
        }


        // Reset before the checks below so a recycled holder keeps no badge, struck price or red
        // background from an earlier product.
        holder.offerView.setVisibility(View.GONE);
        holder.offerPriceView.setVisibility(View.GONE);
        holder.priceView.setBackground(holder.priceBackground);
        // A zero percent leaves the badge hidden. For 15, the text is the percent sign, 15, a
        // space and a fixed label.
        if (product.getOffPercent() != 0) {
            holder.offerView.setVisibility(View.VISIBLE);
            holder.offerView.setText("%" + product.getOffPercent() + " " + "تخفیف");

        }

        // An offPrice of -1 marks the product as unavailable, shown with a red background and a
        // fixed label instead of a price.
        if (product.getOffPrice() != null && product.getOffPrice().equals("-1")) {
            holder.priceView.setBackgroundColor(Color.parseColor("#F44336"));
            holder.priceView.setText("ناموجود");
        } else if (product.getOffPrice() != null && !product.getOffPrice().equals("0")) {
            holder.offerPriceView.setVisibility(View.VISIBLE);
            holder.offerPriceView.setText(String.format("%s%s",
                    NetworkUtil.formatPrice(Integer.valueOf(product.getPrice())),
                    context.getString(R.string.toman)));
            holder.priceView.setText(String.format("%s%s",
                    NetworkUtil.formatPrice(Integer.valueOf(product.getOffPrice())),
                    context.getString(R.string.toman)));

            // The strike-through flag is added, not toggled, so it stays set on this view across
            // binds; the view is hidden again at the start of each bind.
            holder.offerPriceView.setPaintFlags(holder.offerPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        } else if (product.getPrice() != null) {
            // When offPrice is null or 0, the plain price is formatted the same way with the toman
            // suffix.
            holder.priceView.setText(String.format("%s%s",
                    NetworkUtil.formatPrice(Integer.valueOf(product.getPrice())),
                    context.getString(R.string.toman)));
        }
         // Runs after the branches above, so a zero price always overwrites their text: blank for
         // the news and family parts, and a fixed free label otherwise. part must not be null
         // here.
         if (product.getPrice() != null && product.getPrice().equals("0")){
            if (part.equals("news") || part.equals("family") ) {
                holder.priceView.setText("");
            } else {
                holder.priceView.setText("رایگان");

            }
        }

        // The same fixed image shows while the image loads and if the load fails.
        Glide.with(context).load("https://media.example" + product.getImage()).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(holder.imageView);

        holder.cardView.setOnClickListener(new ProductClickListener(this, product, position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView, offerView, priceView, offerPriceView;
        private ImageView imageView, typeImageView;
        private CardView cardView;
        private FrameLayout priceLayout;
        private Drawable priceBackground;

        public ProductViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txtTitleProduct);
            cardView = itemView.findViewById(R.id.cvItemProduct);
            imageView = itemView.findViewById(R.id.imgProduct);
            typeImageView = itemView.findViewById(R.id.imgTypeProduct);
            offerView = itemView.findViewById(R.id.txtOffer);
            priceView = itemView.findViewById(R.id.txtPrice);
            offerPriceView = itemView.findViewById(R.id.txtOfferPrice);
            priceLayout = itemView.findViewById(R.id.fl_price);
            // Captured once per holder so that binds can restore it after the out-of-stock branch
            // replaces it with a solid color.
            priceBackground = priceView.getBackground();

        }
    }
}
