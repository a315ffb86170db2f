/*
 * Shows one shop item, course, book or article fetched from the server, and lets the user buy it,
 * share it, read its text, comment on it and take its exam. onCreate reads the title, product id
 * and "part" extras, binds the views and adjusts the tabs for that part. It then fetches the
 * product with a Volley POST, or opens NoConnection when offline. The "part" string steers most
 * branches: which buttons show, whether the toolbar fades in on scroll, where the description
 * opens and which cart code modifyCart sends. Request results go to separate listener classes that
 * receive this activity, and the media gallery is paged by the inner MediaPagerAdapter.
 */
package ir.obridex.myapplication.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.bumptech.glide.Glide;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.nineoldandroids.view.ViewHelper;
import com.thefinestartist.finestwebview.FinestWebView;

import app.adapter.EpisodeAdapter;
import app.adapter.PdfAdapter;
import app.adapter.ProductAdapter2;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.MyJzvd;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.customView.chipcloud.ChipCloud;
import ir.obridex.myapplication.model.EpisodeModel;
import ir.obridex.myapplication.model.GetProductModel;
import ir.obridex.myapplication.model.ProductModel;

import java.util.ArrayList;

public class DetailProductsActivity extends DownloadActivity implements ObservableScrollViewCallbacks {
    public void onBack(View view) {
        finish();
    }

    ArrayList<GetProductModel.MediaBean> mediaList = new ArrayList<>();
    ArrayList<ProductModel> products = new ArrayList<>();
    ObservableScrollView scrollView;

    String cartCount = "0";
    /**
     * Set only when the "isTabib" extra is non-empty; StartExam compares it with "true" and
     * otherwise takes the learning-exam path.
     */
    private String isTabib;
    LinearLayout buyButtonLayout;
    private String lessonId;
    MyJzvd mediaPlayer;
    String productId;
    boolean loaded = false;
    RecyclerView similarRecycler, filesRecycler;
    EpisodeAdapter episodeAdapter;
    PdfAdapter pdfAdapter;
    TextView startExamButton;
    ArrayList<GetProductModel.episodesBean> episodeList = new ArrayList<>();
    RecyclerView episodeRecycler;
    private TextView attachTitle, attachDescription;
    LinearLayout buyLayout;
    private View toolbar;
    private ImageView downloadButton;
    /**
     * Pixel height over which the toolbar fades in. It stays 0 for the "learning" and "news"
     * parts, because bindViews skips the parallax setup for them.
     */
    private int parallaxHeight;
    private CardView infoCard, descriptionCard, returnCard;
    CardView textOfferCard, moreCard, attrCard;
    /**
     * Bound to the same media_player view as mediaPlayer, so both fields refer to one player.
     */
    private MyJzvd videoPlayer;
    ProductAdapter2 productAdapter;
    ViewPager pager;
    private TextView toolbarTitle;
    TextView productTitle;
    private TextView descriptionTab;
    private TextView similarTab;
    private String title;
    private ImageView shareButton;
    private ImageView basketButton, backButton;
    /**
     * Section key from the "part" extra. It must be present, since bindViews, initTabs and the
     * click handlers all call part.equals on it.
     */
    String part;
    TextView shortDescription;
    ImageView shopButton;
    ConstraintLayout priceLayout;
    TextView infoTab;
    String description;
    String shareUrl;
    TextView offer;
    TextView lastPrice;
    TextView price;
    String purchaseUrl;
    LinearLayout contentLayout;
    TextView buyButtonText;
    ChipCloud chipCloud;
    String webUrl;
    View loadingView;
    TextView seenCountText;
    boolean episodeAccess;
    String dynamicOption = "";
    String fileName;

    public void ResultExam(View view) {
        startActivity(new Intent(this, GetUserExamActivity.class));
    }

