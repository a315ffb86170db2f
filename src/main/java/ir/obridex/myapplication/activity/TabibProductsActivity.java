/*
 * Shows a single fixed course, product "163" in part "learning". The screen has a lesson list
 * split across three level tabs, a video player, a buy flow that accepts a discount code, and an
 * end-of-course exam that stays locked until the course is passed. onCreate sets the fixed title,
 * id and part before calling initViews, because initViews branches on part. If the device is
 * online it then fetches the lessons. Each server call posts the stored token, or "guest" when
 * none is stored, and hands the parsed model to a callback object that receives this activity and
 * the open dialog. The click handlers choose their path from shared state: isCoursePassed,
 * licenseId, webUrl and the buy button's tag.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.LessonAdapter;
import app.adapter.ProductAdapter2;

import app.ui.style.ViewStyler;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.common.ANRequest;
import com.bumptech.glide.Glide;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.nineoldandroids.view.ViewHelper;
import com.thefinestartist.finestwebview.FinestWebView;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.MyJzvd;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.customView.chipcloud.ChipCloud;
import ir.obridex.myapplication.model.GetLicenseListModel;
import ir.obridex.myapplication.model.GetProductModel;
import ir.obridex.myapplication.model.PayFactorModel;
import ir.obridex.myapplication.model.ProductModel;
import ir.obridex.myapplication.model.TabibShoModel;

import java.util.ArrayList;

public class TabibProductsActivity extends DownloadActivity implements ObservableScrollViewCallbacks {
    /**
     * Loading placeholder view, looked up in initViews.
     */
    View loadingView;
    private ObservableScrollView scrollView;
    private View toolbar;
    /**
     * Scroll distance in pixels over which the toolbar fades in. It stays 0 unless initViews
     * enables the parallax branch, which it skips for part "learning".
     */
    private int parallaxHeight;
    /**
     * Header pager, shifted down by half the scroll offset to give the parallax effect.
     */
    ViewPager viewPager;
    private String title;
    private String productId;
    String part;
    String description;
    private String shareText;
    private String webUrl;
    private TextView shortDescriptionText;
    private TextView startExamText;
    LinearLayout lessonContent;
    LinearLayout contentLayout;
    LinearLayout buyButtonLayout;
    private LinearLayout buyContent;
    TextView priceText;
    private TextView buyButtonText;
    private TextView offerText;
    TextView lastPriceText;
    private TextView infoText;
    private TextView descriptionText;
    private TextView similarText;
    private TextView toolbarTitle;
    private TextView productTitle;
    private TextView attachTitle;
    private TextView attachDescription;
    private CardView infoCard;
    private CardView descriptionCard;
    private CardView returnCard;
    private CardView offerCard;
    private CardView moreCard;
    private CardView attributeCard;
    RecyclerView similarProductsList;
    private RecyclerView episodeList;
    ProductAdapter2 episodeAdapter;
    LessonAdapter lessonAdapter;
    RecyclerView buyedLessonList;
    private ConstraintLayout priceLayout;
    private TabLayout tabLayout;
    private ChipCloud chipCloud;
    private ImageView downloadImage;
    private ImageView shareImage;
    private ImageView basketImage;
    private ImageView backImage;
    private ImageView shopImage;
    /**
     * Bound to the same media_player view as mediaPlayer, so both fields refer to one player
     * instance.
     */
    private MyJzvd videoPlayer;
    private TextInputEditText discountCodeInput;
    boolean isEnabled;
    JzvdStd mediaPlayer;
    /**
     * License sent by buyCourse. It must hold a value before a purchase is requested.
     */
    String licenseId;

    private ArrayList<GetProductModel.MediaBean> mediaList=new ArrayList<>();

    ArrayList<ProductModel> productList=new ArrayList<>();

    int pendingIndex;
    /**
     * Starts as the string "0".
     */
    private String selectedOption="0";
    /**
     * Gate read by onExam: the final exam opens only when this is true.
     */
    boolean isCoursePassed=false;

    /**
     * Lesson lists matched to the three tabs added in initViews, in the same order: introductory,
     * intermediate and advanced.
     */
    ArrayList<TabibShoModel.Lesson>introLessons=new ArrayList<>();
    ArrayList<TabibShoModel.Lesson>mediumLessons=new ArrayList<>();
    ArrayList<TabibShoModel.Lesson>advancedLessons=new ArrayList<>();

    ArrayList<String>categoryNames=new ArrayList<>();



    /**
     * Click handler that closes the screen directly, without checking the video player's back
     * handling.
     */
    public void onBack(View view) {
        finish();
    }
    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        // Reached only when the video player did not consume the press. finish() follows so the
        // activity closes in every such case.
        super.onBackPressed();
        finish();
    }

    /**
     * Order matters here. The styler runs before the layout is inflated, and part is assigned
     * before initViews, which would otherwise compare a null part and throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ViewStyler.apply(this);
        setContentView(R.layout.testi);
        title = "طبیب شو";
        productId = "163";
        part = "learning";
        initViews();

        toolbarTitle.setText(title);
        productTitle.setText(title);
        // Without a connection, the activity opens NoConnection and finishes instead of leaving an
        // empty screen behind.
        if (NetworkUtil.isConnected(getApplicationContext())) {
            loadLessons();
        } else {
            startActivity(new Intent(getApplicationContext(), NoConnection.class));
            finish();
        }
        findViewById(R.id.textView34).setOnClickListener(new IntroClickListener(this));
    }

    /**
     * Passes the description text view's current text as the TITLE extra of the opened text
     * screen.
     */
    public void onDescriptionProduct(View view) {
        openDescription(descriptionText.getText().toString());
    }


    /**
     * An empty code only shows a hint. Any other input reloads the lessons, because that request
     * carries the entered code in its body.
     */
    public void onDiscontCode(View view) {
        if (discountCodeInput.getText().toString().equals("")) {
            Toast.makeText(this, "کد تخفیف را وارد نمایید", Toast.LENGTH_SHORT).show();
        } else {
            loadLessons();
        }
    }

    public void StartExam(View view) {
    }

    /**
     * Locked until isCoursePassed is true; otherwise a toast tells the user to pass all lessons
     * first. isTabib is sent as the string "true", not as a boolean, so the receiver has to read
     * it as a string. MatchID is sent as an Integer 0.
     */
    public void onExam(View view) {
        if(isCoursePassed) {
            Intent intent = new Intent(getApplicationContext(), QuestionsActivity.class);
            intent.putExtra("title", "آزمون پایان دوره");
            intent.putExtra("MatchID", Integer.valueOf(0));
            intent.putExtra("isTabib", "true");
            intent.putExtra("awards", "آزمون پایان دوره ");
            intent.putExtra("desc", "این آزمون دارای گواهینامه پایان دوره است");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else {
            Toast.makeText(this,"برای شرکت در آزمون پایان دوره ابتدا کل دروس را پاس کنید",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * If the buy button is tagged "bought", the course is already owned and webUrl opens in an
     * in-app RTL browser with its open-with, find, share and copy-link menus hidden. Otherwise the
     * purchase flow starts through loadLicenseList. The inner if/else is a single statement, so
     * the final else pairs with the connectivity check: offline leads to NoConnection, while a
     * logged-out user gets the login dialog.
     */
    public void onGoToPlacePicker(View view)
    {
        if (buyButtonText.getTag() != null && buyButtonText.getTag().equals("bought")) {
            new FinestWebView.Builder(this)
                    .showMenuOpenWith(false)
                    .showMenuFind(false)
                    .showMenuShareVia(false)
                    .showMenuCopyLink(false)
                    .rtl(true)
                    .show(webUrl);
        } else {
            if (NetworkUtil.isConnected(getApplicationContext()))
                if (MyApplication.getInstance().isLoggedIn()) {
                    loadLicenseList();
                } else {
                    MyApplication.getInstance().showLoginDialog(this);
                }
            else {
                startActivity(new Intent(getApplicationContext(), NoConnection.class));
                finish();
            }
        }
    }

    /**
     * Sends the same literal id and part that onCreate assigns, rather than reading the fields.
     */
    public void onInfoProduct(View view) {
        Intent intent = new Intent(this, ShopInfoProductActivity.class);
        intent.putExtra("productId", "163");
        intent.putExtra("part", "learning");
        startActivity(intent);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Stops every player when the screen leaves the foreground, so the video does not keep
        // playing in the background.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reapplies the toolbar colouring for the restored scroll position. The guard skips this
        // when the parallax was never set up, as happens for part "learning".
        if (parallaxHeight > 0) {
            onScrollChanged(scrollView.getCurrentScrollY(), false, false);
        }
    }

    /**
     * Alpha rises linearly from 0 to 1 as scrollY goes from 0 to parallaxHeight. For example, with
     * parallaxHeight 300: scrollY 0 gives 1 - 300/300 = 0, scrollY 150 gives 1 - 150/300 = 0.5,
     * and any scrollY of 300 or more gives 1, since the max clamps the gap at 0.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        int baseColor = getResources().getColor(R.color.colorPrimary);
        float alpha = 1 - (float) Math.max(0, parallaxHeight - scrollY) / parallaxHeight;
        toolbar.setBackgroundColor(ScrollUtils.getColorWithAlpha(alpha, baseColor));

        // Integer division halves the offset, so scrollY 151 moves the pager by 75 pixels.
        ViewHelper.setTranslationY(viewPager, scrollY/2);

        // Once scrolled past the header, the toolbar shows the title and white icons. Above that
        // point the icons take the primary colour and the title is cleared. The else-if condition
        // is always true when reached.
        if (scrollY > parallaxHeight) {
            toolbarTitle.setText(title);
            backImage.setColorFilter(getApplicationContext().getResources().getColor(R.color.white));
            basketImage.setColorFilter(getApplicationContext().getResources().getColor(R.color.white));
            shareImage.setColorFilter(getApplicationContext().getResources().getColor(R.color.white));
        } else if (scrollY <= parallaxHeight) {
            backImage.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorPrimary));
            basketImage.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorPrimary));
            shareImage.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorPrimary));
            toolbarTitle.setText("");
        }
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    /**
     * Shares shareText as plain text through the system chooser, with the course title as the
     * subject.
     */
    public void onShare(View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(sendIntent, "share"));
    }

    /**
     * Opens the comments for the current part and product id, logging the pair first.
     */
    public void onShowComment(View view) {
        Log.e("Comment", part + "=>" + productId);
        Intent intent = new Intent(this, GetCommentActivity.class);
        intent.putExtra("part", part);
        intent.putExtra("id", productId);
        startActivity(intent);
    }



    public void onCloseActivity(View view) {
    }


    /**
     * The parameter shadows the title field, so the text screen receives the passed text as TITLE
     * and the description field as its description.
     */
    private void openDescription(String title) {

        Intent intent = new Intent(this, TextActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("productId", productId);
        intent.putExtra("part", part);
        intent.putExtra("description", description);
        startActivity(intent);
    }


    /**
     * Binds every view and configures the tabs, the toolbar and the lists. It reads part, so
     * onCreate must assign part first.
     */
    private void initViews() {

        buyedLessonList=findViewById(R.id.rec_lesson_buyed);

        tabLayout=findViewById(R.id.tab);
            tabLayout.setVisibility(View.VISIBLE);
            // The first tab is added already selected, before the listener is attached, so the
            // initial selection fires no tab callback.
            tabLayout.addTab(tabLayout.newTab().setText("مقدماتی"), true);
            tabLayout.addTab(tabLayout.newTab().setText("متوسطه"));
            tabLayout.addTab(tabLayout.newTab().setText("پیشرفته"));
            // Tab changes are handled by ProductTabListener, which is given this activity.
            tabLayout.setOnTabSelectedListener(new ProductTabListener(this));

        discountCodeInput=findViewById(R.id.edt_code);

        // The basket opens only for a logged-in user; for anyone else the tap does nothing.
        findViewById(R.id.btn_basket).setOnClickListener(view->
        {
            if (MyApplication.getInstance().isLoggedIn()) {
                Intent intent = new Intent(getApplicationContext(), BasketActivity.class);
                startActivity(intent);
            }
        });


        attachTitle=findViewById(R.id.txtTitleAttach);
        attachDescription=findViewById(R.id.txtDescriptionAttach);
        downloadImage=findViewById(R.id.img_download);


        mediaPlayer=findViewById(R.id.media_player);
        lessonContent=findViewById(R.id.llContentLesson);
        contentLayout=findViewById(R.id.llContent);
        buyButtonLayout=findViewById(R.id.ll_btn_buy);
        buyContent=findViewById(R.id.llContentButtonBuy);
        loadingView=findViewById(R.id.loadingView);
        backImage=findViewById(R.id.imgBack);
        basketImage=findViewById(R.id.img_basket);
        shareImage=findViewById(R.id.imgShare);
        shopImage=findViewById(R.id.img_shop);
        toolbar=findViewById(R.id.toolbar2);
        toolbarTitle=findViewById(R.id.txtTitleToolbar);
        productTitle=findViewById(R.id.txtTitleProduct);
        scrollView=findViewById(R.id.scroll);
        // Both branches hide the share icon, so it is gone for "library" as well as for the
        // "learning" part used here.
        if (part.equals("library")) {
            shareImage.setVisibility(View.GONE);
        }

         else if (part.equals("learning")) {
            shareImage.setVisibility(View.GONE);
        }

        // The transparent-toolbar parallax setup, the scroll callbacks and parallaxHeight are
        // configured only outside "learning" and "news". With part "learning", this block is
        // skipped.
        if (!part.equals("learning") && !part.equals("news")) {
            backImage.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorPrimary));
            basketImage.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorPrimary));
            shareImage.setColorFilter(getApplicationContext().getResources().getColor(R.color.colorPrimary));
            toolbar.setBackgroundColor(ScrollUtils.getColorWithAlpha(0, getResources().getColor(R.color.colorPrimary)));
            scrollView.setScrollViewCallbacks(this);
            parallaxHeight = getResources().getDimensionPixelSize(R.dimen.parallax_image_height);
            toolbarTitle.setText("");
        }

        videoPlayer=findViewById(R.id.media_player);
        startExamText=findViewById(R.id.start_exam);
        viewPager=findViewById(R.id.pager);
        shortDescriptionText=findViewById(R.id.txt_short_description);
        priceText=findViewById(R.id.txtPriceProduct);
        buyButtonText=findViewById(R.id.txt_text_button_buy);
        offerText=findViewById(R.id.txtOffer);
        lastPriceText=findViewById(R.id.txtLastPrice);
        infoCard=findViewById(R.id.cardInfoProduct);
        descriptionCard=findViewById(R.id.cardDescription);
        returnCard=findViewById(R.id.cardReturnProduct);
        offerCard=findViewById(R.id.card_text_offer);
        moreCard=findViewById(R.id.cvMore);
        attributeCard=findViewById(R.id.cvAttrProduct);
        similarProductsList=findViewById(R.id.recProductSimilar);
        episodeList=findViewById(R.id.recEpisode);
        priceLayout=findViewById(R.id.cl_price_product);
        infoText=findViewById(R.id.txtInfo);
        descriptionText=findViewById(R.id.txtDescription);
        similarText=findViewById(R.id.txtSimilar);
        chipCloud=findViewById(R.id.chip_cloud_day_id);
        // Similar products scroll horizontally, while episodes scroll vertically.
        similarProductsList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        episodeList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
    }


    /**
     * Fetches the lessons together with any entered discount code. A LoadingDialog is shown first
     * and then passed with this activity to TabibLessonsCallback, which receives the parsed
     * TabibShoModel.
     */
    public void loadLessons() {
        // Requests without a stored token are sent as a guest
        String token = "";
        // An empty stored token is replaced by "guest", so the server always receives a non-empty
        // token value.
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals(""))
            token = "guest";
        else
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");

     final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://app.example/api/get-tabib-lessons");
        request.addHeaders("Content-Type", token);
        request.addBodyParameter("token", token);
        // Sends the raw field text; an empty field sends an empty code.
        request.addBodyParameter("code", "" + discountCodeInput.getText().toString());
        request.setPriority(Priority.HIGH);
        request.build().getAsObject(TabibShoModel.class, new TabibLessonsCallback(this, loadingDialog));
    }


   /**
    * Relative video and thumbnail paths from the server are prefixed with the same host the API
    * calls use. The player is set up with an empty title and screen mode 0, and Glide loads the
    * thumbnail into the player's thumbnail view.
    */
   final void playMedia(String video, String name, String thumb) {
        String videoUrl = "https://app.example" + video;
        String imgUrl = "https://app.example" + thumb;

        videoPlayer.setUp(videoUrl, "", 0);
        Glide.with(getApplicationContext()).load(imgUrl).into(videoPlayer.thumbImageView);
    }


    /**
     * Requests payment for the course using licenseId and the discount code currently in the
     * field. The progress dialog and this activity go to PayFactorCallback, which receives the
     * PayFactorModel.
     */
    public void buyCourse() {
        String token="";
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals(""))
            token = "guest";
        else
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        ProgressDialog progressDialog = ProgressDialog.show(this, "در حال دریافت اطلاعات", "لطفا صبر کنید...", true);
        progressDialog.show();
        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://app.example/api/buy-tabib-course");
        request.addHeaders("Content-Type", token);
        request.addBodyParameter("token", token);
        request.addBodyParameter("license_id", licenseId);
        request.addBodyParameter("code", "" + discountCodeInput.getText().toString());
        request.setPriority(Priority.HIGH);
        request.build().getAsObject(PayFactorModel.class, new PayFactorCallback(this, progressDialog));
    }
    /**
     * First step of a purchase, called from onGoToPlacePicker once the user is online and logged
     * in. Unlike the other two requests, it sends only the token, with no discount code. The
     * result goes to TabibLicenseListener along with the loading dialog.
     */
    public void loadLicenseList() {
        String token = "";
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals(""))
            token = "guest";
        else
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://app.example/api/get-license-list");
        request.addHeaders("Content-Type", token);
        request.addBodyParameter("token", token);
        request.setPriority(Priority.HIGH);
        request.build().getAsObject(GetLicenseListModel.class, new TabibLicenseListener(this,loadingDialog));
    }

}
