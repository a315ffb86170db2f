/*
 * Reports a tap on a PDF row's status icon to the adapter's PdfListener. It passes the row
 * position and an absolute URL made by prefixing a fixed host to the stored file path; it starts
 * no download itself.
 */
package app.adapter;

import android.view.View;

import ir.obridex.myapplication.model.GetProductModel;

class PdfDownloadClickListener implements View.OnClickListener {

    final PdfAdapter adapter;
    final GetProductModel.episodesBean pdf;
    final int position;

    PdfDownloadClickListener(PdfAdapter adapter, int position, GetProductModel.episodesBean pdf) {
        this.adapter = adapter;
        this.position = position;
        this.pdf = pdf;
    }

    @Override
    public void onClick(View view) {

        adapter.listener.onPdfSelected(position, "https://clinic.example" + pdf.getPdfFile());

    }
}
