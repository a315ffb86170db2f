/*
 * Turns the product detail JSON into the whole detail screen of DetailProductsActivity. Gson
 * parses the reply into GetProductModel. On status 200 the listener sets views and writes fields
 * such as episodeAccess, shareUrl, purchaseUrl, description, fileName, pdfAdapter, mediaList and
 * products back into the activity. Most branches are keyed on the activity's part string:
 * learning, library, shop, paper_book, news or family. Order matters because later steps overwrite
 * earlier ones: the two unavailable checks run after the buy and price branches, so their labels
 * win. Any other status shows only the generic network-failure toast.
 */
package ir.obridex.myapplication.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.google.gson.Gson;

import app.adapter.PdfAdapter;
import app.adapter.ProductAdapter2;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.customView.chipcloud.ChipCloud;
import ir.obridex.myapplication.customView.chipcloud.FlowLayout;
import ir.obridex.myapplication.model.GetProductModel;
import ir.obridex.myapplication.model.ProductModel;

import me.relex.circleindicator.CircleIndicator;

class ProductDetailResponseListener implements Response.Listener<String> {
    /**
     * Every view and field used below is read from this activity, so its views must be bound
     * before a reply arrives.
     */
    final DetailProductsActivity owner;

    ProductDetailResponseListener(DetailProductsActivity detailProductsActivity) {
        this.owner = detailProductsActivity;
    }

