/*
 * Shows a list of key and value pairs, one CPropItem per row, with the title in the key view and
 * the value in the value view. Rows have no click handling; binding only sets the two texts.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.CPropItem;

import java.util.ArrayList;

import app.ui.style.ViewStyler;

public class CustomPropertyAdapter extends RecyclerView.Adapter<CustomPropertyAdapter.CustomPropertyViewHolder> {

    /**
     * Stored by reference, so a caller that adds or removes items must notify the adapter to keep
     * getItemCount and binds in step.
     */
    private ArrayList<CPropItem> items;
    private Context context;

    public CustomPropertyAdapter(ArrayList<CPropItem> items, Context context) {
        this.context = context;
        this.items = items;
    }

    @Override
    public CustomPropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_custom_property_profile, parent, false);
        // The item layout's root must be a ViewGroup for this cast to succeed.
        ViewStyler.apply((ViewGroup) itemView);
        return new CustomPropertyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomPropertyViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, so this lookup stays in range
        // while the list and the adapter agree.
        CPropItem item = items.get(position);
        holder.keyView.setText(item.getTitle());
        holder.valueView.setText(item.getValue());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CustomPropertyViewHolder extends RecyclerView.ViewHolder {
        private TextView keyView;
        private TextView valueView;

        public CustomPropertyViewHolder(View itemView) {
            super(itemView);
            keyView = itemView.findViewById(R.id.txtKey);
            valueView = itemView.findViewById(R.id.txtValue);
        }
    }
}
