/*
 * Runs a home screen that fetches its content from a server, shows a right-side navigation drawer,
 * and routes taps to other screens, web pages and outside apps. onCreate inflates the layout,
 * binds views, starts the home-page request with the "part" extra and fills the header from stored
 * preferences. The request goes onto the app's shared queue, and its response and error listeners
 * get this activity. Clicks on drawer items, section links, banner cards and social icons all
 * reach onClick, which dispatches on the view id. openBanner and openSlider turn one
 * server-described link into a screen or web page.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;
import app.adapter.ProductAdapter2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.gson.annotations.SerializedName;
import com.thefinestartist.finestwebview.FinestWebView;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.model.HomeModel;
import ir.obridex.myapplication.model.ProductModel;
import ir.obridex.myapplication.service.SliderImageLoader;

import java.util.ArrayList;

import ss.com.bannerslider.Slider;

/**
 * Acts as its own click listener. bindViews registers this activity on every clickable view except
 * the basket button, so adding a clickable view means adding both a registration there and a case
 * in onClick.
 */
public class MainNewsActivity extends DownloadActivity implements View.OnClickListener {

    ArrayList<HomeModel.CategoriesBean> categories = new ArrayList<>();
    ArrayList<ProductModel> newProducts = new ArrayList<>();
    ArrayList<ProductModel> mostSeenProducts = new ArrayList<>();
    ArrayList<ProductModel> randomProducts = new ArrayList<>();
    ArrayList<ProductModel> specialCatProducts = new ArrayList<>();
    ArrayList<ProductModel> bestSellersProducts = new ArrayList<>();
    ArrayList<HomeModel.SlidersBean> sliders = new ArrayList<>();
    Slider bannerSlider;
    RecyclerView categoryList, newList, bestSellersList, mostSeenList, specialCatList, randomPostList;
    View loadingView;
    ImageView banner1Image, banner2Image, banner3Image, banner4Image;
    ProductAdapter2 topAdapter, bottomAdapter, sliderAdapter, sectionAdapter, bannerAdapter;
    CategoryAdapter homeAdapter;
    /**
     * The drawer slides in from the right. onOpenMenu opens it, onBackPressed closes it first, and
     * each onClick closes it before doing anything else.
     */
    private DrawerLayout drawerLayout;
    private CircleImageView avatarView;
    private TextView titleText;
    /**
     * Taken from the launching intent's "part" extra and null if that extra is missing. It is
     * passed unchanged to the home request and to the list, search and category screens, so they
     * stay in the same section.
     */
    private String part;