    @Override
    public void onResponse(String response) {

        Log.d("Response", response);

        final Gson gson = new Gson();
        final GetProductModel resultModel = gson.fromJson(response, GetProductModel.class);

        if (resultModel.getStatus() == 200) {

            // Only the learning section reacts to availability. A null isAvailable, or the value
            // "0", does not call loadEpisodes.
            if (this.owner.part.equals("learning") && resultModel.getProduct().getIsAvailable() != null && !resultModel.getProduct().getIsAvailable().equals("0")) {
                // loadEpisodes is triggered only here, so parts other than learning never load
                // episodes from this listener.
                this.owner.loadEpisodes();
            }

            // Prices arrive as strings. Only the exact string "0" marks the product free, so "-1"
            // and every other value leave episodeAccess false.
            if (resultModel.getProduct().getPrice().equals("0"))
                this.owner.episodeAccess = true;
            else
                this.owner.episodeAccess = false;


            this.owner.productTitle.setText(resultModel.getProduct().getTitle());

            this.owner.shareUrl = resultModel.getShareUrl();

            // The exam button is only ever made visible. A learning product whose hasExam is not
            // "1" leaves the button as the layout set it.
            if (this.owner.part.equals("learning") && resultModel.getProduct().getHasExam().equals("1")) {
                this.owner.startExamButton.setVisibility(View.VISIBLE);
            }

            // Library products of type "1" with a non-null episode list show that list through a
            // PdfAdapter, whose actions go to DetailProductsActionListener with this listener as
            // owner.
            if (this.owner.part.equals("library") && resultModel.getProduct().getType().equals("1") && resultModel.getEpisodes() != null) {
                this.owner.episodeRecycler.setVisibility(View.VISIBLE);
                this.owner.pdfAdapter = new PdfAdapter(resultModel.getEpisodes(), this.owner.getApplicationContext(), this.owner.part, new DetailProductsActionListener(this));
                this.owner.episodeRecycler.setAdapter(this.owner.pdfAdapter);
            }

            this.owner.purchaseUrl = resultModel.getProduct().getLink();


            // Product variants shown as selectable chips
            if (this.owner.part.equals("shop") && resultModel.getProduct().getDynamics().size() > 1) {
                // A shop product needs at least two variants; a single entry shows no chip card.
                // The cloud is built empty in single-select mode, and then one chip per variant is
                // added in list order, so chip i lines up with getDynamics().get(i).
                this.owner.attrCard.setVisibility(View.VISIBLE);
                final ChipCloud.Builder chipCloudBuilder = new ChipCloud.Builder();
                chipCloudBuilder.chipCloud(this.owner.chipCloud);
                chipCloudBuilder.gravity(FlowLayout.Gravity.RIGHT);
                chipCloudBuilder.labels(new String[0]);
                chipCloudBuilder.mode(ChipCloud.Mode.SINGLE);
                chipCloudBuilder.chipListener(new ProductChipListener(this, resultModel));
                chipCloudBuilder.build();

                for (int i = 0; i < resultModel.getProduct().getDynamics().size(); i++) {
                    this.owner.chipCloud.addChip(resultModel.getProduct().getDynamics().get(i).getDataValue());
                }
            }

            // The basket badge is shown only for a positive count; zero leaves it as the layout
            // set it.
            if (resultModel.getCartCount() > 0) {
                final TextView textView = this.owner.findViewById(R.id.txtCountBasket);
                textView.setVisibility(View.VISIBLE);
                textView.setText(String.valueOf(resultModel.getCartCount()));
            }

            // News and family items take the product content as description. They hide the price
            // and buy areas and show the seen count and short description instead. Every other
            // part goes through the price logic.
            if (!this.owner.part.equals("news") && !this.owner.part.equals("family")) {
                this.owner.description = resultModel.getProduct().getDescription();

                // A non-"0" offPrice means a discount: the offer price becomes the main price and
                // the original price is shown struck through with the toman suffix. For example,
                // price "50000", offPrice "40000" and offPercent "20" give a main price of 40000,
                // a struck 50000 and a "20%" badge.
                if (!resultModel.getProduct().getOffPrice().equals("0")) {
                    this.owner.lastPrice.setVisibility(View.VISIBLE);
                    this.owner.textOfferCard.setVisibility(View.VISIBLE);
                    this.owner.offer.setText(resultModel.getProduct().getOffPercent() + "%");
                    this.owner.price.setText(NetworkUtil.formatPrice(Integer.valueOf(resultModel.getProduct().getOffPrice())));
                    this.owner.lastPrice.setText(NetworkUtil.formatPrice(Integer.valueOf(resultModel.getProduct().getPrice())) + this.owner.getString(R.string.toman));
                    this.owner.lastPrice.setPaintFlags(this.owner.lastPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    // With no discount, price "0" shows the free label and hides the toman unit.
                    // Any other price is formatted, and the struck-through old price is hidden.
                    if (resultModel.getProduct().getPrice().equals("0")) {
                        this.owner.price.setText(this.owner.getString(R.string.free));
                        this.owner.findViewById(R.id.txt_toman).setVisibility(View.GONE);
                    } else {
                        this.owner.price.setText(NetworkUtil.formatPrice(Integer.valueOf(resultModel.getProduct().getPrice())));
                        this.owner.lastPrice.setVisibility(View.GONE);
                    }
                }
            } else {
                this.owner.description = resultModel.getProduct().getContent();
                this.owner.priceLayout.setVisibility(View.GONE);
                this.owner.seenCountText.setText("تعداد بازدید: " + resultModel.getProduct().getSeenCount());
                this.owner.shortDescription.setVisibility(View.VISIBLE);
                this.owner.shortDescription.setText(resultModel.getProduct().getDescription());
                this.owner.buyLayout.setVisibility(View.GONE);
            }

            // When buy is "1", the item counts as already bought and each part reacts differently;
            // otherwise the else branch handles the not-bought case.
            if (resultModel.getBuy().equals("1")) {
                // A bought library item turns the buy button into a view button tagged "bought"
                // and keeps fileName in the activity. A type "1" item hides the buy area
                // altogether.
                if (this.owner.part.equals("library")) {
                    this.owner.priceLayout.setVisibility(View.GONE);
                    this.owner.buyButtonText.setText("نمایش");
                    this.owner.buyButtonText.setTag("bought");
                    if (this.owner.part.equals("library") && resultModel.getProduct().getType().equals("1"))
                        this.owner.buyLayout.setVisibility(View.GONE);
                    this.owner.fileName = resultModel.getProduct().getFileName();
                } else if (this.owner.part.equals("learning")) {
                    // A bought learning course shows its episode list and prefers the product's
                    // own video file over the first media entry.
                    this.owner.episodeRecycler.setVisibility(View.VISIBLE);
                    if (resultModel.getProduct().getFileName() != null && !resultModel.getProduct().getFileName().equals("")) {
                        this.owner.pager.setVisibility(View.GONE);
                        this.owner.mediaPlayer.setVisibility(View.VISIBLE);
                        this.owner.setupVideo("https://content.example" + resultModel.getProduct().getFileName(), resultModel.getProduct().getTitle(), "https://content.example" + resultModel.getProduct().getMainImage());
                    } else {
                        // An empty media list leaves the pager as it is. With
                        // no file name, a first entry of type 3 still opens the player on that entry.
                        if (!resultModel.getMedia().isEmpty() && resultModel.getMedia().get(0).getType() == 3) {
                            this.owner.pager.setVisibility(View.GONE);
                            this.owner.mediaPlayer.setVisibility(View.VISIBLE);
                            this.owner.setupVideo("https://content.example" + resultModel.getMedia().get(0).getFileName(), resultModel.getProduct().getTitle(), "https://content.example" + resultModel.getProduct().getMainImage());
                        }
                    }
                    // For a paid course, the price area is replaced by a fixed enrolled message,
                    // and the unit, offer card and old price are hidden. A free course keeps the
                    // free label set above.
                    if (!resultModel.getProduct().getPrice().equals("0")) {
                        this.owner.textOfferCard.setVisibility(View.GONE);
                        this.owner.findViewById(R.id.txt_toman).setVisibility(View.GONE);
                        this.owner.lastPrice.setVisibility(View.GONE);
                        this.owner.price.setText("شما دانشجوی این دوره هستید");
                    }
                    this.owner.buyLayout.setVisibility(View.GONE);

                } else{
                    // A bought item of any other part only hides the buy area.
                    this.owner.buyLayout.setVisibility(View.GONE);}
            } else {
                // A product video file replaces the pager with the player here as well, so the
                // player appears whether or not the item is bought.
                if (resultModel.getProduct().getFileName() != null && !resultModel.getProduct().getFileName().equals("")) {
                    this.owner.pager.setVisibility(View.GONE);
                    this.owner.mediaPlayer.setVisibility(View.VISIBLE);
                    this.owner.setupVideo("https://content.example" + resultModel.getProduct().getFileName(), resultModel.getProduct().getTitle(), "https://content.example" + resultModel.getProduct().getMainImage());
                }

                // Shop and paper_book items show the reward card whenever they are not bought;
                // learning shows it only when creditAward is non-null. The reward is the integer
                // price divided by 100, using integer division: "50000" gives 500 and "12345"
                // gives 123.
                if (this.owner.part.equals("shop") || this.owner.part.equals("paper_book") || (this.owner.part.equals("learning") && resultModel.getCreditAward() != null)) {
                    this.owner.findViewById(R.id.cvCoin).setVisibility(View.VISIBLE);
                    ((TextView) this.owner.findViewById(R.id.textView32)).setText(Integer.parseInt(resultModel.getProduct().getPrice()) / 100 + " تومن اعتبار هدیه دریافت می کنید");
                }
            }


            // Price "-1" sets the button and price to a fixed unavailable label, turns the buy bar
            // red and hides the old price, the unit and the episode list. This runs after the buy
            // branches, so it overrides their labels.
            if (resultModel.getProduct().getPrice().equals("-1")) {
                this.owner.buyButtonText.setText("ناموجود");
                this.owner.buyLayout.setBackgroundColor(Color.parseColor("#F44336"));
                this.owner.price.setText("ناموجود");
                this.owner.lastPrice.setVisibility(View.GONE);
                this.owner.findViewById(R.id.txt_toman).setVisibility(View.GONE);
                this.owner.episodeRecycler.setVisibility(View.GONE);

            }

            // An isAvailable of "0" applies the same unavailable look but first forces the buy bar
            // visible again, even for news, family or bought items where it was hidden above. It
            // does not hide the episode list, and a null value skips this check.
            if (resultModel.getProduct().getIsAvailable() != null) {
                if (resultModel.getProduct().getIsAvailable().equals("0")) {
                    this.owner.buyLayout.setVisibility(View.VISIBLE);
                    this.owner.buyButtonText.setText("ناموجود");
                    this.owner.buyLayout.setBackgroundColor(Color.parseColor("#F44336"));
                    this.owner.price.setText("ناموجود");
                    this.owner.lastPrice.setVisibility(View.GONE);
                    this.owner.findViewById(R.id.txt_toman).setVisibility(View.GONE);
                }
            }

            CircleIndicator indicator = this.owner.findViewById(R.id.indicator);
            // media pager

            if (this.owner.part.equals("learning")) {
                // For a bought learning course with attachments, each attachment is copied into
                // episodeList, numbered from 0 in list order. They are then shown in filesRecycler
                // through a PdfAdapter whose callbacks go to DetailProductsItemListener.
                if (resultModel.getBuy().equals("1")) {
                    if (resultModel.getAttachments().size() >= 1) {
                        this.owner.findViewById(R.id.cvAttachProduct).setVisibility(View.VISIBLE);
                        for (int i = 0; i < resultModel.getAttachments().size(); i++) {
                            this.owner.episodeList.add(new GetProductModel.episodesBean(i, resultModel.getAttachments().get(i).getTitle(), resultModel.getAttachments().get(i).getFilename()));
                        }
                        this.owner.pdfAdapter = new PdfAdapter(this.owner.episodeList, this.owner.getApplicationContext(), this.owner.part, new DetailProductsItemListener(this));
                        this.owner.filesRecycler.setAdapter(this.owner.pdfAdapter);
                    }
                }
                // Learning appends one entry built from part and the main image to the activity's
                // existing mediaList, so each reply adds one more entry. Other parts replace
                // mediaList with the server's media list instead.
                this.owner.mediaList.add(new GetProductModel.MediaBean(null, this.owner.part, null, resultModel.getProduct().getMainImage(), null, -1));
                DetailProductsActivity.MediaPagerAdapter mediaPagerAdapter = this.owner.new MediaPagerAdapter(this.owner, this.owner.mediaList);
                this.owner.pager.setAdapter(mediaPagerAdapter);
                indicator.setViewPager(this.owner.pager);
            } else if (!this.owner.part.equals("learning")) {
                this.owner.mediaList = resultModel.getMedia();
                DetailProductsActivity.MediaPagerAdapter mediaPagerAdapter = this.owner.new MediaPagerAdapter(this.owner, this.owner.mediaList);
                this.owner.pager.setAdapter(mediaPagerAdapter);
                indicator.setViewPager(this.owner.pager);
            }

            // Similar items are appended to the activity's products list in server order. The type
            // field is passed only for learning and is null for every other part.
            int i = 0;
            while (resultModel.getSimilar().size() > i) {
                final GetProductModel.SimilarBean similarlistModel = resultModel.getSimilar().get(i);
                this.owner.products.add(new ProductModel(similarlistModel.getId(),
                        similarlistModel.getGoodsCode(),
                        similarlistModel.getRootCategory(),
                        similarlistModel.getRootCategoryId(),
                        similarlistModel.getTitle(),
                        similarlistModel.getPrice(),
                        similarlistModel.getOffPrice(),
                        similarlistModel.getDescription(),
                        similarlistModel.getSaleCount(),
                        similarlistModel.getMainImage(),
                        similarlistModel.getOffPercent(),
                        null,
                        this.owner.part.equals("learning") ? similarlistModel.getType() : null));
                i++;
            }
            // A new ProductAdapter2 is attached after the loop, so the list shows all similar
            // items at once.
            this.owner.productAdapter = new ProductAdapter2(this.owner, this.owner.products, this.owner.part);
            this.owner.similarRecycler.setAdapter(this.owner.productAdapter);

            // The content appears and the loading view is hidden only after every step above has
            // run.
            this.owner.contentLayout.setVisibility(View.VISIBLE);
            this.owner.loadingView.setVisibility(View.GONE);

        } else {
            // A non-200 status shows only the generic network-failure toast, even when the server
            // sent a message, and leaves the loading view showing.
            MyApplication.getInstance().showToast(this.owner, this.owner.getString(R.string.network_connection_fail));
        }
    }
}
