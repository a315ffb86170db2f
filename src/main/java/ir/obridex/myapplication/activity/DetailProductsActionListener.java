package ir.obridex.myapplication.activity;

import app.adapter.PdfAdapter;

/**
 * Opens the tapped PDF, titled with the product title. The position argument is not used.
 */
class DetailProductsActionListener implements PdfAdapter.PdfListener {
    final ProductDetailResponseListener host;

    DetailProductsActionListener(ProductDetailResponseListener productDetailResponseListener) {
        host = productDetailResponseListener;
    }

    @Override
    public void onPdfSelected(int position, String pdfPath) {
        host.owner.openPdf(pdfPath, 1, host.owner.productTitle, null);

    }
}
