/*
 * Lists PDF attachments of a product, marking each row downloaded or not by checking for a local
 * copy under the app's download directory. The type string switches between a learning style and a
 * numbered style. The learning style hides the number and shows a PDF icon. Each row gets two
 * listeners. The preview icon opens the file online through PdfOpenClickListener. The status icon
 * reports the position and full file URL to PdfListener through PdfDownloadClickListener.
 */
package app.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.style.ViewStyler;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.GetProductModel;

import java.io.File;
import java.util.ArrayList;

public class PdfAdapter extends RecyclerView.Adapter<PdfAdapter.PdfViewHolder> {

    PdfListener listener;
    Context context;
    private ArrayList<GetProductModel.episodesBean> pdfList;
    private String type;

    public PdfAdapter(ArrayList<GetProductModel.episodesBean> pdfList, Context context, String type, PdfListener listener) {
        this.context = context;
        this.type = type;
        this.pdfList = pdfList;
        this.listener = listener;
    }

    @Override
    public PdfAdapter.PdfViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_episode_pdf, parent, false);
        ViewStyler.apply((ViewGroup) view);

        return new PdfAdapter.PdfViewHolder(view);

    }

    @Override
    public void onBindViewHolder(PdfAdapter.PdfViewHolder holder, final int position) {

        final GetProductModel.episodesBean pdf = pdfList.get(position);

        // Downloaded files are stored under the last 9 characters of their path
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/hakim/library/" + pdf.getPdfFile().substring(pdf.getPdfFile().length() - 9));

        // The file is checked on every bind, so a copy saved after a download shows the downloaded
        // icon at the next rebind. There is no guard here, unlike the episode list. A path shorter
        // than 9 characters throws from substring: length 5 gives start index -4.
        if (file.exists()) {
            holder.iconView.setImageResource(R.drawable.downloaded_doc);
        } else {
            holder.iconView.setImageResource(R.drawable.ic_download);
        }

        // equals is called on the field, so a null type throws. Any value other than "learning"
        // shows 1-based numbers, so position 0 shows "1".
        if (type.equals("learning")) {
            holder.numberText.setVisibility(View.INVISIBLE);
            holder.downloadIcon.setImageResource(R.drawable.ic_pdf);
        } else {
            holder.numberText.setText(position + 1 + "");
        }

        holder.titleText.setText(pdf.getTitle());
        holder.pdfIcon.setOnClickListener(new PdfOpenClickListener(this, pdf));
        holder.iconView.setOnClickListener(new PdfDownloadClickListener(this, position, pdf));
    }

    @Override
    public int getItemCount() {
        return pdfList.size();
    }

    public interface PdfListener {
        /**
         * pdfId receives the adapter position. fileUrl is the absolute address made by prefixing a
         * fixed host to the stored path.
         */
        void onPdfSelected(int pdfId, String fileUrl);
    }

    public class PdfViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private LinearLayout topLayout;
        private ImageView pdfIcon;
        private CardView cardView;
        private ImageView iconView;
        private TextView numberText;
        private ImageView downloadIcon;

        public PdfViewHolder(View itemView) {
            super(itemView);

            topLayout = itemView.findViewById(R.id.v_top);
            cardView = itemView.findViewById(R.id.card);
            titleText = itemView.findViewById(R.id.txt_title);
            numberText = itemView.findViewById(R.id.txt_num);
            iconView = itemView.findViewById(R.id.img_icon);
            downloadIcon = itemView.findViewById(R.id.imageView24);
            pdfIcon = itemView.findViewById(R.id.imgShowPdf);
        }

    }
}
