/*
 * Opens a PDF for reading without saving it: WebViewActivity is started with an online
 * document-viewer address that wraps the file's absolute URL. The new-task flag lets the start
 * work even when the adapter's context is not an Activity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import ir.obridex.myapplication.activity.WebViewActivity;
import ir.obridex.myapplication.model.GetProductModel;

class PdfOpenClickListener implements View.OnClickListener {

    final PdfAdapter adapter;
    final GetProductModel.episodesBean pdf;

    PdfOpenClickListener(PdfAdapter adapter, GetProductModel.episodesBean pdf) {
        this.adapter = adapter;
        this.pdf = pdf;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(adapter.context, WebViewActivity.class);
        intent.putExtra("url", "https://docs.google.com/viewerng/viewer?url=https://clinic.example" + pdf.getPdfFile());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);

    }
}
