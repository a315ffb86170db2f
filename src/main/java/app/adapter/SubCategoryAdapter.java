/*
 * Lists subcategories by title only, one CategoriesBean per row. Each bind sets a
 * SubCategoryClickListener on the row layout, and that listener reads this adapter's context and
 * part to open the product list for the subcategory.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.ListPro;

import java.util.List;

import app.ui.style.ViewStyler;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> {

    /**
     * Package-private so SubCategoryClickListener can read them. part is never displayed in rows;
     * it is only passed on with each tap.
     */
    String part;
    Context context;
    private List<ListPro.CategoriesBean> categories;

    public SubCategoryAdapter(Context context, List<ListPro.CategoriesBean> categories,String part) {
        this.part = part;
        this.context = context;
        this.categories = categories;
    }

    @Override
    public SubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_sub_cat, parent, false);
        // The row layout's root must be a ViewGroup for this cast to succeed.
        ViewStyler.apply((ViewGroup) itemView);
        return new SubCategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SubCategoryViewHolder holder, int position) {
        ListPro.CategoriesBean item = categories.get(position);

        // A fresh listener on each bind ties the click to this row's bean, because holders are
        // reused for other positions.
        holder.layout.setOnClickListener(new SubCategoryClickListener(this, item));

        holder.titleView.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private LinearLayout layout;

        public SubCategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txtTitleSubCat);
            layout = itemView.findViewById(R.id.llCatItem);

        }
    }
}