    @Override
    public void onBackPressed() {
        // A back press while the drawer is open only closes the drawer. Only when the drawer is
        // already closed does the default back handling run.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View v) {
        // Runs for every id, including banner cards and section links outside the drawer. This way
        // a drawer item never leaves the drawer open behind the screen it starts.
        drawerLayout.closeDrawer(Gravity.RIGHT);
        switch (v.getId()) {
            // Each banner card opens the URL held as the tag of its matching image, so that tag
            // must be set before the card is tapped. An empty tag string opens nothing, because
            // openWebUrl skips empty URLs.
            case R.id.cardB1:
                openWebUrl(banner1Image.getTag().toString());
                break;
            case R.id.cardB2:
                openWebUrl(banner2Image.getTag().toString());
                break;
            case R.id.cardB3:
                openWebUrl(banner3Image.getTag().toString());
                break;
            case R.id.cardB4:
                openWebUrl(banner4Image.getTag().toString());
                break;
            // The social icons send a fixed address to whatever app handles ACTION_VIEW for it,
            // not to the in-app web view that openWebUrl uses.
            case R.id.iv_aparat: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.aparat.com/sample_clinic"));
                startActivity(intent);
                break;
            }
            case R.id.iv_insta: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.instagram.com/sample_clinic"));
                startActivity(intent);
                break;
            }
            case R.id.iv_telegram: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://t.me/sample_clinic"));
                startActivity(intent);
                break;
            }
            case R.id.iv_soroosh: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://sapp.ir/sample_clinic"));
                startActivity(intent);
                break;
            }
            // All five "more" links open the same list screen. They differ only in the "order" key
            // (new, sale, random_posts, special_cat, special_post) and the title extra, and the
            // current part is forwarded with each.
            case R.id.txtMoreListNewProduct: {
                Intent intent = new Intent(getApplicationContext(), ListProductActivity.class);
                intent.putExtra("order", "new");
                intent.putExtra("title", "جدیدترین ها");
                intent.putExtra("part", part);
                startActivity(intent);
                break;
            }
            case R.id.txtMoreListBestSellersProduct: {
                Intent intent = new Intent(getApplicationContext(), ListProductActivity.class);
                intent.putExtra("order", "sale");
                intent.putExtra("title", "پرفروش ترین ها");
                intent.putExtra("part", part);
                startActivity(intent);
                break;
            }
            case R.id.txtMoreListRandom_post: {
                Intent intent = new Intent(getApplicationContext(), ListProductActivity.class);
                intent.putExtra("order", "random_posts");
                intent.putExtra("title", "پیشنهاد روز");
                intent.putExtra("part", part);
                startActivity(intent);
                break;
            }
            case R.id.txtMoreListSpecialCatProduct: {
                Intent intent = new Intent(getApplicationContext(), ListProductActivity.class);
                intent.putExtra("order", "special_cat");
                intent.putExtra("title", "پیشنهاد کلینیک");
                intent.putExtra("part", part);
                startActivity(intent);
                break;
            }
            // This link sits under the most-seen list but asks for order "special_post", not a
            // most-seen order.
            case R.id.txtMoreListMostSeenProduct: {
                Intent intent = new Intent(getApplicationContext(), ListProductActivity.class);
                intent.putExtra("order", "special_post");
                intent.putExtra("title", "مطالب منتخب");
                intent.putExtra("part", part);
                startActivity(intent);
                break;
            }
            // Opens the same screen as my_order_list, but with type "1".
            case R.id.my_reserv_list:
                // A guest gets the login dialog and stays on this screen. Only a logged-in user
                // reaches the order list.
                if (MyApplication.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(getApplicationContext(), OrderListActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else {
                    MyApplication.getInstance().showLoginDialog(this);
                }
                break;
            case R.id.nav_category:
                // This variable is declared directly in the switch block rather than inside
                // braces, so its name is in scope for the later cases. That is why the nav_home
                // case must use a different name, intent2.
                Intent intent = new Intent(MainNewsActivity.this, CatActivity.class);
                intent.putExtra("part", part);
                startActivity(intent);
                break;
            case R.id.my_order_list:
                if (MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(MainNewsActivity.this, OrderListActivity.class).putExtra("type", "0"));
                } else {
                    MyApplication.getInstance().showLoginDialog(this);
                }
                break;
            case R.id.nav_basket:
                // The basket is behind the same login check as the order lists.
                if (MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(MainNewsActivity.this, BasketActivity.class));
                } else {
                    MyApplication.getInstance().showLoginDialog(this);
                }
                break;
            case R.id.nav_license_exam:
                startActivity(new Intent(MainNewsActivity.this, GetUserExamActivity.class));
                break;
            case R.id.nav_about_us:
                // About-us and FAQ open in the in-app web view through openWebUrl, not in an
                // outside browser.
                openWebUrl("https://app-server.example/site/representative");
                break;
            case R.id.nav_question:
                openWebUrl("https://app-server.example/site/faq");
                break;
            case R.id.nav_contact:
                // ACTION_DIAL only puts the number into the dialer for the user to confirm. It
                // places no call itself, so it needs no call permission.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:09000000000"));
                startActivity(callIntent);
                break;
            case R.id.nav_share:
                // The share screen is also shown only to logged-in users.
                if (MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(MainNewsActivity.this, IntroductionActivity.class));
                } else {
                    MyApplication.getInstance().showLoginDialog(this);
                }
                break;
            case R.id.nav_exit:
                // Finishes only this activity. Screens beneath it in the back stack are left as
                // they are.
                finish();
                break;
            case R.id.nav_home:
                // Starts a new dashboard screen on top of this one without finishing this
                // activity.
                Intent intent2 = new Intent(MainNewsActivity.this, NewDashboardActivity.class);
                startActivity(intent2);
                break;
            case R.id.nav_dev:
                // Shows a dialog built from R.layout.developer, using the app font for both title
                // and content. The findViewById calls below search that custom view, so the four
                // image ids must exist in that layout.
                MaterialDialog dialog = new MaterialDialog.Builder(MainNewsActivity.this)
                        .typeface(MyApplication.font, MyApplication.font)
                        .customView(R.layout.developer, false)
                        .show();

                dialog.findViewById(R.id.imgWebDev).setOnClickListener(new WebsiteClickListener(this));

                dialog.findViewById(R.id.imgPhoneDev).setOnClickListener(new DialSupportClickListener(this));

                dialog.findViewById(R.id.imgInstaDev).setOnClickListener(new InstaDevClickListener(this));

                dialog.findViewById(R.id.imgTelegramDev).setOnClickListener(new TelegramDevClickListener(this));

                break;

        }

    }


    @SerializedName("number")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The layout must be set before bindViews looks up views, and
        // bindViews must run before titleText and the list fields are used below.
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_main_new);
        // Registers the image loader that the banner slider library uses to draw slide pictures.
        // It runs before any slider content can be shown.
        Slider.init(new SliderImageLoader(this));

        // Read before loadHomePage and before any click can forward it. It stays null when the
        // launching intent has no "part" extra.
        part = getIntent().getStringExtra("part");
        bindViews();

        // The title text is replaced only when the extra is present and non-empty. Otherwise the
        // title from the layout stays.
        if (getIntent().getStringExtra("title") != null && !getIntent().getStringExtra("title").equals(""))
            titleText.setText(getIntent().getStringExtra("title"));

        // This only queues the request. Its results come back later through HomeResponseListener2,
        // after the setup below has run on this call.
        loadHomePage(part);
        TextView text_Credit = findViewById(R.id.txtCredit);
        // An empty stored credit is shown as 0. Otherwise it must be a decimal integer string, or
        // parseInt throws NumberFormatException and aborts onCreate.
        String creditText = AppPreferences.getInstance(getApplicationContext()).getString("user_credit");
        int credit = creditText.isEmpty() ? 0 : Integer.parseInt(creditText);

        // The credit is formatted by NetworkUtil.formatPrice and followed by a currency word.
        text_Credit.setText(NetworkUtil.formatPrice(credit) + " تومان");
        // Each of the six lists scrolls sideways. Nested scrolling is turned off so they do not
        // take part in nested scroll handling with the page around them.
        categoryList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        categoryList.setNestedScrollingEnabled(false);
        newList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        newList.setNestedScrollingEnabled(false);
        bestSellersList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        bestSellersList.setNestedScrollingEnabled(false);
        mostSeenList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        mostSeenList.setNestedScrollingEnabled(false);
        specialCatList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        specialCatList.setNestedScrollingEnabled(false);
        randomPostList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        randomPostList.setNestedScrollingEnabled(false);
        //avatar
        TextView txt_headerMenu = findViewById(R.id.txt_header_menu);
        String user_name = AppPreferences.getInstance(this).getString("user_name");
        // With no stored user name, the header shows a sign-in prompt instead of a name.
        if (user_name.isEmpty()) {
            txt_headerMenu.setText("ورود/ثبت نام");
        } else
            txt_headerMenu.setText(user_name);
        String URL = "" + AppPreferences.getInstance(getApplicationContext()).getString("user_avatar");
        // An empty stored avatar shows the app logo. Otherwise the stored value is treated as a
        // path, added to the server base address and loaded by Glide into img_avatar, which is the
        // same view bound to avatarView.
        if (URL == null || URL.equals("")) {
            avatarView.setImageResource(R.drawable.logo_app);
        } else {
            Glide.with(getApplicationContext())
                    .load("https://app-server.example" + AppPreferences.getInstance(getApplicationContext()).getString("user_avatar"))
                    .into((CircleImageView) findViewById(R.id.img_avatar));
        }
        // Tapping the header opens the login screen only for guests. For a logged-in user the tap
        // does nothing.
        txt_headerMenu.setOnClickListener(v -> {
            if (!MyApplication.getInstance().isLoggedIn()) {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));

            }
        });


    }

    /**
     * Public with a single View parameter, the form of a click handler named in a layout's onClick
     * attribute. It opens the drawer from the right.
     */
    public void onOpenMenu(View view) {
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Opens search within the current part.
     */
    public void onSearch(View view) {
        Intent intent = new Intent(getApplicationContext(), SearchProductActivity.class);
        intent.putExtra("part", part);
        startActivity(intent);
    }

    private void loadHomePage(String part) {
        // An empty stored token is replaced by "guest", so the request always carries a token
        // value. The push token is sent as stored, even when it is empty.
        String userToken = AppPreferences.getInstance(getApplicationContext()).getString("token");
        if (userToken.equals("")) {
            userToken = "guest";
        }

        String fcmToken = AppPreferences.getInstance(getApplicationContext()).getString("fcm_token");
        // Posts to the home-page endpoint with part, user token and push token. Success goes to
        // HomeResponseListener2, which gets this activity and the part, and failure goes to
        // MainNewsErrorListener.
        Request<String> homeRequest = new RegisterTokenRequest(this, Request.Method.POST, "https://app-server.example/api/get-home-page",
                new HomeResponseListener2(this, part), new MainNewsErrorListener(this), part, userToken, fcmToken);
        // Volley's DefaultRetryPolicy adds timeout times multiplier to the timeout after each
        // failed try. With 10000 ms, 3 retries and multiplier 1, that allows up to four tries with
        // timeouts of 10, 20, 40 and 80 seconds.
        homeRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1f));

        // Adds the request to the application-wide Volley queue, which sends it off the main
        // thread.
        MyApplication.getInstance().addToRequestQueue(homeRequest);
    }

    // Open Url
    final void openWebUrl(String url) {
        // An empty URL means no link and nothing opens. A non-empty one opens in the in-app web
        // view with right-to-left layout.
        if (!url.equals(""))
            new FinestWebView.Builder(this)
                    .rtl(true)
                    .show(url);
    }


    /**
     * Must run after setContentView, because it looks up ids in that layout. It fills the fields
     * that onCreate, onClick and onBackPressed read, and it registers this activity as the click
     * listener.
     */
    private void bindViews() {

        avatarView = findViewById(R.id.img_avatar);
        titleText = findViewById(R.id.titlePage);
        loadingView = findViewById(R.id.loadingView);
        drawerLayout = findViewById(R.id.drawer_main);


        // These "more" links are kept only long enough to attach the listener. onClick tells them
        // apart by id.
        TextView txtNew = findViewById(R.id.txtMoreListNewProduct);
        TextView txtBestSellers = findViewById(R.id.txtMoreListBestSellersProduct);
        TextView txtRandom_post = findViewById(R.id.txtMoreListRandom_post);
        TextView txtSpecialCat = findViewById(R.id.txtMoreListSpecialCatProduct);
        TextView txtMostSeen = findViewById(R.id.txtMoreListMostSeenProduct);

        // Binds the slider and the six section lists. onCreate gives the lists their layout
        // managers.
        bannerSlider = findViewById(R.id.banner_slider2);
        categoryList = findViewById(R.id.rcCategory);
        bestSellersList = findViewById(R.id.recBestSellers);
        specialCatList = findViewById(R.id.recSpecialCat);
        mostSeenList = findViewById(R.id.recMostSeen);
        randomPostList = findViewById(R.id.recRandom_post);
        newList = findViewById(R.id.recNew);

        // The banner cards receive the clicks, but the URLs are read from the tags of the four
        // images bound next.
        FrameLayout cardB1 = findViewById(R.id.cardB1);
        FrameLayout cardB2 = findViewById(R.id.cardB2);
        FrameLayout cardB3 = findViewById(R.id.cardB3);
        FrameLayout cardB4 = findViewById(R.id.cardB4);

        banner1Image = findViewById(R.id.img_B1);
        banner2Image = findViewById(R.id.img_B2);
        banner3Image = findViewById(R.id.img_B3);
        banner4Image = findViewById(R.id.img_B4);

        // sidebar buttons
        LinearLayout home = findViewById(R.id.nav_home);
        LinearLayout wallet = findViewById(R.id.nav_wallet);
        LinearLayout license_exam = findViewById(R.id.nav_license_exam);
        LinearLayout category = findViewById(R.id.nav_category);
        LinearLayout order_list = findViewById(R.id.my_order_list);
        LinearLayout basket = findViewById(R.id.nav_basket);
        LinearLayout contact = findViewById(R.id.nav_contact);
        LinearLayout question = findViewById(R.id.nav_question);
        LinearLayout about_us = findViewById(R.id.nav_about_us);
        LinearLayout share = findViewById(R.id.nav_share);
        LinearLayout nav_exit = findViewById(R.id.nav_exit);

        // Every drawer item registered here is handled by id in onClick, and each click closes the
        // drawer first.
        license_exam.setOnClickListener(this);
        home.setOnClickListener(this);
        category.setOnClickListener(this);
        order_list.setOnClickListener(this);
        basket.setOnClickListener(this);
        contact.setOnClickListener(this);
        question.setOnClickListener(this);
        about_us.setOnClickListener(this);
        share.setOnClickListener(this);
        nav_exit.setOnClickListener(this);

        // The social icons, the developer entry and the reservation list also route through
        // onClick.
        findViewById(R.id.iv_aparat).setOnClickListener(this);
        findViewById(R.id.iv_telegram).setOnClickListener(this);
        findViewById(R.id.iv_insta).setOnClickListener(this);
        findViewById(R.id.iv_soroosh).setOnClickListener(this);
        findViewById(R.id.nav_dev).setOnClickListener(this);

        findViewById(R.id.my_reserv_list).setOnClickListener(this);

        // Click on list views
        txtNew.setOnClickListener(this);
        txtBestSellers.setOnClickListener(this);
        txtRandom_post.setOnClickListener(this);
        txtSpecialCat.setOnClickListener(this);
        txtMostSeen.setOnClickListener(this);

        // Click on banner images
        cardB1.setOnClickListener(this);
        cardB2.setOnClickListener(this);
        cardB3.setOnClickListener(this);
        cardB4.setOnClickListener(this);


        // Open basket page
        findViewById(R.id.btn_basket).setOnClickListener(new BasketClickListener(this));
    }

    /**
     * Looks up the banner at position in homeModel's banner list, so position must be a valid
     * index there. Link type "0" means a plain web link. Any other value picks an in-app target
     * from linkTo.
     */
    final void openBanner(int position, HomeModel homeModel) {
        if (homeModel.getBanners().get(position).getLinkType().equals("0")) {
            // An empty web link opens nothing. A non-empty one goes to WebViewNewActivity, not to
            // openWebUrl's web view.
            if (!homeModel.getBanners().get(position).getLink().equals("")) {
                Intent intent = new Intent(getApplicationContext(), WebViewNewActivity.class);
                intent.putExtra("url", homeModel.getBanners().get(position).getLink());
                startActivity(intent);
            }
        } else {
            // linkTo "1" opens a category list with linkValue as the category id and order "new".
            // It uses the banner's own linkToPart as part, not this screen's part.
            if (homeModel.getBanners().get(position).getLinkTo().equals("1")) {
                Intent intent = new Intent(getApplicationContext(), ListProductActivity.class);
                intent.putExtra("catID", homeModel.getBanners().get(position).getLinkValue());
                intent.putExtra("order", "new");
                intent.putExtra("part", homeModel.getBanners().get(position).getLinkToPart());
                startActivity(intent);
            } else if (homeModel.getBanners().get(position).getLinkTo().equals("0")) {
                // linkTo "0" treats linkValue as a product id and opens that product's detail
                // screen.
                Intent intent = new Intent(getApplicationContext(), DetailProductsActivity.class);
                intent.putExtra("productID", homeModel.getBanners().get(position).getLinkValue());
                intent.putExtra("part", homeModel.getBanners().get(position).getLinkToPart());
                startActivity(intent);
            } else if (homeModel.getBanners().get(position).getLinkTo().equals("2")) {
                // linkTo "2" uses linkValue as search text. For example, linkValue "oil" with
                // linkToPart "p" opens search for "oil" in part "p".
                Intent intent = new Intent(getApplicationContext(), SearchProductActivity.class);
                intent.putExtra("text", homeModel.getBanners().get(position).getLinkValue());
                intent.putExtra("part", homeModel.getBanners().get(position).getLinkToPart());
                startActivity(intent);
            } else if (homeModel.getBanners().get(position).getLinkTo().equals("3")) {
                // linkTo "3" names an app section in linkToPart. The match is exact and
                // case-sensitive, so "game" must be lower case while "Tools" must be capitalised.
                // A name with no match, like a linkTo value outside 0 to 3, does nothing.
                if (homeModel.getBanners().get(position).getLinkToPart().equals("Consulting")) {
                    startActivity(new Intent(MainNewsActivity.this, SplashReservationActivity.class));
                } else if (homeModel.getBanners().get(position).getLinkToPart().equals("game")) {
                    startActivity(new Intent(MainNewsActivity.this, GameActivity.class));
                } else if (homeModel.getBanners().get(position).getLinkToPart().equals("live")) {
                    startActivity(new Intent(MainNewsActivity.this, LivesActivity.class));
                } else if (homeModel.getBanners().get(position).getLinkToPart().equals("luck")) {
                    if (MyApplication.getInstance().isLoggedIn()) {
                        // The luck page gets the stored token added to its URL, which is why it is
                        // allowed only after login.
                        openWebUrl("https://app-server.example/site/chance-roll?token=" + AppPreferences.getInstance(getApplicationContext()).getString("token"));
                    } else {
                        MyApplication.getInstance().showLoginDialog(this);
                    }
                } else if (homeModel.getBanners().get(position).getLinkToPart().equals("Date")) {
                    startActivity(new Intent(MainNewsActivity.this, DateActivity.class));
                } else if (homeModel.getBanners().get(position).getLinkToPart().equals("Tools")) {
                    startActivity(new Intent(MainNewsActivity.this, ToolsActivity.class));
                } else if (homeModel.getBanners().get(position).getLinkToPart().equals("Tabib")) {
                    // Like luck and Inbox, this section shows the login dialog to guests instead
                    // of opening.
                    if (MyApplication.getInstance().isLoggedIn()) {
                        startActivity(new Intent(MainNewsActivity.this, TabibProductsActivity.class));
                    } else {
                        MyApplication.getInstance().showLoginDialog(this);
                    }
                } else if (homeModel.getBanners().get(position).getLinkToPart().equals("Mezaj")) {
                    startActivity(new Intent(MainNewsActivity.this, MezajActivity.class));
                } else if (homeModel.getBanners().get(position).getLinkToPart().equals("Charity")) {
                    startActivity(new Intent(MainNewsActivity.this, SupportUsActivity.class));
                } else if (homeModel.getBanners().get(position).getLinkToPart().equals("Treatment")) {
                    startActivity(new Intent(MainNewsActivity.this, ActivitySendTreatment.class));
                } else if (homeModel.getBanners().get(position).getLinkToPart().equals("Inbox")) {
                    if (MyApplication.getInstance().isLoggedIn()) {
                        startActivity(new Intent(MainNewsActivity.this, TicketListActivity.class));
                    } else {
                        MyApplication.getInstance().showLoginDialog(this);
                    }
                }
            }
        }
    }

    /**
     * Uses the same link rules as openBanner, applied to homeModel's slider list, so position must
     * be a valid slider index. For example, linkType "1", linkTo "0" and linkValue "42" open the
     * detail screen for product id "42" in the slider's linkToPart.
     */
    final void openSlider(int position, HomeModel homeModel) {
        if (homeModel.getSliders().get(position).getLinkType().equals("0")) {
            // Opens a web slide only when its link is non-empty, in WebViewNewActivity.
            if (!homeModel.getSliders().get(position).getLink().equals("")) {
                Intent intent = new Intent(getApplicationContext(), WebViewNewActivity.class);
                intent.putExtra("url", homeModel.getSliders().get(position).getLink());
                startActivity(intent);
            }
        } else {
            if (homeModel.getSliders().get(position).getLinkTo().equals("0")) {
                Intent intent = new Intent(getApplicationContext(), DetailProductsActivity.class);
                intent.putExtra("productID", homeModel.getSliders().get(position).getLinkValue());
                intent.putExtra("part", homeModel.getSliders().get(position).getLinkToPart());
                startActivity(intent);
            } else if (homeModel.getSliders().get(position).getLinkTo().equals("1")) {
                // Category slides always ask the list for order "new", the same as banners do.
                Intent intent = new Intent(getApplicationContext(), ListProductActivity.class);
                intent.putExtra("catID", homeModel.getSliders().get(position).getLinkValue());
                intent.putExtra("order", "new");
                intent.putExtra("part", homeModel.getSliders().get(position).getLinkToPart());
                startActivity(intent);
            } else if (homeModel.getSliders().get(position).getLinkTo().equals("2")) {
                Intent intent = new Intent(getApplicationContext(), SearchProductActivity.class);
                intent.putExtra("text", homeModel.getSliders().get(position).getLinkValue());
                intent.putExtra("part", homeModel.getSliders().get(position).getLinkToPart());
                startActivity(intent);
            } else if (homeModel.getSliders().get(position).getLinkTo().equals("3")) {
                // The section names here must match the strings the banner code checks, because
                // the same server values drive both methods.
                if (homeModel.getSliders().get(position).getLinkToPart().equals("Consulting")) {
                    startActivity(new Intent(MainNewsActivity.this, SplashReservationActivity.class));
                } else if (homeModel.getSliders().get(position).getLinkToPart().equals("game")) {
                    startActivity(new Intent(MainNewsActivity.this, GameActivity.class));
                } else if (homeModel.getSliders().get(position).getLinkToPart().equals("live")) {
                    startActivity(new Intent(MainNewsActivity.this, LivesActivity.class));
                } else if (homeModel.getSliders().get(position).getLinkToPart().equals("luck")) {
                    if (MyApplication.getInstance().isLoggedIn()) {
                        // Token-bearing luck URL, opened only when logged in, as in openBanner.
                        openWebUrl("https://app-server.example/site/chance-roll?token=" + AppPreferences.getInstance(getApplicationContext()).getString("token"));
                    } else {
                        MyApplication.getInstance().showLoginDialog(this);
                    }
                } else if (homeModel.getSliders().get(position).getLinkToPart().equals("Date")) {
                    startActivity(new Intent(MainNewsActivity.this, DateActivity.class));
                } else if (homeModel.getSliders().get(position).getLinkToPart().equals("Tools")) {
                    startActivity(new Intent(MainNewsActivity.this, ToolsActivity.class));
                } else if (homeModel.getSliders().get(position).getLinkToPart().equals("Tabib")) {
                    if (MyApplication.getInstance().isLoggedIn()) {
                        startActivity(new Intent(MainNewsActivity.this, TabibProductsActivity.class));
                    } else {
                        MyApplication.getInstance().showLoginDialog(this);
                    }
                } else if (homeModel.getSliders().get(position).getLinkToPart().equals("Mezaj")) {
                    startActivity(new Intent(MainNewsActivity.this, MezajActivity.class));
                } else if (homeModel.getSliders().get(position).getLinkToPart().equals("Charity")) {
                    startActivity(new Intent(MainNewsActivity.this, SupportUsActivity.class));
                } else if (homeModel.getSliders().get(position).getLinkToPart().equals("Treatment")) {
                    startActivity(new Intent(MainNewsActivity.this, ActivitySendTreatment.class));
                } else if (homeModel.getSliders().get(position).getLinkToPart().equals("Inbox")) {
                    // The inbox screen, like the luck page and Tabib section, needs a logged-in
                    // user.
                    if (MyApplication.getInstance().isLoggedIn()) {
                        startActivity(new Intent(MainNewsActivity.this, TicketListActivity.class));
                    } else {
                        MyApplication.getInstance().showLoginDialog(this);
                    }
                }
            }
        }
    }
}
