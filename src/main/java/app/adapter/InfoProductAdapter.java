/*
 * Shows a product's attributes as rows of name and value text, one AttributesBean per row, with no
 * click handling.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.InfoProductModel;

import java.util.ArrayList;
import java.util.List;

public class InfoProductAdapter extends RecyclerView.Adapter<InfoProductAdapter.InfoProductViewHolder> {

    private Context context;
    /**
     * Declared as a List although the constructor takes an ArrayList; the constructor stores that
     * reference rather than a copy.
     */
    private List<InfoProductModel.AttributesBean> attributes;

    public InfoProductAdapter(Context context, ArrayList<InfoProductModel.AttributesBean> attributes) {
        this.context = context;
        this.attributes = attributes;
    }

    @Override
    public InfoProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_info_product, parent, false);
        // Unlike the other adapters here, this one returns the inflated row without ViewStyler
        // styling.
        return new InfoProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InfoProductViewHolder holder, int position) {
        InfoProductModel.AttributesBean item = attributes.get(position);
        // The attribute name goes to the title view and its value goes to the value view.
        holder.titleView.setText(item.getAttribute());
        holder.valueView.setText(item.getValue());
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }

    public class InfoProductViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView valueView;

        public InfoProductViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txtTitle);
            valueView = itemView.findViewById(R.id.txtValue);

        }
    }
}
