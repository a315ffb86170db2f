/*
 * Runs the app's home dashboard, which holds a grid of tiles, a side drawer and a banner area, and
 * turns taps on them into screen launches, web pages or a login prompt. onCreate inflates the
 * layout, wires each tile and drawer row to the shared onClick, registers the slider image loader
 * and queues a config request to the server. bindHome fills the slider and fourteen banner images
 * from a HomeModel. Taps on slides and banners are routed by their link fields through
 * handleSliderClick and handleBannerClick. Gated entries check MyApplication's login state or the
 * stored token in AppPreferences, and the back button needs two presses within one second to
 * leave.
 */
package ir.obridex.myapplication.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.karumi.dexter.Dexter;

import ir.obridex.myapplication.R;
import app.adapter.BannerSliderAdapter;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.HomeModel;
import ir.obridex.myapplication.service.SliderImageLoader;

import ss.com.bannerslider.Slider;

/**
 * Extends DownloadActivity and serves as the single View.OnClickListener for the tiles, drawer
 * rows and social icons registered in initViews. Adding an entry therefore means registering its
 * view there and adding a matching case in onClick.
 */
public class NewDashboardActivity extends DownloadActivity implements View.OnClickListener {
    /**
     * Holds the unread-message count. onResume refills it from the UN_READ_MSG preference, so a
     * value written elsewhere appears when the user returns here.
     */
    TextView unreadMsgText;

    /**
     * Drawer header label. initViews sets it once, to the stored user name or to a fixed
     * login/sign-up label when that name is empty.
     */
    TextView headerMenuText;
    /**
     * onOpenMenu opens this drawer and each onClick call closes it. Both calls pass the same
     * gravity value, so they act on the same side.
     */
    private DrawerLayout drawerLayout;
    /**
     * bindHome fills the fourteen banner slots in order. bannerImageN receives banner entry N-1
     * for its image, tag and click handler, even though the fields are not declared in numeric
     * order.
     */
    private ImageView bannerImage1;
    private ImageView bannerImage2;
    private ImageView bannerImage3;
    private ImageView bannerImage7;
    private ImageView bannerImage6;
    private ImageView bannerImage4;
    private ImageView bannerImage5;
    private ImageView bannerImage8;
    private ImageView bannerImage9;
    private ImageView bannerImage10;
    private ImageView bannerImage11;
    private ImageView bannerImage12;
    private ImageView bannerImage13;
    private ImageView bannerImage14;

    /**
     * Time in milliseconds of the last back press that showed the exit hint. Because it starts at
     * 0, the first press cannot fall inside the one-second window and shows the hint.
     */
    private long lastBackPressTime = 0;
    /**
     * Assigned in onCreate. bindHome configures it only when the model carries at least one slide.
     */
    private Slider bannerSlider;

