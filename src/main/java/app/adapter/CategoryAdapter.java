/*
 * Shows categories as titled rows. Tapping a row hands the category to CategoryClickListener,
 * which opens ListProductActivity using this adapter's context and part. The adapter forwards the
 * same part string unchanged for every row, so all lists opened from one adapter share it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.style.ViewStyler;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.HomeModel;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * Package-private because CategoryClickListener reads context and part directly.
     */
    Context context;
    String part;
    private ArrayList<HomeModel.CategoriesBean> categories;

    public CategoryAdapter(Context context, ArrayList<HomeModel.CategoriesBean> categories, String part) {
        this.part = part;
        this.context = context;
        this.categories = categories;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        ViewStyler.apply((ViewGroup) view);
        CategoryViewHolder holder = new CategoryViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        HomeModel.CategoriesBean category = categories.get(position);
        holder.titleText.setText(category.getTitle());
        // A new listener per bind ties the click to the category now bound, not to the one a
        // recycled holder showed before.
        holder.layout.setOnClickListener(new CategoryClickListener(this, category));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;

        private LinearLayout layout;

        public CategoryViewHolder(final View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.txt_shope_categori);
            layout = itemView.findViewById(R.id.relytev_item_categori);
        }
    }
}
