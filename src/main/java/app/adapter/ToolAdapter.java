/*
 * Lists tool services as cards in a RecyclerView, each with a name and an icon. Card taps go
 * through ServiceClickListener, which reads the package-visible context field.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.RequestedServices;

import java.util.List;

import app.ui.style.ViewStyler;

public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ToolViewHolder> {

    Context context;
    private List<RequestedServices> services;

    public ToolAdapter(List<RequestedServices> services, Context context) {
        this.context = context;
        this.services = services;
    }

    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_list_tools, parent, false);
        ViewStyler.applyStyle((ViewGroup) itemView);
        return new ToolViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ToolViewHolder v, final int position) {
        RequestedServices service = services.get(position);
        v.titleView.setText(service.getServiceName());
        // The service's quantity value is used directly as a drawable resource id, so it must hold
        // a drawable resource id for the icon to show.
        v.logoView.setImageResource(service.getQuantity());
        // Setting the listener on each bind replaces the one from a recycled card, so taps follow
        // the service now shown.
        v.cardView.setOnClickListener(new ServiceClickListener(this, service));
    }


    @Override
    public int getItemCount() {
        return services.size();
    }

    /**
     * Caches the card, title and icon views once per inflated row.
     */
    public class ToolViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView logoView;
        private CardView cardView;

        public ToolViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.txt);
            cardView = view.findViewById(R.id.card);
            logoView = view.findViewById(R.id.logo);
        }
    }
}
