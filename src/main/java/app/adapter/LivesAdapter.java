/*
 * Lists live items in a RecyclerView. Each row shows an image loaded with Glide from the server
 * base plus its path, a title and a description. Tapping a row hands the item to
 * LiveClickListener, which reads the package-visible context field to open the item's link.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.LivesModel;

import java.util.List;

import app.ui.style.ViewStyler;

public class LivesAdapter extends RecyclerView.Adapter<LivesAdapter.LivesViewHolder> {

    Context context;
    private List<LivesModel.LivesItem> lives;

    public LivesAdapter(List<LivesModel.LivesItem> lives, Context context) {
        this.context = context;
        this.lives = lives;
    }

    @Override
    public LivesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_lives, parent, false);
        // ViewStyler styles each row right after inflation and before the holder caches its views.
        ViewStyler.applyStyle((ViewGroup) itemView);
        return new LivesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final LivesViewHolder v, final int position) {
        LivesModel.LivesItem item = lives.get(position);
        Glide.with(context).load("https://app-backend.example" + item.getImage()).into(v.imageView);
        v.titleView.setText(item.getTitle());
        v.descriptionView.setText(item.getDescription());
        // A new listener on every bind keeps a recycled row from opening the link of the item it
        // showed before.
        v.itemView.setOnClickListener(new LiveClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return lives.size();
    }

    /**
     * Caches the row's image view and two text views once per inflated row.
     */
    public class LivesViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView titleView, descriptionView;

        public LivesViewHolder(View view) {
            super(view);
            descriptionView = view.findViewById(R.id.tv_description_live);
            titleView = view.findViewById(R.id.tv_title_live);
            imageView = view.findViewById(R.id.img_live);
        }
    }
}
