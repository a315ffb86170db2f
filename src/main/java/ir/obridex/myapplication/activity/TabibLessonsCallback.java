/*
 * Fills the course screen of TabibProductsActivity from the parsed lessons answer. With status 200
 * it shows any server message and sets the price. It then stores progress and final-exam state,
 * swaps the pager for the media player and starts playback, reveals the content, marks a course
 * already bought and rebuilds the list of licence examples. Any other status only sends a report.
 * Network errors report and toast, and the loader is hidden on every path.
 */
package ir.obridex.myapplication.activity;

import android.view.View;
import android.widget.Toast;

import com.androidnetworking.interfaces.ParsedRequestListener;

import com.androidnetworking.error.ANError;

import app.adapter.ProductAdapter2;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.model.ProductModel;
import ir.obridex.myapplication.model.TabibShoModel;

class TabibLessonsCallback implements ParsedRequestListener<TabibShoModel> {
    final TabibProductsActivity activity;
    final LoadingDialog loader;
    TabibLessonsCallback(final TabibProductsActivity activity, final LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(final TabibShoModel tabibShoModel) {
        if (tabibShoModel.getStatus() == 200) {
            if (tabibShoModel.getMsg() != null && !tabibShoModel.getMsg().equals("")) {
                Toast.makeText(this.activity, "" + tabibShoModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
            // Price is a numeric string: "0" shows the free label and hides the currency label.
            // Any other value is parsed and formatted, e.g. "250000" goes to formatPrice as
            // 250000, and the old-price line is hidden.
            if (tabibShoModel.getPrice().equals("0")) {
                this.activity.priceText.setText(activity.getString(R.string.free));
                this.activity.findViewById(R.id.txt_toman).setVisibility(View.GONE);
            }
            else {
                this.activity.priceText.setText(NetworkUtil.formatPrice(Integer.valueOf(tabibShoModel.getPrice())));
                this.activity.lastPriceText.setVisibility(View.GONE);
            }
            // levelPassed is parsed as a whole number and kept as pendingIndex on the activity.
            this.activity.pendingIndex = Integer.parseInt(tabibShoModel.getLevelPassed());
            // Only the exact string "1" opens the final exam, as on the intro screen.
            this.activity.isCoursePassed = "1".equals(tabibShoModel.getFinalExam());
            this.activity.viewPager.setVisibility(View.GONE);
            this.activity.mediaPlayer.setVisibility(View.VISIBLE);
            this.activity.playMedia(tabibShoModel.getVideo(), "", tabibShoModel.getImage());
            this.activity.description = "" + tabibShoModel.getDescription();
            this.activity.lessonContent.setVisibility(View.GONE);
            this.activity.contentLayout.setVisibility(View.VISIBLE);
            this.activity.loadingView.setVisibility(View.GONE);
            // Any non-zero buy value marks the user as enrolled. The old-price line is reused to
            // say so and the buy button area is hidden, whatever the price branch did above.
            if (tabibShoModel.getBuy() != 0) {
                this.activity.lastPriceText.setVisibility(View.VISIBLE);
                this.activity.lastPriceText.setText("شما دانشجوی این دوره هستید");
                this.activity.buyButtonLayout.setVisibility(View.GONE);
            }
            // Cleared first so a repeated response replaces the list instead of adding to it; each
            // licence example becomes a ProductModel that holds only its title, price and example
            // file, with the rest left blank, null or zero.
            this.activity.productList.clear();
            for (int i = 0; i < tabibShoModel.getLicenseExample().size(); ++i) {
                final ProductModel productModel = new ProductModel("", "", "", "", tabibShoModel.getLicenseExample().get(i).getTitle(), tabibShoModel.getLicenseExample().get(i).getPrice(), null, "", "", tabibShoModel.getLicenseExample().get(i).getExampleFile(), 0, "", "");
                this.activity.productList.add(productModel);
            }
            this.activity.episodeAdapter = new ProductAdapter2(this.activity, this.activity.productList, this.activity.part);
            this.activity.similarProductsList.setAdapter(this.activity.episodeAdapter);
        }
        else {
            this.activity.sendReport("get-tabib-lessons", "" + tabibShoModel.getStatus(), tabibShoModel.getMsg() + "" + "onResponse");
        }
        this.loader.hide();
    }

    @Override
    public void onError(final ANError anError) {
        this.activity.sendReport("get-tabib-lessons", "" + anError.getErrorCode(), "" + anError.getMessage());
        MyApplication.getInstance().showToast(this.activity, this.activity.getString(R.string.network_connection_fail));
        this.loader.hide();
    }
}
