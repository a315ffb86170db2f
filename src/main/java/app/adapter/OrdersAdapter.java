/*
 * Shows Orders entries as rows with a name and a drawable image. Tapping a row opens
 * ListProductActivity through OrderClickListener. Unlike the other adapters in this package, it
 * inflates rows without passing them through ViewStyler.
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
import ir.obridex.myapplication.model.Orders;

import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.OrdersViewHolder> {

    Context context;
    String part;
    private List<Orders> orders;

    public OrdersAdapter(Context context, List<Orders> orders, String part) {
        this.part = part;
        this.context = context;
        this.orders = orders;
    }

    @Override
    public OrdersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use item_category_list, and the clickable area is the LinearLayout with id
        // llAddress.
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_list, parent, false);
        OrdersViewHolder holder = new OrdersViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(OrdersViewHolder holder, int position) {
        Orders order = orders.get(position);
        holder.titleText.setText(order.getName());
        // The image is a Drawable already held by the model and is set directly, with no network
        // load.
        holder.imageView.setImageDrawable(order.getImage());
        // OrderClickListener reads this adapter's package-private context and part when the row is
        // tapped.
        holder.layout.setOnClickListener(new OrderClickListener(this, order));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public class OrdersViewHolder extends RecyclerView.ViewHolder {


        LinearLayout layout;
        private TextView titleText;
        private ImageView imageView;

        public OrdersViewHolder(final View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imgLayoutMain);
            titleText = itemView.findViewById(R.id.txtLayoutMain);
            layout = itemView.findViewById(R.id.llAddress);
        }
    }
}
