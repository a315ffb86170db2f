/*
 * Shows a ticket conversation as chat bubbles in a RecyclerView. Each message is styled by its
 * sender: a created-by value of "1" gives a left-to-right teal bubble with white text, and any
 * other value gives a right-to-left grey bubble with dark text. Glide loads the sender's avatar
 * and, when the message has a file, an attached picture, using the server base address plus the
 * stored paths.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.ChatModel;

import java.util.ArrayList;

import app.ui.style.ViewStyler;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {

    private Context context;
    private ArrayList<ChatModel.TicketsBean> messages;

    public ChatAdapter(ArrayList<ChatModel.TicketsBean> messages, Context context) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without being attached to the parent, because RecyclerView attaches
        // them itself; ViewStyler styles each row before the holder caches its views.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_chat_list, parent, false);
        ViewStyler.applyStyle((ViewGroup) itemView);
        return new ChatViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ChatViewHolder v, final int position) {
        ChatModel.TicketsBean message = messages.get(position);
        // Both branches set the direction and all three colours, so a recycled holder never keeps
        // the other sender's styling.
        if (message.getCreatedBy().equals("1")) {
            v.bubbleLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            v.contentLayout.setBackgroundColor(Color.parseColor("#6FCADC"));
            v.timeView.setTextColor(Color.parseColor("#FFFFFF"));
            v.messageView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            v.bubbleLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            v.contentLayout.setBackgroundColor(Color.parseColor("#E8E6E7"));
            v.timeView.setTextColor(Color.parseColor("#424242"));
            v.messageView.setTextColor(Color.parseColor("#424242"));
        }
        Glide.with(context).load("https://app-backend.example" + message.getProfileImage()).into(v.avatarView);
        // An empty filename means a text-only message and hides the picture. The filename must not
        // be null because equals is called on it. Visibility is set in both branches because
        // holders are reused.
        if (message.getFilename().equals("")) {
            v.imageView.setVisibility(View.GONE);
            v.messageView.setText(message.getMessage());
            v.timeView.setText(message.getCreatedAt());
        } else {
            v.messageView.setText(message.getMessage());
            v.imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load("https://app-backend.example" + message.getFilename()).into(v.imageView);
        }
        v.timeView.setText(message.getCreatedAt());

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Holds the row's views, which are looked up once when the row is inflated so binding does not
     * search the view tree again.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {

        private TextView messageView, timeView;
        private CircleImageView avatarView;
        private LinearLayout bubbleLayout, contentLayout;
        private ImageView imageView;

        public ChatViewHolder(View view) {
            super(view);
            messageView = view.findViewById(R.id.tv_text_chat);
            timeView = view.findViewById(R.id.tv_time_chat);
            bubbleLayout = view.findViewById(R.id.ll_chat);
            contentLayout = view.findViewById(R.id.ll_content_chat);
            avatarView = view.findViewById(R.id.iv_chat);
            imageView = view.findViewById(R.id.img_chat);
        }
    }
}