    /**
     * Looks up and wires the dashboard views. It must run after setContentView, because each
     * findViewById here reads from the inflated layout, and an id missing from that layout would
     * return null and fail at setOnClickListener.
     */
    private void initViews() {
        LinearLayout ll1 = findViewById(R.id.ll_1);
        LinearLayout ll2 = findViewById(R.id.ll_2);
        LinearLayout ll3 = findViewById(R.id.ll_3);
        LinearLayout ll4 = findViewById(R.id.ll_4);
        LinearLayout ll5 = findViewById(R.id.ll_5);
        LinearLayout ll6 = findViewById(R.id.ll_6);
        LinearLayout ll7 = findViewById(R.id.ll_7);
        LinearLayout ll8 = findViewById(R.id.ll_8);
        LinearLayout ll9 = findViewById(R.id.ll_9);
        LinearLayout ll10 = findViewById(R.id.ll_10);
        LinearLayout ll11 = findViewById(R.id.ll_11);
        LinearLayout ll13 = findViewById(R.id.ll_13);
        LinearLayout ll14 = findViewById(R.id.ll_14);
        LinearLayout ll15 = findViewById(R.id.ll_15);
        LinearLayout ll16 = findViewById(R.id.ll_16);
        LinearLayout ll17 = findViewById(R.id.ll_17);
        LinearLayout ll18 = findViewById(R.id.ll_18);
        LinearLayout ll20 = findViewById(R.id.ll_20);
        LinearLayout ll23 = findViewById(R.id.ll_23);
        LinearLayout ll25 = findViewById(R.id.ll_25);
        LinearLayout ll26 = findViewById(R.id.ll_26);
        LinearLayout llDiscount = findViewById(R.id.ll_discount);
        LinearLayout llPartner = findViewById(R.id.ll_partner);
        LinearLayout llShare = findViewById(R.id.ll_share);
        // These banner images get no listener here. bindHome attaches their click handlers once a
        // HomeModel is available, so until then tapping them does nothing.
        this.bannerImage1 = findViewById(R.id.img_B1);
        this.bannerImage2 = findViewById(R.id.img_B2);
        this.bannerImage3 = findViewById(R.id.img_B3);
        this.bannerImage7 = findViewById(R.id.img_B7);
        this.bannerImage6 = findViewById(R.id.img_B6);
        this.bannerImage4 = findViewById(R.id.img_B4);
        this.bannerImage5 = findViewById(R.id.img_B5);
        this.bannerImage8 = findViewById(R.id.img_B8);
        this.bannerImage9 = findViewById(R.id.img_B9);
        this.bannerImage10 = findViewById(R.id.img_B10);
        this.bannerImage11 = findViewById(R.id.img_B11);
        this.bannerImage12 = findViewById(R.id.img_B12);
        this.bannerImage13 = findViewById(R.id.img_B13);
        this.bannerImage14 = findViewById(R.id.img_B14);
        // Both views are kept in fields because methods outside initViews use them: onClick and
        // onOpenMenu use the drawer, and onResume uses the unread text.
        drawerLayout = findViewById(R.id.drawer_main);
        unreadMsgText = findViewById(R.id.txt_unread_msg);

        // Each tile shares this activity as its listener, and onClick tells them apart by view id.
        ll1.setOnClickListener(this);
        ll2.setOnClickListener(this);
        ll3.setOnClickListener(this);
        ll4.setOnClickListener(this);
        ll6.setOnClickListener(this);
        ll5.setOnClickListener(this);
        ll7.setOnClickListener(this);
        ll8.setOnClickListener(this);
        ll9.setOnClickListener(this);
        ll10.setOnClickListener(this);
        ll11.setOnClickListener(this);
        ll13.setOnClickListener(this);
        ll14.setOnClickListener(this);
        ll15.setOnClickListener(this);
        ll16.setOnClickListener(this);
        ll17.setOnClickListener(this);
        ll18.setOnClickListener(this);
        ll20.setOnClickListener(this);
        ll23.setOnClickListener(this);
        ll25.setOnClickListener(this);
        ll26.setOnClickListener(this);
        // ll_12 is looked up inline rather than kept in a local, but it is wired the same way as
        // the other tiles.
        findViewById(R.id.ll_12).setOnClickListener(this);
        llDiscount.setOnClickListener(this);
        llPartner.setOnClickListener(this);
        llShare.setOnClickListener(this);


        // The drawer rows below go to the same onClick, which closes the drawer before acting on
        // the row.
        LinearLayout navLicenseExam = findViewById(R.id.nav_license_exam);
        LinearLayout navWallet = findViewById(R.id.nav_wallet);
        LinearLayout navHome = findViewById(R.id.nav_home);
        // The home row is forced visible whatever the layout declares for it.
        navHome.setVisibility(View.VISIBLE);
        // The invite-code link is shown only for a logged-in user whose IS_INVITED preference is
        // the exact string "false". Any other stored value, including an empty one, leaves the
        // link at its layout visibility.
        if (MyApplication.getInstance().isLoggedIn()) {
            if (AppPreferences.getInstance(getApplicationContext()).getString("IS_INVITED").equals("false")) {
                findViewById(R.id.txt_invite_code).setVisibility(View.VISIBLE);
            }
        }

        LinearLayout navCategory = findViewById(R.id.nav_category);
        // The category row is hidden but still gets the listener below. onClick has no case for
        // its id, so a tap on it would only close the drawer.
        navCategory.setVisibility(View.GONE);
        LinearLayout myOrderList = findViewById(R.id.my_order_list);
        LinearLayout navBasket = findViewById(R.id.nav_basket);
        LinearLayout navContact = findViewById(R.id.nav_contact);
        LinearLayout navQuestion = findViewById(R.id.nav_question);
        LinearLayout navAboutUs = findViewById(R.id.nav_about_us);
        LinearLayout navShare = findViewById(R.id.nav_share);
        LinearLayout navExit = findViewById(R.id.nav_exit);

        navLicenseExam.setOnClickListener(this);
        navHome.setOnClickListener(this);
        navWallet.setOnClickListener(this);
        navCategory.setOnClickListener(this);
        myOrderList.setOnClickListener(this);
        navBasket.setOnClickListener(this);
        navContact.setOnClickListener(this);
        navQuestion.setOnClickListener(this);
        navAboutUs.setOnClickListener(this);
        navShare.setOnClickListener(this);
        navExit.setOnClickListener(this);
        findViewById(R.id.nav_dev).setOnClickListener(this);
        findViewById(R.id.my_reserv_list).setOnClickListener(this);
        // onClick opens these social icons' pages through ACTION_VIEW intents.
        findViewById(R.id.iv_aparat).setOnClickListener(this);
        findViewById(R.id.iv_telegram).setOnClickListener(this);
        findViewById(R.id.iv_insta).setOnClickListener(this);
        findViewById(R.id.iv_soroosh).setOnClickListener(this);
        findViewById(R.id.nav_dev).setOnClickListener(this);
        findViewById(R.id.my_reserv_list).setOnClickListener(this);

        headerMenuText = findViewById(R.id.txt_header_menu);
        // An empty stored name switches the header to the fixed login/sign-up label. The text is
        // set once here and is not refreshed in onResume.
        String name = AppPreferences.getInstance(this).getString("user_name");
        headerMenuText.setText(name.isEmpty() ? "ورود/ثبت نام" : name);
    }

    /**
     * The order of steps matters. The layout comes first, then initViews, then the slider field
     * and its global image loader, and only then the config request. This way the views that later
     * methods touch exist before any network work starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews and every later findViewById, which all look up views in this
        // layout.
        setContentView(R.layout.new_dashoard);
        initViews();

        // bindHome reads this field, so it must be assigned before bindHome can run.
        bannerSlider = findViewById(R.id.banner_slider2);
        // Registers SliderImageLoader with the slider library as its static image-loading service.
        // It has to be in place before bindHome attaches a BannerSliderAdapter.
        Slider.init(new SliderImageLoader(this));

        // The alert tile builds a new dialog on each tap, themed with MyCustomTheme and inflated
        // from its own layout. The dialog's close text dismisses it.
        findViewById(R.id.cl_alert).setOnClickListener(v -> {
            final Dialog dialog = new Dialog(NewDashboardActivity.this, R.style.MyCustomTheme);
            dialog.setContentView(R.layout.toll_free_dialog);
            dialog.findViewById(R.id.txt_close).setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        });

        // Gift button. Guests get the login dialog. Logged-in users with an empty INTRODUCE
        // preference get a plain-text share chooser, and those with any non-empty INTRODUCE value
        // go to IntroductionActivity.
        findViewById(R.id.fab_gift).setOnClickListener(v -> {

            if (MyApplication.getInstance().isLoggedIn()) {
                if (AppPreferences.getInstance(getApplicationContext()).getString("INTRODUCE").equals("")) {
                    // The share text is a fixed message followed, on a new line, by the user's
                    // stored phone number, so whoever receives it sees that number.
                    String introduce = "فاتح لازم رو الان اپلود کن! \n" + AppPreferences.getInstance(NewDashboardActivity.this).getString("user_phone");
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "سایت");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, introduce);
                    // Wrapping in createChooser shows the system picker on each share instead of
                    // going straight to a remembered default app.
                    startActivity(Intent.createChooser(sharingIntent, "سایت"));
                } else {
                    startActivity(new Intent(getApplicationContext(), IntroductionActivity.class));
                }
            } else {
                // Guests see the login dialog owned by MyApplication, and no share happens.
                MyApplication.getInstance().showLoginDialog(NewDashboardActivity.this);
            }
        });

        // Queued once per onCreate, after the views and slider exist. See loadConfig for the token
        // and retry settings.
        loadConfig();

        // initViews controls when this link is visible, but the listener is attached regardless of
        // that condition.
        findViewById(R.id.txt_invite_code).setOnClickListener(v -> {
            final Dialog dialog = new Dialog(NewDashboardActivity.this, R.style.MyCustomTheme);
            dialog.setContentView(R.layout.invite_code_dialog);
            TextView textView = dialog.findViewById(R.id.txt_enter);
            EditText editText = dialog.findViewById(R.id.edt_invite);
            // Prefills the stored INVITED_CODE, so a code saved earlier can be submitted without
            // retyping it.
            editText.setText(AppPreferences.getInstance(getApplicationContext()).getString("INVITED_CODE"));
            textView.setOnClickListener(view -> {
                // Only an empty field is rejected. A value made of spaces passes and goes to
                // registerUser unchanged. The dialog is dismissed right after the request is
                // queued, before the server answers.
                if (!editText.getText().toString().isEmpty()) {
                    registerUser(editText.getText().toString());
                    dialog.dismiss();
                } else {
                    Toast.makeText(NewDashboardActivity.this, "فیلد خالی می باشد", Toast.LENGTH_SHORT).show();
                }
            });
            dialog.show();
        });
    }

    /**
     * Public, with a single View parameter, which is the shape an XML onClick handler needs. It
     * opens the side drawer.
     */
    public void onOpenMenu(View view) {
        // 5 is the gravity of the side menu drawer
        drawerLayout.openDrawer(5);
    }