    /**
     * Without a stored token, the login dialog opens instead. With isTabib "true", the exam is
     * keyed by lessonId and opens QuestionsActivity; otherwise it is keyed by productId and opens
     * LearningExamActivity. Both ids go through Integer.valueOf, so each must be a decimal integer
     * string or a NumberFormatException is thrown.
     */
    public void StartExam(View view) {

        if (!AppPreferences.getInstance(getApplicationContext()).getString("token").equals("")) {

            if (isTabib!=null && isTabib.equals("true")) {

                Intent i = new Intent(getApplicationContext(), QuestionsActivity.class);
                i.putExtra("title", "آزمون " + title);
                i.putExtra("MatchID", Integer.valueOf(lessonId));
                i.putExtra("isTabib", "true");
                i.putExtra("awards", "آزمون " + title);
                i.putExtra("desc", "این آزمون دارای گواهینامه پایان دوره است");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);

            } else {
                Intent i = new Intent(getApplicationContext(), LearningExamActivity.class);
                i.putExtra("title", "آزمون " + title);
                i.putExtra("MatchID", Integer.valueOf(productId));
                i.putExtra("awards", "آزمون " + title);
                i.putExtra("desc", "این آزمون دارای گواهینامه پایان دوره است");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }

        } else {
            MyApplication.getInstance().showLoginDialog(this);
        }

    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press stops here and the activity stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_products1);
        title = getIntent().getStringExtra("title");
        productId = getIntent().getStringExtra("productID");
        part = getIntent().getStringExtra("part");
        // isTabib and LessonID are read together and only when isTabib is non-empty, so lessonId
        // stays null otherwise.
        if (getIntent().getStringExtra("isTabib") != null && !getIntent().getStringExtra("isTabib").equals(""))
        {
            isTabib = getIntent().getStringExtra("isTabib");
            lessonId = getIntent().getStringExtra("LessonID");
        }
        // bindViews must run before initTabs and the title updates, because those use the views it
        // looks up. bindViews also clears toolbarTitle, which the next lines set again.
        bindViews();
        initTabs();
        toolbarTitle.setText(title);
        productTitle.setText(title);
        // When offline, NoConnection opens and this screen closes without sending any request.
        if (NetworkUtil.isConnected(getApplicationContext())) {
            fetchProduct();
        } else {
            startActivity(new Intent(getApplicationContext(), NoConnection.class));
            finish();
        }
    }

    public void onDescriptionProduct(View view) {
        // Text-based parts open TextActivity titled with the description tab's label; any other
        // part, such as "news", loads webUrl in WebViewNewActivity.
        if (part.equals("shop") || part.equals("library") || part.equals("learning")||part.equals("paper_book")) {
            openText(descriptionTab.getText().toString());
        } else {
            Intent intent = new Intent(getApplicationContext(), WebViewNewActivity.class);
            intent.putExtra("url", webUrl);
            startActivity(intent);
        }
    }

    public void onGoToPlacePicker(View view) {
        // A "bought" tag on the buy label turns the button from buying into opening purchaseUrl in
        // an in-app right-to-left browser with its extra menu items turned off.
        if (buyButtonText.getTag() != null && buyButtonText.getTag().equals("bought")) {
            new FinestWebView.Builder(this)
                    .showMenuOpenWith(false)
                    .showMenuFind(false)
                    .showMenuShareVia(false)
                    .showMenuCopyLink(false)
                    .rtl(true)
                    .show(purchaseUrl);
        } else {
            // Buying needs both a connection and a login. Offline, the screen is replaced by
            // NoConnection; a guest sees the login dialog.
            if (NetworkUtil.isConnected(getApplicationContext())) {
                if (MyApplication.getInstance().isLoggedIn()) {
                    // An out-of-stock label blocks the purchase with a toast before anything is
                    // hidden or sent.
                    if (buyButtonText.getText().equals("ناموجود")) {
                        Toast.makeText(this, "این دوره ناموجود است و امکان خرید این دوره نیست.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The buy layout is hidden before the part is checked, so it is hidden even
                    // for a part that maps to no cart code.
                    buyButtonLayout.setVisibility(View.GONE);
                    // Each part maps to a cart code: shop 0, library 1, learning 2 and paper_book
                    // 3. For example, a learning course sends modifyCart("2").
                    if (part.equals("learning")) {
                        modifyCart("2");
                    } else {
                        if (part.equals("library")) {
                            modifyCart("1");
                        } else if (part.equals("shop")) {
                            modifyCart("0");
                        }
                        else if (part.equals("paper_book")) {
                            modifyCart("3");
                        }
                    }
                } else {
                    MyApplication.getInstance().showLoginDialog(this);
                }
            } else {
                startActivity(new Intent(getApplicationContext(), NoConnection.class));
                finish();
            }
        }
    }

    public void onInfoProduct(View view) {
        // The info screen opens for every part except "news".
        if (!part.equals("news") || part.equals("family")) {
            Intent i = new Intent(this, ShopInfoProductActivity.class);
            i.putExtra("productId", productId);
            i.putExtra("part", part);
            startActivity(i);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all videos on pause stops playback once the screen is left.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // parallaxHeight is above 0 only when bindViews set up the parallax, which also keeps
        // onScrollChanged from dividing by zero. The toolbar tint is then reapplied for the
        // restored scroll position.
        if (parallaxHeight > 0) {
            onScrollChanged(scrollView.getCurrentScrollY(), false, false);
        }
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        int color = getResources().getColor(R.color.colorPrimary);
        // Alpha rises from 0 at the top to 1 once scrollY reaches parallaxHeight. For example,
        // with parallaxHeight 300 and scrollY 150, alpha = 1 - 150/300 = 0.5; any scrollY of 300
        // or more gives 1.
        float alpha = 1 - (float) Math.max(0, parallaxHeight - scrollY) / parallaxHeight;
        toolbar.setBackgroundColor(ScrollUtils.getColorWithAlpha(alpha, color));
        // The pager moves at half the scroll speed using integer division, so scrollY 151 shifts
        // it by 75 pixels.
        ViewHelper.setTranslationY(pager, scrollY / 2);
        // Past the parallax area, the title shows and the icons turn white on the now opaque
        // toolbar. Within the area, the title is cleared and the icons take the primary color.
        if (scrollY > parallaxHeight) {
            toolbarTitle.setText(title);
            basketButton.setColorFilter(getApplicationContext().getResources().getColor(R.color.white));
            shareButton.setColorFilter(getApplicationContext().getResources().getColor(R.color.white));
            backButton.setColorFilter(getApplicationContext().getResources().getColor(R.color.white));
        } else {
            if (scrollY <= parallaxHeight) {
                basketButton.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorPrimary));
                backButton.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorPrimary));
                shareButton.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorPrimary));
                toolbarTitle.setText("");
            }
        }
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    public void onShare(View view) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, title);
        i.putExtra(Intent.EXTRA_TEXT, shareUrl);
        startActivity(Intent.createChooser(i, "share"));
    }

    public void onShowComment(View view) {
        Intent i = new Intent(this, GetCommentActivity.class);
        i.putExtra("part", part);
        i.putExtra("id", productId);
        startActivity(i);
    }


    /**
     * The player is set up with an empty title and mode 0, while Glide loads the thumbnail into
     * the player's thumb image.
     */
    final void setupVideo(String videoUrl, String title, String thumbnailUrl) {
        videoPlayer.setUp(videoUrl, "", 0);
        Glide.with(getApplicationContext()).load(thumbnailUrl).into(videoPlayer.thumbImageView);
    }


    private void fetchProduct() {
        String token;
        // An empty stored token means nobody is logged in, so the request is sent with "guest".
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals("")) {
            token = "guest";
        } else {
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        }

        // The response and error listeners each receive this activity as their target for the
        // get-product POST.
        DetailProductsRequest stringRequest = new DetailProductsRequest(
                this, Request.Method.POST, "https://backend.example/api/get-product",
                new ProductDetailResponseListener(this),
                new DetailProductsErrorListener(this),
                token);

        // Volley's retry policy here starts with a 10000 ms timeout and retries up to 3 times.
        // With multiplier 1, the timeout doubles on each retry: 10, 20, 40 and then 80 seconds,
        // over at most four attempts.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                3,
                1f));

        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    private void initTabs() {
        // News and family items relabel the tabs as full text and similar articles, show the info
        // card and hide the specs image. Shop relabels its tabs, while library and other parts
        // keep the layout's labels.
        if (part.equals("news") || part.equals("family")) {
            descriptionTab.setText("متن کامل");
            infoCard.setVisibility(View.VISIBLE);
            similarTab.setText("مطالب مشابه");
            findViewById(R.id.img_moshakhasat).setVisibility(View.GONE);
        } else if (!part.equals("library")) {
            if (part.equals("shop")) {
                infoTab.setText("مشخصات ");
                descriptionTab.setText("توضیحات ");
            }
        }
    }

    private void bindViews() {
        // The basket opens only for a logged-in user; for a guest, the tap does nothing.
        findViewById(R.id.btn_basket).setOnClickListener(v -> {
            if (MyApplication.getInstance().isLoggedIn())
                startActivity(new Intent(getApplicationContext(), BasketActivity.class));
        });
        attachTitle = findViewById(R.id.txtTitleAttach);
        attachDescription = findViewById(R.id.txtDescriptionAttach);
        downloadButton = findViewById(R.id.img_download);
        mediaPlayer = findViewById(R.id.media_player);
        contentLayout = findViewById(R.id.llContent);
        buyLayout = findViewById(R.id.ll_btn_buy);
        buyButtonLayout = findViewById(R.id.llContentButtonBuy);
        loadingView = findViewById(R.id.loadingView);

        backButton = findViewById(R.id.imgBack);
        basketButton = findViewById(R.id.img_basket);
        shareButton = findViewById(R.id.imgShare);
        shopButton = findViewById(R.id.img_shop);
        toolbar = findViewById(R.id.toolbar2);
        toolbarTitle = findViewById(R.id.txtTitleToolbar);
        productTitle = findViewById(R.id.txtTitleProduct);
        scrollView = findViewById(R.id.scroll);
        // The share button is hidden for library and learning items.
        if (part.equals("library")) {
            shareButton.setVisibility(View.GONE);
        } else {

            if (part.equals("learning")) {
                shareButton.setVisibility(View.GONE);
            }

        }

        // The fading toolbar is set up for every part except learning and news. It starts fully
        // transparent with primary-colored icons, and this activity registers for scroll callbacks
        // so onScrollChanged can fade it in.
        if (!part.equals("learning") && !part.equals("news")) {
            backButton.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorPrimary));
            basketButton.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorPrimary));
            shareButton.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorPrimary));
            toolbar.setBackgroundColor(ScrollUtils.getColorWithAlpha(0, getResources().getColor(R.color.colorPrimary)));
            scrollView.setScrollViewCallbacks(this);
            parallaxHeight = getResources().getDimensionPixelSize(R.dimen.parallax_image_height);
            toolbarTitle.setText("");
        }
        videoPlayer = findViewById(R.id.media_player);
        startExamButton = findViewById(R.id.start_exam);
        pager = findViewById(R.id.pager);
        shortDescription = findViewById(R.id.txt_short_description);
        seenCountText = findViewById(R.id.txtSeenCount);
        price = findViewById(R.id.txtPriceProduct);
        buyButtonText = findViewById(R.id.txt_text_button_buy);
        offer = findViewById(R.id.txtOffer);
        lastPrice = findViewById(R.id.txtLastPrice);
        infoCard = findViewById(R.id.cardInfoProduct);
        descriptionCard = findViewById(R.id.cardDescription);
        returnCard = findViewById(R.id.cardReturnProduct);
        textOfferCard = findViewById(R.id.card_text_offer);
        moreCard = findViewById(R.id.cvMore);
        attrCard = findViewById(R.id.cvAttrProduct);
        filesRecycler = findViewById(R.id.recFiles);
        similarRecycler = findViewById(R.id.recProductSimilar);
        episodeRecycler = findViewById(R.id.recEpisode);
        priceLayout = findViewById(R.id.cl_price_product);

        infoTab = findViewById(R.id.txtInfo);
        descriptionTab = findViewById(R.id.txtDescription);
        similarTab = findViewById(R.id.txtSimilar);

        chipCloud = findViewById(R.id.chip_cloud_day_id);


        // Similar products scroll horizontally; episodes and files are vertical lists.
        similarRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        episodeRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        filesRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

    }

    /**
     * Posts the token, or "guest" when none is stored, with this productId as learning_id. The
     * response is parsed into EpisodeModel and handed to EpisodeResponseListener together with the
     * loading dialog shown here.
     */
    public void loadEpisodes() {
        String token;
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals("")) {
            token = "guest";
        } else {
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        }
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ANRequest.PostRequestBuilder builder = AndroidNetworking.post("https://backend.example/api/get-learning-episode");
        builder.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        builder.addBodyParameter("token", token);
        builder.addBodyParameter("learning_id", productId);
        builder.setPriority(Priority.HIGH);
        builder.build().getAsObject(EpisodeModel.class, new EpisodeResponseListener(this, loadingDialog));
    }

    /**
     * Uses the stored token with no guest fallback; onGoToPlacePicker calls it only after
     * isLoggedIn() passes. mod is the cart code chosen from the part, and the request uses the
     * same retry policy as fetchProduct.
     */
    private void modifyCart(String mod) {
        String token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        AddToCartRequest stringRequest = new AddToCartRequest(
                this, Request.Method.POST, "https://backend.example/api/modify-cart",
                new ProductLoginResponseListener(this),
                new ProductErrorListener(this),
                token, mod);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                3,
                1f));
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Passes the given title along with productId, part and description to TextActivity.
     */
    private void openText(String textTitle) {
        Intent intent = new Intent(this, TextActivity.class);
        intent.putExtra("TITLE", textTitle);
        intent.putExtra("productId", productId);
        intent.putExtra("part", part);
        intent.putExtra("description", description);
        startActivity(intent);
    }

    /**
     * Pages through the product's media images. Each page loads the backend host string prefixed
     * to that item's file name.
     */
    public class MediaPagerAdapter extends PagerAdapter {

        Context context;
        LayoutInflater inflater;
        ArrayList<GetProductModel.MediaBean> mediaModelArrayList;
        ArrayList<String> urls = new ArrayList<>();

        public MediaPagerAdapter(Context context, ArrayList<GetProductModel.MediaBean> mediaModel) {
            this.context = context;
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mediaModelArrayList = mediaModel;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // destroyItem and isViewFromObject cast the page object to LinearLayout, so
            // row_details_pager_item must have a LinearLayout root.
            container.removeView((LinearLayout) object);
        }

        @Override
        public int getCount() {
            return mediaModelArrayList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = inflater.inflate(R.layout.row_details_pager_item,
                    container, false);
            ImageView imageView = itemView.findViewById(R.id.imageView);
            Glide.with(context).load("https://backend.example" + mediaModelArrayList.get(position).getFileName()).into((imageView));

            // The click listener gets the adapter and the page position, so the tapped image can
            // be told apart.
            imageView.setOnClickListener(new GalleryImageClickListener(this, position));
            // The page view is added to the container and returned as the key that
            // isViewFromObject compares against.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((LinearLayout) object);
        }
    }
}
