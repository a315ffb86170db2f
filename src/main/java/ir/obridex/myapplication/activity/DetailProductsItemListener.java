package ir.obridex.myapplication.activity;

import app.adapter.PdfAdapter;

/**
 * Downloads and opens the tapped PDF, refreshing the product's PDF list. The position argument
 * is not used.
 */
class DetailProductsItemListener implements PdfAdapter.PdfListener {
    final ProductDetailResponseListener host;

    DetailProductsItemListener(ProductDetailResponseListener productDetailResponseListener) {
        host = productDetailResponseListener;
    }

    @Override
    public void onPdfSelected(int position, String pdfPath) {
        host.owner.downloadAndOpen(pdfPath, 1, host.owner.pdfAdapter, null);

    }
}