    /**
     * Handles taps on tiles, drawer rows, social icons and the developer row. The drawer is closed
     * first on each call, even for tiles outside it, so a new screen never opens with the menu
     * still showing. Ids without a case get only that close.
     */
    @Override
    public void onClick(View v) {
        // close the side menu before handling the click
        drawerLayout.closeDrawer(5);
        switch (v.getId()) {
            case R.id.ll_1:
                // ll_1 is the only entry that depends on storage permission; its permission
                // handling is described on openLearningOrRequestPermission.
                openLearningOrRequestPermission();
                break;
            case R.id.ll_2:
                openMainNews("news", "کانال مطالب");
                break;
            case R.id.ll_3:
                startActivity(new Intent(this, SplashReservationActivity.class));
                break;
            case R.id.ll_4:
                openMainScreen("library", "کتابخانه");
                break;
            case R.id.ll_5:
                startActivity(new Intent(this, DateActivity.class));
                break;
            case R.id.ll_6:
                openMainScreen("shop", "فروشگاه");
                break;
            case R.id.ll_7:
                // This tile and ll_17 gate on the stored token being the empty string. The other
                // gated entries use MyApplication.isLoggedIn() instead.
                if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals("")) {
                    MyApplication.getInstance().showLoginDialog(this);
                } else
                    startActivity(new Intent(this, MatchsActivity.class));
                break;
            case R.id.ll_8:
                startActivity(new Intent(this, ToolsActivity.class));
                break;
            case R.id.ll_9:
                openMainScreen("paper_book", "محصولات فرهنگی");
                break;
            case R.id.ll_10:
                startActivity(new Intent(this, GetAgentActivity.class));
                break;
            case R.id.ll_11:
                startActivity(new Intent(this, LivesActivity.class));
                break;
            // Opens the same MatchsActivity as ll_7, but with IsWinner set to "yes" and without a
            // login check.
            case R.id.ll_12:
                Intent intent12 = new Intent(this, MatchsActivity.class);
                intent12.putExtra("IsWinner", "yes");
                startActivity(intent12);
                break;
            case R.id.ll_13:
                // Uses a fixed category id "3" and a fixed title. openProductList adds the
                // remaining extras.
                openProductList("درمان شدگان", "3");
                break;
            case R.id.ll_14:
                startActivity(new Intent(this, SupportUsActivity.class));
                break;
            case R.id.ll_15:
                startActivity(new Intent(this, GetDoctorActivity.class));
                break;
            case R.id.ll_16:
                startActivity(new Intent(this, MezajActivity.class));
                break;
            case R.id.ll_17:
                if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals("")) {
                    MyApplication.getInstance().showLoginDialog(this);
                } else
                    startActivity(new Intent(this, TicketListActivity.class));
                break;
            case R.id.ll_18:
                startActivity(new Intent(this, ActivitySendTreatment.class));
                break;
            case R.id.ll_20:
                // A login-gated web page. The stored token is appended as a query parameter, so
                // the page opens carrying that token.
                if (MyApplication.getInstance().isLoggedIn()) {
                    openWebPage("https://clinic.example/site/chance-roll?token=" + AppPreferences.getInstance(getApplicationContext()).getString("token"));
                } else {
                    MyApplication.getInstance().showLoginDialog(this);
                }
                break;
            case R.id.ll_23:
                openMainNews("family", "خانواده");
                break;
            case R.id.ll_25:
                startActivity(new Intent(this, GameActivity.class));
                break;
            case R.id.ll_26:
                if (MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(this, TabibProductsActivity.class));
                } else {
                    MyApplication.getInstance().showLoginDialog(this);
                }
                break;
            case R.id.ll_discount:
                startActivity(new Intent(this, DiscountActivity.class));
                break;
            case R.id.ll_partner:
                startActivity(new Intent(this, GetPartnerActivity.class));
                break;
            case R.id.ll_share:
                if (MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(this, IntroductionActivity.class));
                } else {
                    MyApplication.getInstance().showLoginDialog(this);
                }
                break;
            case R.id.nav_dev:
                // Builds the developer dialog from a custom layout, using the app font for title
                // and content. findViewById on the shown dialog reaches views inside that layout,
                // and each of the four icons gets its own listener object holding this activity.
                MaterialDialog dialog = new MaterialDialog.Builder(this).typeface(MyApplication.font, MyApplication.font).customView(R.layout.developer, false).show();
                dialog.findViewById(R.id.imgWebDev).setOnClickListener(new NewDashboardWebsiteListener(this));
                dialog.findViewById(R.id.imgPhoneDev).setOnClickListener(new DialSupportClickListener(this));
                dialog.findViewById(R.id.imgInstaDev).setOnClickListener(new InstaDevClickListener(this));
                dialog.findViewById(R.id.imgTelegramDev).setOnClickListener(new TelegramDevClickListener(this));
                break;
            case R.id.nav_license_exam:
                startActivity(new Intent(this, GetUserExamActivity.class));
                break;
            case R.id.nav_home:
                if (MyApplication.getInstance().isLoggedIn()) {
                    // Opens the profile in "user" mode through the ProfileType extra.
                    Intent i25 = new Intent(getApplicationContext(), ProfileActivity.class);
                    i25.putExtra("ProfileType", "user");
                    startActivity(i25);
                } else {
                    MyApplication.getInstance().showLoginDialog(this);
                }
                break;
            case R.id.my_order_list:
                if (MyApplication.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(getApplicationContext(), OrderListActivity.class);
                    // Orders and reservations both open OrderListActivity. They are told apart
                    // only by the type extra: "0" for the order row and "1" for the reservation
                    // row.
                    intent.putExtra("type", "0");
                    startActivity(intent);
                } else {
                    MyApplication.getInstance().showLoginDialog(this);
                }
                break;
            case R.id.my_reserv_list:
                if (MyApplication.getInstance().isLoggedIn()) {
                    Intent i22 = new Intent(getApplicationContext(), OrderListActivity.class);
                    i22.putExtra("type", "1");
                    startActivity(i22);
                } else {
                    MyApplication.getInstance().showLoginDialog(this);
                }
                break;
            case R.id.nav_wallet:
                if (MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getApplicationContext(), ActivityIncrementCredit.class));
                } else {
                    MyApplication.getInstance().showLoginDialog(this);
                }
                break;
            case R.id.nav_basket:
                if (MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(this, BasketActivity.class));
                } else {
                    MyApplication.getInstance().showLoginDialog(this);
                }
                break;
            case R.id.nav_contact:
                // ACTION_DIAL only fills in the dialer, and the user still places the call, so no
                // call permission is involved.
                startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:09000000000")));
                break;
            case R.id.nav_question:
                openWebPage("https://clinic.example/site/faq");
                break;
            case R.id.nav_share:
                if (MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(this, IntroductionActivity.class));
                } else {
                    MyApplication.getInstance().showLoginDialog(this);
                }
                break;
            case R.id.nav_about_us:
                openWebPage("https://clinic.example/site/representative");
                break;

            // The exit row only finishes this activity. A double back press also moves the task to
            // the background first.
            case R.id.nav_exit:
                finish();
                break;
            // Each social icon sends an ACTION_VIEW intent with a web address, and the system
            // picks whichever browser or app handles it.
            case R.id.iv_aparat:
                Intent intentApara = new Intent(Intent.ACTION_VIEW);
                intentApara.setData(Uri.parse("https://www.aparat.com/SAMPLECLINIC"));
                startActivity(intentApara);
                break;
            case R.id.iv_insta:
                Intent intentInsta = new Intent(Intent.ACTION_VIEW);
                intentInsta.setData(Uri.parse("https://www.instagram.com/sampleclinic"));
                startActivity(intentInsta);
                break;
            case R.id.iv_telegram:
                Intent intentTel = new Intent(Intent.ACTION_VIEW);
                intentTel.setData(Uri.parse("https://t.me/sampleclinic"));
                startActivity(intentTel);
                break;

            case R.id.iv_soroosh:
                Intent intentSo = new Intent(Intent.ACTION_VIEW);
                intentSo.setData(Uri.parse("http://sapp.ir/sampleclinic"));
                startActivity(intentSo);
                break;
        }
    }

    /**
     * The learning screen opens only when read-storage permission is already granted. Otherwise an
     * explanation dialog is shown, whose callback NewDashboardRefreshDialogCallback handles the user's
     * answer, and nothing is opened from this branch.
     */
    private void openLearningOrRequestPermission() {
        if (hasStoragePermission()) {
            openMainScreen("learning", "آموزشگاه");
        } else {
            // The dialog cannot be cancelled and has a single positive button, so the user can
            // leave it only through that button, whose callback takes over.
            new MaterialDialog.Builder(NewDashboardActivity.this)
                    .title("توجه").cancelable(false).typeface(MyApplication.font, MyApplication.font).positiveText("اجازه میدم")
                    .content("ما برای اجرای بهتر و استفاده شما از تمامی امکانات نرم افزار نیاز به مجوز دسترسی داریم ، تمامی دسترسی های اخذ شده از دستگاه شما ، به جهت اجرای قسمت های مختلف برنامه می باشد و اپلیکیشن نمونه هیچگونه دسترسی اضافه ای به اسناد و فایل های شخصی شما نخواهد داشت.\n\nامنیت برنامه نمونه توسط مارکت ها تایید شده است .")
                    .onPositive(new NewDashboardRefreshDialogCallback(this)).show();
        }
    }


    /**
     * Opens MainNewsActivity with a section key and a display title. In this class the news and
     * family tiles use it.
     */
    private void openMainNews(String part, String title) {
        Intent intent = new Intent(this, MainNewsActivity.class);
        intent.putExtra("part", part);
        intent.putExtra("title", title);
        startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume rather than once in onCreate, so a count updated while another
        // screen was open shows on return.
        unreadMsgText.setText(AppPreferences.getInstance(getApplicationContext()).getString("UN_READ_MSG"));
    }

    /**
     * Package-private launcher for MainActivity with a section key and a title. Within this class
     * the learning, library, shop and paper_book entries go through it.
     */
    final void openMainScreen(String part, String title) {
        Intent i = new Intent(this, MainActivity.class);
        i.putExtra("part", part);
        i.putExtra("title", title);
        startActivity(i);
    }


    /**
     * Asks Dexter to check READ_EXTERNAL_STORAGE and, if it is not granted, to request it. The
     * outcome is delivered to DashboardPermissionListener rather than returned here. The method is
     * package-private, so classes in this package can trigger it.
     */
    final void requestStoragePermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new DashboardPermissionListener(this)).check();
    }


    /**
     * Builds a ListProductActivity launch with the given title and category id, plus fixed extras:
     * Blog set to "Blog" and part set to "news".
     */
    private void openProductList(String title, String catId) {
        Intent intent = new Intent(this, ListProductActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("catID", catId);
        intent.putExtra("Blog", "Blog");
        intent.putExtra("part", "news");
        startActivity(intent);
    }

    /**
     * Sends the config request as a Volley POST (method 1) with a token. The stored
     * show_info_update preference is passed both to the request and to its success listener,
     * HomeResponseListener3. Failures go to NewDashboardErrorListener.
     */
    private void loadConfig() {
        String token;
        // An empty stored token is replaced by the literal "guest". For example, a stored "" sends
        // "guest", while a stored "abc" sends "abc".
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals(""))
            token = "guest";
        else
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        Request<String> stringRequest = new IntroduceRequest(this, 1, "https://clinic.example/api/get-config", new HomeResponseListener3(this, AppPreferences.getInstance(getApplicationContext()).getString("show_info_update")), new NewDashboardErrorListener(this), token, AppPreferences.getInstance(getApplicationContext()).getString("show_info_update"));
        // Volley's DefaultRetryPolicy starts with a 10 s timeout and allows 3 retries. A
        // multiplier of 1.0 adds the current timeout to itself on each retry, so the attempts wait
        // 10, 20, 40 and 80 s. That makes four attempts in all before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
        // Hands the request to the application-wide queue. This method returns at once, and the
        // result arrives later through the listeners.
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Can be called from a worker thread. runOnUiThread runs ShowIntroDialogRunnable at once when
     * already on the main thread and posts it otherwise.
     */
    final void refreshUi() {
        runOnUiThread(new ShowIntroDialogRunnable(this));
    }

    /**
     * Opens product search across every section by setting part to "all". The View parameter
     * matches the XML onClick signature.
     */
    public void onSearchAll(View v) {
        Intent intent = new Intent(getApplicationContext(), SearchProductActivity.class);
        intent.putExtra("part", "all");
        startActivity(intent);
    }

    /**
     * Two-press exit. Example: a press at t=5000 ms shows the hint and stores 5000. A next press
     * at 5800 satisfies 5000+1000 > 5800 and exits. A next press at 6200 would instead show the
     * hint again and store 6200.
     */
    @Override
    public void onBackPressed() {
        if (lastBackPressTime + 1000 > System.currentTimeMillis()) {
            // Sends the whole task behind other apps before this activity finishes, so the user is
            // not dropped onto another screen of this task.
            moveTaskToBack(true);
            finish();
        } else {
            // Resetting the time starts a new one-second window, so a single press after a long
            // pause only shows the hint again.
            Toast.makeText(getBaseContext(), "برای خروج دوبار ضربه بزنید!", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    /**
     * Package-private helper that opens any URL in the in-app WebViewNewActivity through the url
     * extra. The drawer rows, the chance tile and the "luck" sections all go through it.
     */
    final void openWebPage(String url) {
        Intent intent = new Intent(getApplicationContext(), WebViewNewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }


    /**
     * Called on the Application context. Inside the app's own process,
     * checkCallingOrSelfPermission reports this app's own grant.
     */
    private boolean hasStoragePermission() {
        return getApplication().checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Fills the slider and the fourteen banner slots from the model. The banner list is indexed 0
     * to 13 with no size check, so it must hold at least fourteen entries. The slider list may be
     * empty, in which case the slider is left untouched. Package-private, so classes in this
     * package can call it.
     */
    final void bindHome(final HomeModel homeModel) {

        // An empty slider list skips adapter setup and click routing for slides.
        if (homeModel.getSliders().size() > 0) {
            // The adapter receives the application context and the model's slider list.
            bannerSlider.setAdapter(new BannerSliderAdapter(homeModel.getSliders(), getApplicationContext()));
            // Starts on the first slide and keeps looping, so after the last slide the slider
            // wraps back to the first.
            bannerSlider.setSelectedSlide(0);
            bannerSlider.setSelected(true);
            bannerSlider.setLoopSlides(true);
            bannerSlider.setAnimateIndicators(true);
            // Advances every 10000 ms, which is ten seconds per slide.
            bannerSlider.setInterval(10000);
            // BannerSelectedListener holds this activity and the same model, so a slide tap can be
            // resolved against the model passed to this call.
            bannerSlider.setOnSlideClickListener(new BannerSelectedListener(this, homeModel));
        }

        // Each slot follows one pattern. An empty file name hides the image with GONE. Otherwise
        // Glide loads the site root plus the file name, with a placeholder, an error image and a
        // cross-fade. The name is appended with no separator, so a name like "/img/a.jpg" yields
        // the root followed by that path.
        if (!homeModel.getBanners().get(0).getFileName().equals("")) {
            int i = 0;
            // The local i only repeats the slot index already used in the condition.
            com.bumptech.glide.RequestBuilder<Drawable> dImg = Glide.with(getApplicationContext()).load("https://clinic.example" + homeModel.getBanners().get(i).getFileName())
                    .placeholder(R.drawable.no_image_slider1).error(R.drawable.no_image_slider1);
            dImg.transition(DrawableTransitionOptions.withCrossFade());
            // Glide loads the image off the main thread and sets it on this view when ready, so
            // bindHome returns before any banner image has arrived.
            dImg.into(bannerImage1);
        } else {
            // A hidden slot still gets its tag and click listener below, but a GONE view receives
            // no taps.
            bannerImage1.setVisibility(View.GONE);
        }
        if (!homeModel.getBanners().get(1).getFileName().equals("")) {
            int i = 1;
            com.bumptech.glide.RequestBuilder<Drawable> dImg = Glide.with(getApplicationContext()).load("https://clinic.example" + homeModel.getBanners().get(i).getFileName())
                    .placeholder(R.drawable.no_image_slider1).error(R.drawable.no_image_slider1);
            dImg.transition(DrawableTransitionOptions.withCrossFade());
            dImg.into(bannerImage2);
        } else {
            bannerImage2.setVisibility(View.GONE);
        }
        if (!homeModel.getBanners().get(2).getFileName().equals("")) {
            int i = 2;
            com.bumptech.glide.RequestBuilder<Drawable> dImg = Glide.with(getApplicationContext()).load("https://clinic.example" + homeModel.getBanners().get(i).getFileName())
                    .placeholder(R.drawable.no_image_slider1).error(R.drawable.no_image_slider1);
            dImg.transition(DrawableTransitionOptions.withCrossFade());
            dImg.into(bannerImage3);
        } else {
            bannerImage3.setVisibility(View.GONE);
        }
        if (!homeModel.getBanners().get(3).getFileName().equals("")) {
            int i = 3;
            com.bumptech.glide.RequestBuilder<Drawable> dImg = Glide.with(getApplicationContext()).load("https://clinic.example" + homeModel.getBanners().get(i).getFileName())
                    .placeholder(R.drawable.no_image_slider1).error(R.drawable.no_image_slider1);
            dImg.transition(DrawableTransitionOptions.withCrossFade());
            dImg.into(bannerImage4);
        } else {
            bannerImage4.setVisibility(View.GONE);
        }
        if (!homeModel.getBanners().get(4).getFileName().equals("")) {
            int i = 4;
            com.bumptech.glide.RequestBuilder<Drawable> dImg = Glide.with(getApplicationContext()).load("https://clinic.example" + homeModel.getBanners().get(i).getFileName())
                    .placeholder(R.drawable.no_image_slider1).error(R.drawable.no_image_slider1);
            dImg.transition(DrawableTransitionOptions.withCrossFade());
            dImg.into(bannerImage5);
        } else {
            bannerImage5.setVisibility(View.GONE);
        }
        if (!homeModel.getBanners().get(5).getFileName().equals("")) {
            int i = 5;
            com.bumptech.glide.RequestBuilder<Drawable> dImg = Glide.with(getApplicationContext()).load("https://clinic.example" + homeModel.getBanners().get(i).getFileName())
                    .placeholder(R.drawable.no_image_slider1).error(R.drawable.no_image_slider1);
            dImg.transition(DrawableTransitionOptions.withCrossFade());
            dImg.into(bannerImage6);
        } else {
            bannerImage6.setVisibility(View.GONE);
        }
        if (!homeModel.getBanners().get(6).getFileName().equals("")) {
            int i = 6;
            com.bumptech.glide.RequestBuilder<Drawable> dImg = Glide.with(getApplicationContext()).load("https://clinic.example" + homeModel.getBanners().get(i).getFileName())
                    .placeholder(R.drawable.no_image_slider1).error(R.drawable.no_image_slider1);
            dImg.transition(DrawableTransitionOptions.withCrossFade());
            dImg.into(bannerImage7);
        } else {
            bannerImage7.setVisibility(View.GONE);
        }
        if (!homeModel.getBanners().get(7).getFileName().equals("")) {
            int i = 7;
            com.bumptech.glide.RequestBuilder<Drawable> dImg = Glide.with(getApplicationContext()).load("https://clinic.example" + homeModel.getBanners().get(i).getFileName())
                    .placeholder(R.drawable.no_image_slider1).error(R.drawable.no_image_slider1);
            dImg.transition(DrawableTransitionOptions.withCrossFade());
            dImg.into(bannerImage8);
        } else {
            bannerImage8.setVisibility(View.GONE);
        }
        if (!homeModel.getBanners().get(8).getFileName().equals("")) {
            int i = 8;
            com.bumptech.glide.RequestBuilder<Drawable> dImg = Glide.with(getApplicationContext()).load("https://clinic.example" + homeModel.getBanners().get(i).getFileName())
                    .placeholder(R.drawable.no_image_slider1).error(R.drawable.no_image_slider1);
            dImg.transition(DrawableTransitionOptions.withCrossFade());
            dImg.into(bannerImage9);
        } else {
            bannerImage9.setVisibility(View.GONE);
        }
        if (!homeModel.getBanners().get(9).getFileName().equals("")) {
            int i = 9;
            // Slots 10 and 11, which show entries 9 and 10, set no placeholder or error drawable,
            // unlike the other twelve slots.
            com.bumptech.glide.RequestBuilder<Drawable> dImg = Glide.with(getApplicationContext()).load("https://clinic.example" + homeModel.getBanners().get(i).getFileName());
            dImg.transition(DrawableTransitionOptions.withCrossFade());
            dImg.into(bannerImage10);
        } else {
            bannerImage10.setVisibility(View.GONE);
        }
        if (!homeModel.getBanners().get(10).getFileName().equals("")) {
            int i = 10;
            com.bumptech.glide.RequestBuilder<Drawable> dImg = Glide.with(getApplicationContext()).load("https://clinic.example" + homeModel.getBanners().get(i).getFileName());
            dImg.transition(DrawableTransitionOptions.withCrossFade());
            dImg.into(bannerImage11);
        } else {
            bannerImage11.setVisibility(View.GONE);
        }
        if (!homeModel.getBanners().get(11).getFileName().equals("")) {
            int i = 11;
            com.bumptech.glide.RequestBuilder<Drawable> dImg = Glide.with(getApplicationContext()).load("https://clinic.example" + homeModel.getBanners().get(i).getFileName())
                    .placeholder(R.drawable.no_image_slider1).error(R.drawable.no_image_slider1);
            dImg.transition(DrawableTransitionOptions.withCrossFade());
            dImg.into(bannerImage12);
        } else {
            bannerImage12.setVisibility(View.GONE);
        }
        if (!homeModel.getBanners().get(12).getFileName().equals("")) {
            int i = 12;
            com.bumptech.glide.RequestBuilder<Drawable> dImg = Glide.with(getApplicationContext()).load("https://clinic.example" + homeModel.getBanners().get(i).getFileName())
                    .placeholder(R.drawable.no_image_slider1).error(R.drawable.no_image_slider1);
            dImg.transition(DrawableTransitionOptions.withCrossFade());
            dImg.into(bannerImage13);
        } else {
            bannerImage13.setVisibility(View.GONE);
        }
        if (!homeModel.getBanners().get(13).getFileName().equals("")) {
            int i = 13;
            com.bumptech.glide.RequestBuilder<Drawable> dImg = Glide.with(getApplicationContext()).load("https://clinic.example" + homeModel.getBanners().get(i).getFileName())
                    .placeholder(R.drawable.no_image_slider1).error(R.drawable.no_image_slider1);
            dImg.transition(DrawableTransitionOptions.withCrossFade());
            dImg.into(bannerImage14);
        } else {
            bannerImage14.setVisibility(View.GONE);
        }

        // Each banner view's tag stores its link. The click handlers below look up the model by
        // index instead, and nothing in this class reads these tags back.
        bannerImage1.setTag(homeModel.getBanners().get(0).getLink());
        bannerImage2.setTag(homeModel.getBanners().get(1).getLink());
        bannerImage3.setTag(homeModel.getBanners().get(2).getLink());
        bannerImage4.setTag(homeModel.getBanners().get(3).getLink());
        bannerImage5.setTag(homeModel.getBanners().get(4).getLink());
        bannerImage6.setTag(homeModel.getBanners().get(5).getLink());
        bannerImage7.setTag(homeModel.getBanners().get(6).getLink());
        bannerImage8.setTag(homeModel.getBanners().get(7).getLink());
        bannerImage9.setTag(homeModel.getBanners().get(8).getLink());
        bannerImage10.setTag(homeModel.getBanners().get(9).getLink());
        bannerImage11.setTag(homeModel.getBanners().get(10).getLink());
        bannerImage12.setTag(homeModel.getBanners().get(11).getLink());
        bannerImage13.setTag(homeModel.getBanners().get(12).getLink());
        bannerImage14.setTag(homeModel.getBanners().get(13).getLink());

        // Each lambda captures its fixed index and the model passed to this call, so a later tap
        // is resolved against that model.
        bannerImage1.setOnClickListener(view -> handleBannerClick(0, homeModel));

        bannerImage2.setOnClickListener(view -> handleBannerClick(1, homeModel));

        bannerImage3.setOnClickListener(view -> handleBannerClick(2, homeModel));
        bannerImage4.setOnClickListener(view -> handleBannerClick(3, homeModel));
        bannerImage5.setOnClickListener(view -> handleBannerClick(4, homeModel));
        bannerImage6.setOnClickListener(view -> handleBannerClick(5, homeModel));
        bannerImage7.setOnClickListener(view -> handleBannerClick(6, homeModel));
        bannerImage8.setOnClickListener(view -> handleBannerClick(7, homeModel));
        bannerImage9.setOnClickListener(view -> handleBannerClick(8, homeModel));

        bannerImage10.setOnClickListener(view -> handleBannerClick(9, homeModel));
        bannerImage11.setOnClickListener(view -> handleBannerClick(10, homeModel));
        bannerImage12.setOnClickListener(view -> handleBannerClick(11, homeModel));
        bannerImage13.setOnClickListener(view -> handleBannerClick(12, homeModel));
        bannerImage14.setOnClickListener(view -> handleBannerClick(13, homeModel));

    }

    /**
     * Routes a slide tap. linkType "0" means a plain link. Any other linkType is resolved through
     * linkTo: "0" opens product detail, "1" a category list ordered "new", "2" a search by text,
     * and "3" a named app section taken from linkToPart. A linkTo or section name not listed does
     * nothing.
     */
    final void handleSliderClick(int position, HomeModel homeModel) {
        if (homeModel.getSliders().get(position).getLinkType().equals("0")) {
            // For plain links, an empty link is ignored here, so tapping such a slide does
            // nothing.
            if (!homeModel.getSliders().get(position).getLink().equals("")) {
                // The lowercase "tabib" link and the "Tabib" section under linkTo "3" both lead to
                // TabibProductsActivity behind the same login check.
                if (homeModel.getSliders().get(position).getLink().equals("tabib")) {
                    if (MyApplication.getInstance().isLoggedIn()) {
                        startActivity(new Intent(NewDashboardActivity.this, TabibProductsActivity.class));
                    } else {
                        MyApplication.getInstance().showLoginDialog(NewDashboardActivity.this);
                    }
                } else {
                    // Any other non-empty link is passed straight to the web view as its url, with
                    // no check of its form.
                    Intent in = new Intent(getApplicationContext(), WebViewNewActivity.class);
                    in.putExtra("url", homeModel.getSliders().get(position).getLink());
                    startActivity(in);
                }
            }
        } else {
            // linkValue carries the target's id or search text, and linkToPart carries the
            // section. For example, linkTo "1" with linkValue "12" and linkToPart "shop" opens
            // ListProductActivity with catID "12", order "new" and part "shop".
            if (homeModel.getSliders().get(position).getLinkTo().equals("0")) {
                Intent intent1 = new Intent(getApplicationContext(), DetailProductsActivity.class);
                intent1.putExtra("productID", homeModel.getSliders().get(position).getLinkValue());
                intent1.putExtra("part", homeModel.getSliders().get(position).getLinkToPart());
                startActivity(intent1);
            } else if (homeModel.getSliders().get(position).getLinkTo().equals("1")) {
                // The order extra is fixed to "new" here, whatever the slide data says.
                Intent intent = new Intent(getApplicationContext(), ListProductActivity.class);
                intent.putExtra("catID", homeModel.getSliders().get(position).getLinkValue());
                intent.putExtra("order", "new");
                intent.putExtra("part", homeModel.getSliders().get(position).getLinkToPart());
                startActivity(intent);
            } else if (homeModel.getSliders().get(position).getLinkTo().equals("2")) {
                // A search link puts linkValue in the text extra instead of an id extra.
                Intent intent4 = new Intent(getApplicationContext(), SearchProductActivity.class);
                intent4.putExtra("text", homeModel.getSliders().get(position).getLinkValue());
                intent4.putExtra("part", homeModel.getSliders().get(position).getLinkToPart());
                startActivity(intent4);
            } else if (homeModel.getSliders().get(position).getLinkTo().equals("3")) {
                // Section names are matched case-sensitively with equals, so "Game" would not
                // match "game".
                if (homeModel.getSliders().get(position).getLinkToPart().equals("Consulting")) {
                    startActivity(new Intent(NewDashboardActivity.this, SplashReservationActivity.class));
                } else if (homeModel.getSliders().get(position).getLinkToPart().equals("game")) {
                    startActivity(new Intent(NewDashboardActivity.this, GameActivity.class));
                } else if (homeModel.getSliders().get(position).getLinkToPart().equals("live")) {
                    startActivity(new Intent(NewDashboardActivity.this, LivesActivity.class));
                } else if (homeModel.getSliders().get(position).getLinkToPart().equals("luck")) {
                    // "luck" opens the same token-bearing web page as the chance tile in onClick.
                    if (MyApplication.getInstance().isLoggedIn()) {
                        openWebPage("https://clinic.example/site/chance-roll?token=" + AppPreferences.getInstance(getApplicationContext()).getString("token"));
                    } else {
                        MyApplication.getInstance().showLoginDialog(NewDashboardActivity.this);
                    }
                } else if (homeModel.getSliders().get(position).getLinkToPart().equals("Date")) {
                    startActivity(new Intent(NewDashboardActivity.this, DateActivity.class));
                } else if (homeModel.getSliders().get(position).getLinkToPart().equals("Tools")) {
                    startActivity(new Intent(NewDashboardActivity.this, ToolsActivity.class));
                } else if (homeModel.getSliders().get(position).getLinkToPart().equals("Tabib")) {
                    if (MyApplication.getInstance().isLoggedIn()) {
                        startActivity(new Intent(NewDashboardActivity.this, TabibProductsActivity.class));
                    } else {
                        MyApplication.getInstance().showLoginDialog(NewDashboardActivity.this);
                    }
                } else if (homeModel.getSliders().get(position).getLinkToPart().equals("Mezaj"))
                    startActivity(new Intent(NewDashboardActivity.this, MezajActivity.class));
                else if (homeModel.getSliders().get(position).getLinkToPart().equals("Charity")) {
                    startActivity(new Intent(NewDashboardActivity.this, SupportUsActivity.class));
                } else if (homeModel.getSliders().get(position).getLinkToPart().equals("Treatment")) {
                    startActivity(new Intent(NewDashboardActivity.this, ActivitySendTreatment.class));
                } else if (homeModel.getSliders().get(position).getLinkToPart().equals("Inbox")) {
                    if (MyApplication.getInstance().isLoggedIn()) {
                        startActivity(new Intent(NewDashboardActivity.this, TicketListActivity.class));
                    } else {
                        MyApplication.getInstance().showLoginDialog(NewDashboardActivity.this);
                    }
                }

            }
        }
    }

    /**
     * Uses the same routing as handleSliderClick, with two differences. Under linkType "0" an
     * empty link is not filtered out, so it opens the web view with an empty url. linkTo "1" is
     * tested before "0", which does not change the result because the values exclude each other.
     */
    private void handleBannerClick(int position, HomeModel homeModel) {
        if (homeModel.getBanners().get(position).getLinkType().equals("0")) {
            // For linkType "0", "tabib" is the only link value handled in-app rather than opened
            // as a web page.
            if (homeModel.getBanners().get(position).getLink().equals("tabib")) {
                if (MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(NewDashboardActivity.this, TabibProductsActivity.class));
                } else {
                    MyApplication.getInstance().showLoginDialog(NewDashboardActivity.this);
                }
            } else {
                Intent in = new Intent(getApplicationContext(), WebViewNewActivity.class);
                in.putExtra("url", homeModel.getBanners().get(position).getLink());
                startActivity(in);
            }
        } else {
            // Categories, product detail and search get the same extras as in handleSliderClick,
            // so both paths open those screens the same way.
            if (homeModel.getBanners().get(position).getLinkTo().equals("1")) {
                Intent intent = new Intent(getApplicationContext(), ListProductActivity.class);
                intent.putExtra("catID", homeModel.getBanners().get(position).getLinkValue());
                intent.putExtra("order", "new");
                intent.putExtra("part", homeModel.getBanners().get(position).getLinkToPart());
                startActivity(intent);
            } else if (homeModel.getBanners().get(position).getLinkTo().equals("0")) {
                Intent intent1 = new Intent(getApplicationContext(), DetailProductsActivity.class);
                intent1.putExtra("productID", homeModel.getBanners().get(position).getLinkValue());
                intent1.putExtra("part", homeModel.getBanners().get(position).getLinkToPart());
                startActivity(intent1);
            } else if (homeModel.getBanners().get(position).getLinkTo().equals("2")) {
                Intent intent4 = new Intent(getApplicationContext(), SearchProductActivity.class);
                intent4.putExtra("text", homeModel.getBanners().get(position).getLinkValue());
                intent4.putExtra("part", homeModel.getBanners().get(position).getLinkToPart());
                startActivity(intent4);
            } else if (homeModel.getBanners().get(position).getLinkTo().equals("3")) {
                if (homeModel.getBanners().get(position).getLinkToPart().equals("Consulting")) {
                    startActivity(new Intent(NewDashboardActivity.this, SplashReservationActivity.class));
                } else if (homeModel.getBanners().get(position).getLinkToPart().equals("game")) {
                    startActivity(new Intent(NewDashboardActivity.this, GameActivity.class));
                } else if (homeModel.getBanners().get(position).getLinkToPart().equals("live")) {
                    startActivity(new Intent(NewDashboardActivity.this, LivesActivity.class));
                } else if (homeModel.getBanners().get(position).getLinkToPart().equals("luck")) {
                    if (MyApplication.getInstance().isLoggedIn()) {
                        openWebPage("https://clinic.example/site/chance-roll?token=" + AppPreferences.getInstance(getApplicationContext()).getString("token"));
                    } else {
                        MyApplication.getInstance().showLoginDialog(NewDashboardActivity.this);
                    }
                } else if (homeModel.getBanners().get(position).getLinkToPart().equals("Date")) {
                    startActivity(new Intent(NewDashboardActivity.this, DateActivity.class));
                } else if (homeModel.getBanners().get(position).getLinkToPart().equals("Tools")) {
                    startActivity(new Intent(NewDashboardActivity.this, ToolsActivity.class));
                } else if (homeModel.getBanners().get(position).getLinkToPart().equals("Tabib")) {
                    if (MyApplication.getInstance().isLoggedIn()) {
                        startActivity(new Intent(NewDashboardActivity.this, TabibProductsActivity.class));
                    } else {
                        MyApplication.getInstance().showLoginDialog(NewDashboardActivity.this);
                    }
                } else if (homeModel.getBanners().get(position).getLinkToPart().equals("Mezaj"))
                    startActivity(new Intent(NewDashboardActivity.this, MezajActivity.class));
                else if (homeModel.getBanners().get(position).getLinkToPart().equals("Charity")) {
                    startActivity(new Intent(NewDashboardActivity.this, SupportUsActivity.class));
                } else if (homeModel.getBanners().get(position).getLinkToPart().equals("Treatment")) {
                    startActivity(new Intent(NewDashboardActivity.this, ActivitySendTreatment.class));
                } else if (homeModel.getBanners().get(position).getLinkToPart().equals("Inbox")) {
                    if (MyApplication.getInstance().isLoggedIn()) {
                        startActivity(new Intent(NewDashboardActivity.this, TicketListActivity.class));
                    } else {
                        MyApplication.getInstance().showLoginDialog(NewDashboardActivity.this);
                    }
                }

            }
        }
    }

    /**
     * Posts the stored phone number and the entered invite code to the register endpoint. It is
     * package-private, and the invite dialog in onCreate calls it.
     */
    final void registerUser(final String inviteCode) {
        // Read from preferences at call time rather than passed in by the caller.
        final String userPhone = AppPreferences.getInstance(this).getString("user_phone");
        // This method shows the loading dialog and does not close it. It is handed to both the
        // success listener and the error listener, so whichever runs holds it.
        final LoadingDialog loadingDialog = new LoadingDialog(NewDashboardActivity.this);
        loadingDialog.show();
        // Volley method 1 is POST. NewDashboardStringRequest receives the phone number and the
        // invite code to build the request body.
        Request<String> stringRequest = new NewDashboardStringRequest(this, 1, "https://clinic.example/api/register", new LoginResponseListener2(this, loadingDialog), new DashboardErrorListener(this, loadingDialog), userPhone, inviteCode);
        // Same retry settings as loadConfig: up to four attempts, with timeouts of 10, 20, 40 and
        // 80 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
        // Queued on the shared application queue. The method returns immediately, with the loading
        // dialog still showing.
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }
}
