/*
 * Runs a store-style home screen that serves several sections, picked by the "part" extra it is
 * started with. onCreate binds views, then queues a home-page POST. For the shop section with a
 * stored token it also queues a recently-viewed POST, and both response listeners get this
 * activity and the part. Drawer entries, section "more" links and social icons all go to onClick,
 * which switches on view id. Slider and banner taps go through handleSliderClick and
 * handleBannerClick, which map link fields to screens, while a countdown display is set up by
 * setRemainingMillis and started by resumeCountdown.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;
import app.adapter.ProductAdapter2;
import app.adapter.ProductAdapter3;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.thefinestartist.finestwebview.FinestWebView;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.core.PreferenceStore;
import ir.obridex.myapplication.model.DataFakeCategoriShope;
import ir.obridex.myapplication.model.HomeModel;
import ir.obridex.myapplication.model.ProductModel;
import ir.obridex.myapplication.service.SliderImageLoader;

import java.util.ArrayList;

import ss.com.bannerslider.Slider;

public class MainActivity extends DownloadActivity implements View.OnClickListener {
    ProductAdapter3 productAdapter;
    /**
     * Section key read once from the launching intent's "part" extra. It is forwarded to most
     * screens started from here so they stay in the same section.
     */
    private String partName;
    private TextView secondText;
    private TextView minutesText;
    Slider bannerSlider;
    RecyclerView categoryList, amazingList, newList, bestSellersList, specialCatList, mostSeenList, userViewedList;
    CategoryAdapter homeAdapter;
    ProductAdapter2 amazingAdapter, bestSellersAdapter, specialCatAdapter, mostSeenAdapter, userViewedAdapter;
    ArrayList<HomeModel.CategoriesBean> categories = new ArrayList<>();
    ArrayList<ProductModel> amazingProducts = new ArrayList<>(),
            bestSellerProducts = new ArrayList<>(),
            mostSeenProducts = new ArrayList<>(),
            specialCatProducts = new ArrayList<>(),
            userViewedProducts = new ArrayList<>();
    ArrayList<ProductModel> newProducts = new ArrayList<>();
    ImageView bannerImage1,
            bannerImage2,
            bannerImage3,
            bannerImage4;
    private DrawerLayout drawerLayout;
    private TextView titleText, creditText;
    View loadingView;
    private TextView hourText;
    /**
     * Whole hours, minutes and seconds left, written by splitRemainingTime and read by
     * updateCountdownText. Minutes and seconds stay in 0..59 while hours is unbounded.
     */
    private long hours = 0;
    private long minutes = 0;
    private long seconds = 0;
    /**
     * Start duration handed to the CountDownTimer built in startCountdown. It is only set through
     * setRemainingMillis.
     */
    private long remainingMillis = 0;
    /**
     * Null until setRemainingMillis runs, so resumeCountdown and onDestroy check it before use.
     */
    private CountDownTimer countDownTimer;

    private TextView headerMenuText;
    ArrayList<HomeModel.SlidersBean> sliders = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // The drawer opens from the right edge, so Back closes an open drawer first and only
        // leaves the screen when it is already closed.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Runs for every click routed here, including the section links and icons outside the
        // drawer. Closing an already closed drawer has no visible effect.
        drawerLayout.closeDrawer(Gravity.RIGHT);
        Intent intent;
        switch (view.getId()) {
            // Each "more" link opens the same list screen and differs only in the order key and
            // title extras, plus the current part.
            case R.id.txtMoreListSpecialCatProduct:
                intent = new Intent(getApplicationContext(), ListProductActivity.class);
                intent.putExtra("order", "special_cat");
                intent.putExtra("title", "پیشنهاد ویژه");
                intent.putExtra("part", partName);
                startActivity(intent);
                break;
            case R.id.txtMoreListMostSeenProduct:
                intent = new Intent(getApplicationContext(), ListProductActivity.class);
                intent.putExtra("order", "most_seen");
                intent.putExtra("title", "بیشترین بازدید");
                intent.putExtra("part", partName);
                startActivity(intent);
                break;
            case R.id.txtMoreListNewProduct:
                intent = new Intent(getApplicationContext(), ListProductActivity.class);
                intent.putExtra("order", "new");
                intent.putExtra("title", "جدیدترین ها");
                intent.putExtra("part", partName);
                startActivity(intent);
                break;
            case R.id.txtMoreListBestSellersProduct:
                intent = new Intent(getApplicationContext(), ListProductActivity.class);
                intent.putExtra("order", "sale");
                intent.putExtra("title", "پرفروش ترین ها");
                intent.putExtra("part", partName);
                startActivity(intent);
                break;


            // Order and reservation lists share one screen and are told apart by the "type" extra:
            // "0" for orders, "1" for reservations. A guest gets the login dialog instead.
            case R.id.my_order_list:
                if (MyApplication.getInstance().isLoggedIn()) {
                    Intent ordersIntent = new Intent(getApplicationContext(), OrderListActivity.class);
                    ordersIntent.putExtra("type", "0");
                    startActivity(ordersIntent);
                } else {
                    MyApplication.getInstance().showLoginDialog(MainActivity.this);
                }
                break;
            case R.id.my_reserv_list:
                if (MyApplication.getInstance().isLoggedIn()) {
                    Intent reservsIntent = new Intent(getApplicationContext(), OrderListActivity.class);
                    reservsIntent.putExtra("type", "1");
                    startActivity(reservsIntent);
                } else {
                    MyApplication.getInstance().showLoginDialog(MainActivity.this);
                }
                break;
            // The four social icons open an external profile with ACTION_VIEW, letting the system
            // choose an app or browser.
            case R.id.iv_insta:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.instagram.com/examplehealth"));
                startActivity(intent);
                break;
            case R.id.iv_aparat:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.aparat.com/EXAMPLEHEALTH"));
                startActivity(intent);
                break;
            case R.id.iv_telegram:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://t.me/examplehealth"));
                startActivity(intent);
                break;
            case R.id.iv_soroosh:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://sapp.ir/examplehealth"));
                startActivity(intent);
                break;
            // Exit only finishes this activity, so any activity below it in the back stack comes
            // back.
            case R.id.nav_exit:
                finish();
                break;
            case R.id.nav_home:
                startActivity(new Intent(MainActivity.this, NewDashboardActivity.class));
                break;
            // Wallet, share and basket all check login first and show the login dialog to guests
            // instead of opening the screen.
            case R.id.nav_wallet:
                if (MyApplication.getInstance().isLoggedIn())
                    startActivity(new Intent(getApplicationContext(), ActivityIncrementCredit.class));
                else
                    MyApplication.getInstance().showLoginDialog(MainActivity.this);

                break;
            case R.id.nav_share:
                if (MyApplication.getInstance().isLoggedIn())
                    startActivity(new Intent(MainActivity.this, IntroductionActivity.class));
                else
                    MyApplication.getInstance().showLoginDialog(MainActivity.this);
                break;
            case R.id.nav_about_us:
                openWebPage("https://app.example/site/representative");
                break;
            case R.id.nav_contact:
                // ACTION_DIAL fills in the dialer without placing the call, so no call permission
                // is needed.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:09000000000"));
                startActivity(intent);
                break;
            case R.id.nav_question:
                openWebPage("https://app.example/site/faq");
                break;
            case R.id.nav_basket:
                Intent basketIntent=new Intent(this,BasketActivity.class);
                if (MyApplication.getInstance().isLoggedIn())
                    startActivity(basketIntent);
                else
                    MyApplication.getInstance().showLoginDialog(MainActivity.this);
                break;
            case R.id.nav_category:
                Intent catIntent=new Intent(this,CatActivity.class);
                catIntent.putExtra("part",partName);
                startActivity(catIntent);
                break;
            case R.id.nav_dev:
                Typeface font = MyApplication.font;
                // Shows a dialog with the shared app font, then gives each of its four contact
                // icons its own listener.
                final MaterialDialog dialog = new MaterialDialog.Builder(MainActivity.this).typeface(font, font).customView(R.layout.developer, false).show();
                dialog.findViewById(R.id.imgWebDev).setOnClickListener(new MainActivityWebsiteListener(MainActivity.this));
                dialog.findViewById(R.id.imgPhoneDev).setOnClickListener(new DialSupportClickListener(this));
                dialog.findViewById(R.id.imgInstaDev).setOnClickListener(new InstaDevClickListener(this));
                dialog.findViewById(R.id.imgTelegramDev).setOnClickListener(new TelegramDevClickListener(this));
                break;

            // This entry is only made visible by bindViews when the part is "learning", so in
            // other sections it cannot be tapped.
            case R.id.nav_license_exam:
                startActivity(new Intent(MainActivity.this, GetUserExamActivity.class));
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The slider's image loader is set up before any view binding or network call, so slides
        // added later can load their images.
        Slider.init(new SliderImageLoader(MainActivity.this));
        // partName is read before bindViews because bindViews compares it with "learning" to
        // choose drawer entries.
        partName = getIntent().getStringExtra("part");
        bindViews();
        loadHomePage(partName);
        if (getIntent().getStringExtra("title") != null && !getIntent().getStringExtra("title").equals(""))
            titleText.setText(getIntent().getStringExtra("title"));
        // Recently viewed items are requested and their list and title shown only in the shop
        // section and only when a token is stored. Guests never see that row.
        if (partName.equals("shop")) {
            if (!AppPreferences.getInstance(getApplicationContext()).getString("token").equals("")) {
                loadUserViews(partName);
                findViewById(R.id.title_last_seen).setVisibility(View.VISIBLE);
                userViewedList.setVisibility(View.VISIBLE);
                userViewedList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
                userViewedList.setNestedScrollingEnabled(false);

            }
        }

        // An empty stored "user_credit" is shown as 0. Otherwise it must be a decimal integer within
        // int range. Integer.valueOf() throws NumberFormatException for a non-numeric string.
        String storedCredit = AppPreferences.getInstance(getApplicationContext()).getString("user_credit");
        creditText.setText(NetworkUtil.formatPrice(storedCredit.isEmpty() ? 0 : Integer.valueOf(storedCredit)) + " تومان");
        // Every product row scrolls horizontally and has nested scrolling turned off, so the
        // page's outer scroll handles vertical flings.
        categoryList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        categoryList.setNestedScrollingEnabled(false);
        amazingList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        amazingList.setNestedScrollingEnabled(false);
        newList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        newList.setNestedScrollingEnabled(false);

        bestSellersList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        bestSellersList.setNestedScrollingEnabled(false);
        mostSeenList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        mostSeenList.setNestedScrollingEnabled(false);
        specialCatList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        specialCatList.setNestedScrollingEnabled(false);

        headerMenuText = findViewById(R.id.txt_header_menu);
        String userName = (AppPreferences.getInstance(MainActivity.this).getString("user_name"));
        // An empty stored user name means no user is known, so the header shows the login/sign-up
        // label.
        headerMenuText.setText(userName.isEmpty() ? "ورود/ثبت نام" : userName);
        String avatar = "" + AppPreferences.getInstance(getApplicationContext()).getString("user_avatar");
        if (avatar != null && !avatar.equals("")) {
            // The stored avatar is a path relative to the server, so the host is put in front of
            // it before Glide loads it into the circular header image.
            Glide.with(getApplicationContext()).load("https://app.example" + AppPreferences.getInstance(getApplicationContext()).getString("user_avatar")).into(((CircleImageView) findViewById(R.id.img_avatar)));
        }
        // Decides at click time, not at bind time: a guest goes to LoginActivity, a logged-in user
        // goes to ProfileActivity.
        headerMenuText.setOnClickListener(view -> {
            if (!MyApplication.getInstance().isLoggedIn()) {
                Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(loginIntent);
            } else {
                Intent profileIntent = new Intent(getApplicationContext(), ProfileActivity.class);
                startActivity(profileIntent);
            }
        });


        // Save the category data to preferences
        PreferenceStore preferenceStore = new PreferenceStore(getApplicationContext());
        preferenceStore.saveObject("key", DataFakeCategoriShope.buildCategories(getApplicationContext()));
    }

    /**
     * Queues a POST for the user's recently viewed products. The result goes to
     * UserViewedResponseListener with this activity and part, and errors go to MainErrorListener2.
     */
    private void loadUserViews(String partName) {
        // An empty stored token is sent as "guest", so the request always carries a token value.
        String token = AppPreferences.getInstance(getApplicationContext()).getString("token").equals("") ? "guest" : AppPreferences.getInstance(getApplicationContext()).getString("token");
        String fcm = AppPreferences.getInstance(getApplicationContext()).getString("fcm_token");
        Request<String> request = new RegisterTokenRequest(MainActivity.this, Request.Method.POST, "https://app.example/api/get-user-views",
                new UserViewedResponseListener(MainActivity.this,partName),
                new MainErrorListener2(MainActivity.this),
                partName, token, fcm);
        // A 10 s initial timeout with 3 retries. Volley adds timeout × multiplier after each
        // retry, so with 1.0 the timeouts are 10, 20, 40 and 80 s, at most four attempts in all.
        request.setRetryPolicy((new DefaultRetryPolicy(10000, 3, 1.0f)));
        MyApplication.getInstance().addToRequestQueue(request);
    }


    /**
     * Tied to a view from the layout rather than to onClick, and opens the same right-side drawer
     * that onBackPressed closes.
     */
    public void onOpenMenu(View view) {
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    public void onSearch(View view) {
        Intent s = new Intent(getApplicationContext(), SearchProductActivity.class);
        s.putExtra("part", partName);
        startActivity(s);
    }

    /**
     * Queues the POST for the home-page content of this part. HomeResponseListener receives the
     * result with this activity and part, and MainErrorListener handles failures.
     */
    private void loadHomePage(String partName) {
        // An empty stored token is sent as "guest", as in loadUserViews.
        String token = AppPreferences.getInstance(getApplicationContext()).getString("token").equals("") ? "guest" : AppPreferences.getInstance(getApplicationContext()).getString("token");
        String fcm = AppPreferences.getInstance(getApplicationContext()).getString("fcm_token");
        Request<String> request = new RegisterTokenRequest(MainActivity.this, Request.Method.POST, "https://app.example/api/get-home-page",
                new HomeResponseListener(MainActivity.this,partName),
                new MainErrorListener(MainActivity.this),
                partName, token, fcm);
        // Same retry policy as loadUserViews: up to four attempts, the timeout doubling from 10 s.
        request.setRetryPolicy((new DefaultRetryPolicy(10000, 3, 1.0f)));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Looks up every view this screen uses and wires its clicks. Must run after setContentView and
     * after partName is set.
     */
    private void bindViews() {
        loadingView = findViewById(R.id.loadingView);
        titleText = findViewById(R.id.titlePage);
        creditText = findViewById(R.id.txtCredit);
        drawerLayout = findViewById(R.id.drawer_main);
        secondText = findViewById(R.id.txtSecond);
        minutesText = findViewById(R.id.txtMinutes);
        hourText = findViewById(R.id.txtHour);

        // Locals are wired by view id, and onClick also switches on the view id, so these variable
        // names do not decide which case runs.
        TextView newListMoreBtn = findViewById(R.id.txtMoreListNewProduct);
        TextView mostVisitsMoreBtn = findViewById(R.id.txtMoreListBestSellersProduct);
        TextView specialCatMoreBtn = findViewById(R.id.txtMoreListMostSeenProduct);
        TextView userViewMoreBtn = findViewById(R.id.txtMoreListSpecialCatProduct);
        bannerSlider = findViewById(R.id.banner_slider2);
        categoryList = findViewById(R.id.rcCategory);
        amazingList = findViewById(R.id.recAmazing);
        bestSellersList = findViewById(R.id.recBestSellers);
        specialCatList = findViewById(R.id.recSpecialCat);
        mostSeenList = findViewById(R.id.recMostSeen);
        userViewedList = findViewById(R.id.recUserViewed);
        newList = findViewById(R.id.recNew);
        CardView cardView1 = findViewById(R.id.cardB1);
        CardView cardView2 = findViewById(R.id.cardB2);
        CardView cardView3 = findViewById(R.id.cardB3);
        CardView cardView4 = findViewById(R.id.cardB4);
        bannerImage1 = findViewById(R.id.img_B1);
        bannerImage2 = findViewById(R.id.img_B2);
        bannerImage3 = findViewById(R.id.img_B3);
        bannerImage4 = findViewById(R.id.img_B4);

        LinearLayout nav_wallet = findViewById(R.id.nav_wallet);
        LinearLayout nav_home = findViewById(R.id.nav_home);
        LinearLayout nav_category = findViewById(R.id.nav_category);
        LinearLayout nav_order_list = findViewById(R.id.my_order_list);
        LinearLayout nav_basket = findViewById(R.id.nav_basket);
        LinearLayout nav_contact = findViewById(R.id.nav_contact);
        LinearLayout nav_question = findViewById(R.id.nav_question);
        LinearLayout nav_about_us = findViewById(R.id.nav_about_us);
        LinearLayout nav_share = findViewById(R.id.nav_share);
        LinearLayout nav_exit = findViewById(R.id.nav_exit);
        LinearLayout nav_tools = findViewById(R.id.nav_license_exam);

        // The exam entry stays in the layout's default visibility for every part except
        // "learning".
        if (partName.equals("learning")) nav_tools.setVisibility(View.VISIBLE);

        nav_wallet.setOnClickListener(this);
        nav_home.setOnClickListener(this);
        nav_category.setOnClickListener(this);
        nav_order_list.setOnClickListener(this);
        nav_basket.setOnClickListener(this);
        nav_contact.setOnClickListener(this);
        nav_question.setOnClickListener(this);
        nav_about_us.setOnClickListener(this);
        nav_share.setOnClickListener(this);
        nav_exit.setOnClickListener(this);
        nav_tools.setOnClickListener(this);

        findViewById(R.id.iv_aparat).setOnClickListener(this);
        findViewById(R.id.iv_telegram).setOnClickListener(this);
        findViewById(R.id.iv_insta).setOnClickListener(this);
        findViewById(R.id.iv_soroosh).setOnClickListener(this);
        findViewById(R.id.nav_dev).setOnClickListener(this);
        findViewById(R.id.my_reserv_list).setOnClickListener(this);
        newListMoreBtn.setOnClickListener(this);
        mostVisitsMoreBtn.setOnClickListener(this);
        specialCatMoreBtn.setOnClickListener(this);
        userViewMoreBtn.setOnClickListener(this);
        cardView1.setOnClickListener(this);
        cardView2.setOnClickListener(this);
        cardView3.setOnClickListener(this);
        cardView4.setOnClickListener(this);

        // The toolbar basket button has its own listener instead of going through onClick.
        findViewById(R.id.btn_basket).setOnClickListener(new BasketClickListener(MainActivity.this));
    }


    /**
     * Reads slider number position from model, so position must be a valid index into
     * getSliders(). A linkType of "0" means a plain URL, opened in WebViewNewActivity only if it
     * is not empty. Any other linkType is read through linkTo: "0" product detail, "1" category
     * list sorted "new", "2" search for linkValue, "3" a feature screen picked by linkToPart. The
     * string checks are exact and case-sensitive, and values that match no branch do nothing.
     */
    final void handleSliderClick(int position, HomeModel model) {
        if (model.getSliders().get(position).getLinkType().equals("0")) {
            if (!model.getSliders().get(position).getLink().equals("")) {
                Intent detailIntent = new Intent(MainActivity.this, WebViewNewActivity.class);
                detailIntent.putExtra("url", model.getSliders().get(position).getLink());
                startActivity(detailIntent);
            }
        } else {
            // For product, category and search targets, the part sent on is the slider's own
            // linkToPart, not this screen's partName, so a slide can open another section.
            if (model.getSliders().get(position).getLinkTo().equals("0")) {
                Intent detailIntent = new Intent(getApplicationContext(), DetailProductsActivity.class);
                detailIntent.putExtra("productID", model.getSliders().get(position).getLinkValue());
                detailIntent.putExtra("part", model.getSliders().get(position).getLinkToPart());
                startActivity(detailIntent);
            } else if (model.getSliders().get(position).getLinkTo().equals("1")) {
                Intent detailIntent = new Intent(getApplicationContext(), ListProductActivity.class);
                detailIntent.putExtra("catID", model.getSliders().get(position).getLinkValue());
                detailIntent.putExtra("order", "new");
                detailIntent.putExtra("part", model.getSliders().get(position).getLinkToPart());
                startActivity(detailIntent);
            } else if (model.getSliders().get(position).getLinkTo().equals("2")) {
                Intent detailIntent = new Intent(getApplicationContext(), SearchProductActivity.class);
                detailIntent.putExtra("text", model.getSliders().get(position).getLinkValue());
                detailIntent.putExtra("part", model.getSliders().get(position).getLinkToPart());
                startActivity(detailIntent);
            } else if (model.getSliders().get(position).getLinkTo().equals("3")) {
                // Example: linkType "1", linkTo "3", linkToPart "Tabib" opens
                // TabibProductsActivity for a logged-in user and shows the login dialog to a
                // guest.
                if (model.getSliders().get(position).getLinkToPart().equals("Consulting")) {
                    Intent detailIntent = new Intent(MainActivity.this, SplashReservationActivity.class);
                    startActivity(detailIntent);
                } else if (model.getSliders().get(position).getLinkToPart().equals("game")) {
                    Intent detailIntent = new Intent(MainActivity.this, GameActivity.class);
                    startActivity(detailIntent);
                } else if (model.getSliders().get(position).getLinkToPart().equals("live")) {
                    Intent detailIntent = new Intent(MainActivity.this, LivesActivity.class);
                    startActivity(detailIntent);
                } else if (model.getSliders().get(position).getLinkToPart().equals("luck")) {
                    if (MyApplication.getInstance().isLoggedIn()) {
                        String token = AppPreferences.getInstance(getApplicationContext()).getString("token");
                        // The stored token is added to the query string so the page can identify
                        // the user. This branch only runs when the user is logged in.
                        openWebPage("https://app.example/site/chance-roll?token=" + token);
                    } else
                        MyApplication.getInstance().showLoginDialog(MainActivity.this);
                } else if (model.getSliders().get(position).getLinkToPart().equals("Date")) {
                    Intent detailIntent = new Intent(MainActivity.this, DateActivity.class);
                    startActivity(detailIntent);
                } else if (model.getSliders().get(position).getLinkToPart().equals("Tools")) {
                    Intent detailIntent = new Intent(MainActivity.this, ToolsActivity.class);
                    startActivity(detailIntent);
                } else if (model.getSliders().get(position).getLinkToPart().equals("Tabib")) {
                    if (MyApplication.getInstance().isLoggedIn()) {
                        Intent detailIntent = new Intent(MainActivity.this, TabibProductsActivity.class);
                        startActivity(detailIntent);
                    } else
                        MyApplication.getInstance().showLoginDialog(MainActivity.this);
                } else if (model.getSliders().get(position).getLinkToPart().equals("Mezaj")) {
                    Intent detailIntent = new Intent(MainActivity.this, MezajActivity.class);
                    startActivity(detailIntent);
                } else if (model.getSliders().get(position).getLinkToPart().equals("Charity")) {
                    Intent detailIntent = new Intent(MainActivity.this, SupportUsActivity.class);
                    startActivity(detailIntent);
                } else if (model.getSliders().get(position).getLinkToPart().equals("Treatment")) {
                    Intent detailIntent = new Intent(MainActivity.this, ActivitySendTreatment.class);
                    startActivity(detailIntent);
                } else if (model.getSliders().get(position).getLinkToPart().equals("Inbox")) {
                    if (MyApplication.getInstance().isLoggedIn()) {
                        Intent detailIntent = new Intent(MainActivity.this, TicketListActivity.class);
                        startActivity(detailIntent);
                    } else
                        MyApplication.getInstance().showLoginDialog(MainActivity.this);
                }
            }
        }
    }

    /**
     * Writes the current hours, minutes and seconds fields to the three labels, each padded by
     * formatTimePart.
     */
    private void updateCountdownText() {
        hourText.setText(formatTimePart(hours));
        minutesText.setText(formatTimePart(minutes));
        secondText.setText(formatTimePart(seconds));
    }


    // Creates the timer; it is started later by resumeCountdown()
    private void startCountdown() {
        // Ticks every 1000 ms over remainingMillis and updates the labels on each tick through
        // splitRemainingTime. Nothing happens on finish, so the labels keep the last tick's value.
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                splitRemainingTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
            }
        };
    }

    /**
     * Same mapping as handleSliderClick, applied to getBanners(). The linkTo checks come in a
     * different order, but each compares against a distinct exact value, so the outcome is the
     * same.
     */
    final void handleBannerClick(int position, HomeModel model) {
        if (model.getBanners().get(position).getLinkType().equals("0")) {
            if (!model.getBanners().get(position).getLink().equals("")) {
                Intent detailIntent = new Intent(MainActivity.this, WebViewNewActivity.class);
                detailIntent.putExtra("url", model.getBanners().get(position).getLink());
                startActivity(detailIntent);
            }
        } else {
            if (model.getBanners().get(position).getLinkTo().equals("1")) {
                Intent detailIntent = new Intent(getApplicationContext(), ListProductActivity.class);
                detailIntent.putExtra("catID", model.getBanners().get(position).getLinkValue());
                detailIntent.putExtra("order", "new");
                detailIntent.putExtra("part", model.getBanners().get(position).getLinkToPart());
                startActivity(detailIntent);
            } else if (model.getBanners().get(position).getLinkTo().equals("0")) {
                Intent detailIntent = new Intent(getApplicationContext(), DetailProductsActivity.class);
                detailIntent.putExtra("productID", model.getBanners().get(position).getLinkValue());
                detailIntent.putExtra("part", model.getBanners().get(position).getLinkToPart());
                startActivity(detailIntent);
            } else if (model.getBanners().get(position).getLinkTo().equals("2")) {
                Intent detailIntent = new Intent(getApplicationContext(), SearchProductActivity.class);
                detailIntent.putExtra("text", model.getBanners().get(position).getLinkValue());
                detailIntent.putExtra("part", model.getBanners().get(position).getLinkToPart());
                startActivity(detailIntent);
            } else if (model.getBanners().get(position).getLinkTo().equals("3")) {
                if (model.getBanners().get(position).getLinkToPart().equals("Consulting")) {
                    Intent detailIntent = new Intent(MainActivity.this, SplashReservationActivity.class);
                    startActivity(detailIntent);
                } else if (model.getBanners().get(position).getLinkToPart().equals("game")) {
                    Intent detailIntent = new Intent(MainActivity.this, GameActivity.class);
                    startActivity(detailIntent);
                } else if (model.getBanners().get(position).getLinkToPart().equals("live")) {
                    Intent detailIntent = new Intent(MainActivity.this, LivesActivity.class);
                    startActivity(detailIntent);
                } else if (model.getBanners().get(position).getLinkToPart().equals("luck")) {
                    if (MyApplication.getInstance().isLoggedIn()) {
                        String token = AppPreferences.getInstance(getApplicationContext()).getString("token");
                        openWebPage("https://app.example/site/chance-roll?token=" + token);
                    } else
                        MyApplication.getInstance().showLoginDialog(MainActivity.this);
                } else if (model.getBanners().get(position).getLinkToPart().equals("Date")) {
                    Intent detailIntent = new Intent(MainActivity.this, DateActivity.class);
                    startActivity(detailIntent);
                } else if (model.getBanners().get(position).getLinkToPart().equals("Tools")) {
                    Intent detailIntent = new Intent(MainActivity.this, ToolsActivity.class);
                    startActivity(detailIntent);
                } else if (model.getBanners().get(position).getLinkToPart().equals("Tabib")) {
                    if (MyApplication.getInstance().isLoggedIn()) {
                        Intent detailIntent = new Intent(MainActivity.this, TabibProductsActivity.class);
                        startActivity(detailIntent);
                    } else
                        MyApplication.getInstance().showLoginDialog(MainActivity.this);
                } else if (model.getBanners().get(position).getLinkToPart().equals("Mezaj")) {
                    Intent detailIntent = new Intent(MainActivity.this, MezajActivity.class);
                    startActivity(detailIntent);
                } else if (model.getBanners().get(position).getLinkToPart().equals("Charity")) {
                    Intent detailIntent = new Intent(MainActivity.this, SupportUsActivity.class);
                    startActivity(detailIntent);
                } else if (model.getBanners().get(position).getLinkToPart().equals("Treatment")) {
                    Intent detailIntent = new Intent(MainActivity.this, ActivitySendTreatment.class);
                    startActivity(detailIntent);
                } else if (model.getBanners().get(position).getLinkToPart().equals("Inbox")) {
                    if (MyApplication.getInstance().isLoggedIn()) {
                        Intent detailIntent = new Intent(MainActivity.this, TicketListActivity.class);
                        startActivity(detailIntent);
                    } else
                        MyApplication.getInstance().showLoginDialog(MainActivity.this);
                }
            }
        }
    }

    /**
     * Pads 0..9 to two digits, so 7 becomes "07". Values of 10 or more, and negatives, are
     * returned unchanged, so 125 hours shows as "125".
     */
    private String formatTimePart(long timePart) {
        if (timePart >= 0 && timePart < 10)
            return "0" + timePart;
        else
            return String.valueOf(timePart);
    }

    /**
     * Has no effect until setRemainingMillis has created the timer. Calling start() on a
     * CountDownTimer starts it again from its full starting duration.
     */
    public void resumeCountdown() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, which would otherwise keep writing to this activity's
        // labels after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Splits milliseconds into whole units with integer division, dropping leftover milliseconds.
     * Example: 3,725,000 ms gives 3725 s, so 62 min and 5 s, then 1 h and 2 min, shown as
     * 01:02:05.
     */
    final void splitRemainingTime(long millisUntilFinished) {
        seconds = millisUntilFinished / 1000;
        minutes = seconds / 60;
        seconds = seconds % 60;
        hours = minutes / 60;
        minutes = minutes % 60;
        updateCountdownText();
    }

    /**
     * Stores the duration, builds the timer and shows the starting time at once, without waiting
     * for the first tick. The timer only starts when resumeCountdown is called afterwards.
     */
    public void setRemainingMillis(long remainingMillis) {
        this.remainingMillis = remainingMillis;
        startCountdown();
        splitRemainingTime(remainingMillis);
    }


    /**
     * An empty URL is ignored. Other URLs open in the in-app web view with zoom turned on.
     */
    final void openWebPage(String url) {
        if (!url.equals(""))
            new FinestWebView.Builder(MainActivity.this).webViewBuiltInZoomControls(true).webViewSupportZoom(true).show(url);
    }

}
