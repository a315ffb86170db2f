/*
 * Lists comments in a RecyclerView, one card per comment. onBindViewHolder fills each card from
 * the comment at that position, colours the card by its rating and shows the first reply, if any,
 * under a fixed label. Tapping the card's answer view sends the comment id to the CommentListener
 * given to the constructor, by way of CommentClickListener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.style.ViewStyler;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.GetCommentModel;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    private Context context;
    private List<GetCommentModel.CommentsBean> comments;
    /**
     * Package-visible so CommentClickListener can reach it; it is called on every tap of an answer
     * view.
     */
    CommentListener listener;
    public CommentAdapter(List<GetCommentModel.CommentsBean> comments, Context context,CommentListener listener) {
        this.context = context;
        this.listener = listener;
        this.comments = comments;
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        GetCommentModel.CommentsBean bean = comments.get(position);
        holder.date.setText(bean.getCommentTime());
        holder.name.setText(bean.getCommenterName());
        holder.rate.setText(bean.getRate());
        // The rate text is parsed to a float and picks one of three card colours: 4 or more takes
        // the first, above 2 and below 4 the second, and 2 or less the third. So "4" takes the
        // first, "3" the second and "2" the third.
        if (Float.valueOf(bean.getRate()) >= 4)
            holder.cardView.setCardBackgroundColor(Color.parseColor("#009688"));
        else if (Float.valueOf(bean.getRate()) < 4 && Float.valueOf(bean.getRate()) > 2)
            holder.cardView.setCardBackgroundColor(Color.parseColor("#ffc107"));
        else
            holder.cardView.setCardBackgroundColor(Color.parseColor("#f44336"));
        holder.text.setText(bean.getContent());
        // Only the first reply is shown, and only when it has content. The else branch hides the
        // view again because a recycled holder may still show a reply from an earlier comment.
        if (bean.getReplayFor().size() != 0 && bean.getReplayFor().get(0).getContent() != null) {
            holder.adminComment.setVisibility(View.VISIBLE);
            holder.adminComment.setText("پاسخ مدیر: \n" + bean.getReplayFor().get(0).getContent());
        } else {
            holder.adminComment.setVisibility(View.GONE);
        }
        holder.title.setText(bean.getTitle());
        holder.answer.setOnClickListener(new CommentClickListener(this,bean));
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup group, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_show_comment, group, false);
        ViewStyler.applyTo((ViewGroup) view);
        return new CommentViewHolder(view);

    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Receives the id of the comment whose answer view was tapped, as a string.
     */
    public interface CommentListener {
        void select(String commentID);
    }


    public class CommentViewHolder extends RecyclerView.ViewHolder {
        private TextView rate, title, date, name, text, answer, adminComment;
        private CardView cardView;

        public CommentViewHolder(View view) {
            super(view);
            rate = view.findViewById(R.id.txtRate);
            title = view.findViewById(R.id.txtTitleComment);
            date = view.findViewById(R.id.txtDateComment);
            name = view.findViewById(R.id.txtNameComment);
            text = view.findViewById(R.id.txtTextComment);
            answer = view.findViewById(R.id.txtAnswer);
            adminComment = view.findViewById(R.id.txtAdminComment);
            cardView = view.findViewById(R.id.cardView4);
        }
    }
}
