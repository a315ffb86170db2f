/*
 * Shows saved addresses in a RecyclerView, one row per AddressesBean, with the receiver name and
 * the full address text. Each bind attaches three click listeners built from the adapter and that
 * row's bean. The edit and delete listeners report back through the single AddressActionListener
 * given to the constructor. The list is stored by reference, not copied, so a caller that changes
 * it must notify the adapter to keep getItemCount and binds in step.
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

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.ListAddressModel;

import java.util.ArrayList;

import app.ui.style.ViewStyler;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    /**
     * Package-private so the click listener classes in this package can reach the context and the
     * callback.
     */
    Context context;
    AddressActionListener listener;
    private ArrayList<ListAddressModel.AddressesBean> addresses;

    public AddressAdapter(Context context, ArrayList<ListAddressModel.AddressesBean> addresses, AddressActionListener listener) {
        this.context = context;
        this.addresses = addresses;
        this.listener = listener;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_list_address, parent, false);
        // The cast requires the inflated layout's root to be a ViewGroup; otherwise it throws
        // ClassCastException.
        ViewStyler.apply((ViewGroup) itemView);
        return new AddressViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        ListAddressModel.AddressesBean item = addresses.get(position);

        // A fixed label is prefixed to the receiver name, and string concatenation turns a null
        // name into the text null.
        holder.deliverPersonView.setText("تحویل گیرنده :" + item.getDeliverPerson());
        holder.fullAddressView.setText(item.getAddress());


        holder.addressLayout.setOnClickListener(new AddressClickListener(this, item));

        holder.editButton.setOnClickListener(new AddressEditClickListener(this, item));

        holder.deleteButton.setOnClickListener(new AddressDeleteClickListener(this, item));
    }


    @Override
    public int getItemCount() {
        return addresses.size();
    }


    public interface AddressActionListener {
        void onAddressAction(String addressesID, String deliverPerson, String postalCode, String cityID, String provinceID, String address);
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        private TextView fullAddressView, deliverPersonView;
        private ImageView deleteButton, editButton;
        LinearLayout addressLayout;

        public AddressViewHolder(View itemView) {
            super(itemView);

            fullAddressView = itemView.findViewById(R.id.txtFullAddress);
            deliverPersonView = itemView.findViewById(R.id.txtDeliverPerson);
            editButton = itemView.findViewById(R.id.img_edit_address);
            deleteButton = itemView.findViewById(R.id.img_del_address);
            addressLayout = itemView.findViewById(R.id.llAddress);

        }
    }
}
