/*
 * Binds product listings to cards that show title, image, discount label and price. Tapping the
 * card opens DetailProductsActivity through ProductOpenListener. The add button goes through
 * AddProductClickListener to the caller's OnProductAddListener. The part string set at
 * construction changes the layout: for "learning" the holder constructor hides the add button, and
 * for "news" or "family" binding hides both the button and the price.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ui.style.ViewStyler;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.model.ListPro;

import java.util.ArrayList;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    /**
     * The inner ViewHolder constructor and ProductOpenListener both read part, so it must be set
     * before any holder is created.
     */
    String part;
    Context context;
    OnProductAddListener addListener;
    private ArrayList<ListPro.ProductsBean> products;

    public ProductAdapter(Context context, ArrayList<ListPro.ProductsBean> products, String part, OnProductAddListener addListener) {
        this.part = part;
        this.context = context;
        this.products = products;
        this.addListener = addListener;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_with_, parent, false);
        ViewStyler.apply((ViewGroup) view);
        ProductViewHolder holder = new ProductViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        ListPro.ProductsBean product = products.get(position);

        holder.titleText.setText(product.getTitle());

        // offPercent is an int. The %d then a literal %% renders 15 as "15%" followed by the fixed
        // word.
        if (product.getOffPercent() != 0) {
            holder.offerText.setVisibility(View.VISIBLE);
            holder.offerText.setText(String.format("%d%% تخفیف", product.getOffPercent()));
        } else {
            holder.offerText.setVisibility(View.GONE);
        }

        // The discount layout is chosen by offPrice, not offPercent. Any value other than "0"
        // shows the list price struck through and offPrice as the main price, for example price
        // "50000" with offPrice "40000". getOffPrice() must not be null, or equals throws.
        if (!product.getOffPrice().equals("0")) {
            holder.offerPriceText.setVisibility(View.VISIBLE);
            holder.offerPriceText.setText(String.format("%s%s",
                    NetworkUtil.formatPrice(Integer.valueOf(product.getPrice())),
                    context.getString(R.string.toman)));
            holder.priceText.setText(String.format("%s%s",
                    NetworkUtil.formatPrice(Integer.valueOf(product.getOffPrice())),
                    context.getString(R.string.toman)));
            holder.offerPriceText.setPaintFlags(holder.offerPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.offerPriceText.setVisibility(View.GONE);
            // Without a discount, price "-1" and price "0" each map to a fixed label, and any
            // other value is parsed and formatted. A null price leaves priceText as the previous
            // bind set it.
            if (product.getPrice() != null) {
                if (product.getPrice().equals("-1")) {
                    holder.priceText.setText("ناموجود");
                } else if (product.getPrice().equals("0")) {
                    holder.priceText.setText("رایگان");
                } else
                    holder.priceText.setText(String.format("%s%s",
                            NetworkUtil.formatPrice(Integer.valueOf(product.getPrice())),
                            context.getString(R.string.toman)));
            }

        }

        // && binds tighter than ||, so this reads as (part is non-null and equals "news") or part
        // equals "family". Views hidden here are never made visible again in bind, but part is
        // fixed per adapter, so every row takes the same path.
        if (part != null && part.equals("news") || part.equals("family")) {
            holder.addButton.setVisibility(View.GONE);
            holder.priceText.setVisibility(View.GONE);
        }

        // The no_image drawable shows while the image loads and also replaces it if loading fails.
        Glide.with(context).load("https://shop.example" + product.getImage()).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(holder.imageView);

        holder.cardView.setOnClickListener(new ProductOpenListener(this, product));

        // The holder is passed so the listener can swap the add button for the progress bar on
        // tap.
        holder.addButton.setOnClickListener(new AddProductClickListener(this, holder, product));


    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * The adapter's creator implements this interface to receive the product id from each add tap.
     */
    public interface OnProductAddListener {
        void onProductAdd(String productID);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        /**
         * Package-private because AddProductClickListener toggles addButton and progressBar
         * directly.
         */
        ImageButton addButton;
        ProgressBar progressBar;
        private TextView titleText;
        private ImageView imageView;
        private TextView offerText;
        private TextView priceText;
        private TextView offerPriceText;
        private CardView cardView;

        /**
         * As a non-static inner class, the holder reads the enclosing adapter's part. For
         * "learning", the add button is hidden once at creation, and bind never shows it again.
         */
        public ProductViewHolder(final View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pbBuyProduct);
            addButton = itemView.findViewById(R.id.imgAddListProduct);
            if (part.equals("learning")) {
                addButton.setVisibility(View.GONE);
            }
            titleText = itemView.findViewById(R.id.txtTitleProduct);
            cardView = itemView.findViewById(R.id.cvItemProduct);
            imageView = itemView.findViewById(R.id.imgProduct);
            offerText = itemView.findViewById(R.id.txtOffer);
            priceText = itemView.findViewById(R.id.txtPrice);
            offerPriceText = itemView.findViewById(R.id.txtOfferPrice);
        }
    }
}
