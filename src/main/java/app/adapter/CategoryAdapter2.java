/*
 * Lists top-level categories, and each row shows a title and a Glide-loaded image. The part string
 * given at construction is never displayed. CategoryClickListener2 only hands it on when a row is
 * tapped, so every row in one adapter opens product lists under the same part.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.CatModel;

import java.util.List;

import app.ui.style.ViewStyler;

public class CategoryAdapter2 extends RecyclerView.Adapter<CategoryAdapter2.CategoryViewHolder> {

    /**
     * Package-private so CategoryClickListener2 can read the part and the context.
     */
    String part;
    Context context;
    private List<CatModel.CategoriesBean> categories;

    public CategoryAdapter2(List<CatModel.CategoriesBean> categories, Context context, String part) {
        this.part = part;
        this.context = context;
        this.categories = categories;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_cat, parent, false);
        ViewStyler.apply((ViewGroup) itemView);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        CatModel.CategoriesBean item = categories.get(position);

        // The bean's image value is appended to a fixed media host prefix to form the URL. Glide
        // cancels any earlier load into the same recycled ImageView.
        Glide.with(context).load("https://media.example" + item.getImage()).into(holder.imageView);

        // A new listener is made on each bind so the click is tied to this row's bean, because
        // holders are reused for other positions.
        holder.layout.setOnClickListener(new CategoryClickListener2(this, item));

        holder.titleView.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private LinearLayout layout;
        private ImageView imageView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txtTitleCat);
            layout = itemView.findViewById(R.id.llCatItem);
            imageView = itemView.findViewById(R.id.imgCat);
        }
    }
}
