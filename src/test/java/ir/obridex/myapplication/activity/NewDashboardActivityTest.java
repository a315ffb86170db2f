/*
 * Robolectric tests for the main dashboard: its header and credit, the one-time dialogs driven by
 * the home config, the invite code dialog, and where each tile, drawer entry, banner and link
 * leads for a guest and for a signed-in user. open starts the activity and waits until the slider
 * has an adapter, which marks the config answer as applied; tests that only click use start
 * directly. click reads the activity's own next started intent, so each call consumes one and
 * returns null when the click started none. Preferences and the fake server keep their state
 * within a test, so later opens see what earlier ones stored.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.karumi.dexter.DexterActivity;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import server.AppServer;

public class NewDashboardActivityTest extends AppTest {

    /**
     * One mobile number is shared by the signed-in tests, and the gift share text is checked to
     * end with it.
     */
    private static final String MOBILE = "09121234567";

    /** The dashboard once the home config has come back and filled it. */
    private NewDashboardActivity open() {
        NewDashboardActivity dashboard = start(NewDashboardActivity.class);
        // Once the slider has an adapter, the config response has been applied to the view, and
        // credit, header and dialogs are in place.
        waitUntil(() -> slides(dashboard).getAdapter() != null);
        return dashboard;
    }

    private static ViewPager slides(NewDashboardActivity dashboard) {
        // The slider view wraps its ViewPager as its first child, which is where the pages and
        // their click handlers live.
        return (ViewPager) ((ViewGroup) dashboard.findViewById(R.id.banner_slider2)).getChildAt(0);
    }

    private static String text(NewDashboardActivity dashboard, int id) {
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

    private static Intent click(NewDashboardActivity dashboard, int id) {
        dashboard.findViewById(id).performClick();
        // This reads the activity's own shadow, so it returns only intents started from this
        // dashboard, removing each one; it is null when the click started nothing.
        return shadowOf(dashboard).getNextStartedActivity();
    }

    private static void assertAsksToLogIn(NewDashboardActivity dashboard, int id) {
        // The dialog shown before the click is kept so that a new one can be told apart from a
        // dialog left over from an earlier step.
        Dialog before = dialog();
        assertNull(click(dashboard, id));
        // The click must start nothing and must show a fresh dialog whose text includes the
        // no-access message; a reused dialog would not count.
        assertTrue(dialog() != before && texts(dialog().getWindow().getDecorView()).contains("عدم دسترسی"));
    }

    @Test
    public void signedInUserSeesCreditNameAndUnreadCountWithTheDailyGiftOnce() {
        AppServer.User user = signIn(MOBILE, "سارا");
        // A ticket with two replies makes the unread counter read 2 once the config arrives.
        server.call("healthapp.example/api/new-ticket", java.util.Map.of("token", user.token, "subject", "سفارش", "message", "کی می رسد؟"));
        server.tickets.reply(server.tickets.of(user).get(0), "فردا");
        server.tickets.reply(server.tickets.of(user).get(0), "ارسال شد");
        NewDashboardActivity dashboard = open();
        // The config request carries the saved token, which is how the server knows the user.
        assertEquals(user.token, server.lastRequest("clinic.example/api/get-config").get("token"));
        assertEquals("1000 تومان اعتبار هدیه بابت ورود روزانه به اپلیکیشن نمونه برای شما منظور شد.", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, user.credit);
        // The 1000 credit is shown with a grouping separator, as 1,000 followed by the currency
        // word.
        assertEquals("1,000 تومان", text(dashboard, R.id.txtCredit));
        assertEquals("سارا", text(dashboard, R.id.txt_header_menu));
        assertEquals("2", text(dashboard, R.id.txt_unread_msg));

        // Resetting here makes the count below see only what the second open shows.
        ShadowToast.reset();
        open();
        // The second open shows no toast and leaves the credit at 1000, so the daily gift is given
        // once.
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(1000, user.credit);
    }

    @Test
    public void updateNotesShowOnceThenTheHowKnowSurveyIsStored() {
        open();
        // The update notes dialog is the first thing shown on open.
        MaterialDialog notes = (MaterialDialog) dialog();
        assertEquals("تغییرات اپلیکیشن", notes.getTitleView().getText().toString());
        assertEquals("نمایش بهتر صفحه اصلی و رفع چند خطا", notes.getContentView().getText().toString());
        notes.getActionButton(DialogAction.POSITIVE).performClick();
        AppPreferences preferences = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // The positive button stores show_info_update as 1, and that flag keeps the notes from
        // showing on later opens.
        assertEquals("1", preferences.getString("show_info_update"));

        // The survey appears only after the notes dialog has been replaced.
        waitUntil(() -> dialog() != notes);
        MaterialDialog survey = (MaterialDialog) dialog();
        assertEquals("نحوه آشنایی", survey.getTitleView().getText().toString());
        // The survey list is measured and laid out so its rows exist as children; the third one,
        // at index 2, is picked.
        survey.getRecyclerView().measure(0, 0);
        survey.getRecyclerView().layout(0, 0, 1000, 1000);
        survey.getRecyclerView().getChildAt(2).performClick();
        survey.getActionButton(DialogAction.POSITIVE).performClick();
        // Picking the row at index 2 stores INTRODUCE as 2.
        assertEquals("2", preferences.getString("INTRODUCE"));

        open();
        // On the next open the config request carries introduce_method 1, and no new dialog
        // appears: dialog() still returns the survey.
        assertEquals("1", server.lastRequest("clinic.example/api/get-config").get("introduce_method"));
        assertTrue(dialog() == survey);
    }

    @Test
    public void userWithoutReferrerRegistersAnInviteCode() {
        // A second user supplies a real invite code. The signed-in user has no referrer, so the
        // invite button shows.
        String code = server.addUser("09350000000", "علی").inviteCode;
        server.addUser(MOBILE, "رضا");
        AppServer.User user = signIn(MOBILE, "رضا");
        NewDashboardActivity dashboard = start(NewDashboardActivity.class);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.txt_invite_code).getVisibility());

        dashboard.findViewById(R.id.txt_invite_code).performClick();
        Dialog invite = dialog();
        ((EditText) invite.findViewById(R.id.edt_invite)).setText(code);
        invite.findViewById(R.id.txt_enter).performClick();
        // The dialog closes as soon as enter is pressed, before the server answers, so the success
        // toast is awaited afterwards.
        assertFalse(invite.isShowing());
        waitUntil(() -> "کد معرف شما ثبت گردید.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(code, user.invitedBy);
        // The code reaches the server through the register call, together with the user's mobile.
        assertEquals(MOBILE, server.lastRequest("clinic.example/api/register").get("mobile_no"));
    }

    @Test
    public void anEmptyOrUnknownInviteCodeIsRefused() {
        server.addUser(MOBILE, "رضا");
        AppServer.User user = signIn(MOBILE, "رضا");
        NewDashboardActivity dashboard = start(NewDashboardActivity.class);
        dashboard.findViewById(R.id.txt_invite_code).performClick();
        Dialog invite = dialog();
        // Empty input is refused before any request: a toast appears and the dialog stays open.
        invite.findViewById(R.id.txt_enter).performClick();
        assertEquals("فیلد خالی می باشد", ShadowToast.getTextOfLatestToast());
        assertTrue(invite.isShowing());

        ((EditText) invite.findViewById(R.id.edt_invite)).setText("000000");
        invite.findViewById(R.id.txt_enter).performClick();
        waitUntil(() -> "کد معرف نامعتبر است".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(user.invitedBy);
    }

    @Test
    public void aGuestSeesNoInviteButton() {
        assertEquals(View.GONE, start(NewDashboardActivity.class).findViewById(R.id.txt_invite_code).getVisibility());
    }

    @Test
    public void tilesAndMenuOpenTheirScreens() {
        NewDashboardActivity dashboard = start(NewDashboardActivity.class);
        // The LinkedHashMap keeps the clicks in the order they are listed.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(R.id.ll_2, MainNewsActivity.class);
        screens.put(R.id.ll_3, SplashReservationActivity.class);
        screens.put(R.id.ll_4, MainActivity.class);
        screens.put(R.id.ll_5, DateActivity.class);
        screens.put(R.id.ll_6, MainActivity.class);
        screens.put(R.id.ll_8, ToolsActivity.class);
        screens.put(R.id.ll_9, MainActivity.class);
        screens.put(R.id.ll_10, GetAgentActivity.class);
        screens.put(R.id.ll_11, LivesActivity.class);
        screens.put(R.id.ll_13, ListProductActivity.class);
        screens.put(R.id.ll_14, SupportUsActivity.class);
        screens.put(R.id.ll_15, GetDoctorActivity.class);
        screens.put(R.id.ll_16, MezajActivity.class);
        screens.put(R.id.ll_18, ActivitySendTreatment.class);
        screens.put(R.id.ll_23, MainNewsActivity.class);
        screens.put(R.id.ll_25, GameActivity.class);
        screens.put(R.id.ll_discount, DiscountActivity.class);
        screens.put(R.id.ll_partner, GetPartnerActivity.class);
        screens.put(R.id.nav_license_exam, GetUserExamActivity.class);
        // Several tiles open the same activity and differ only by their part extra, which is
        // collected here and checked after the loop.
        Map<Integer, String> parts = new LinkedHashMap<>();
        for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
            Intent intent = click(dashboard, screen.getKey());
            assertEquals(screen.getValue().getName(), intent.getComponent().getClassName());
            parts.put(screen.getKey(), intent.getStringExtra("part"));
        }
        assertEquals("news", parts.get(R.id.ll_2));
        assertEquals("library", parts.get(R.id.ll_4));
        assertEquals("shop", parts.get(R.id.ll_6));
        assertEquals("paper_book", parts.get(R.id.ll_9));
        assertEquals("family", parts.get(R.id.ll_23));

        // onSearchAll is called directly, with the slider view passed as the clicked view; it
        // opens search across all parts.
        dashboard.onSearchAll(dashboard.findViewById(R.id.banner_slider2));
        Intent search = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SearchProductActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("all", search.getStringExtra("part"));
    }

    @Test
    public void aGuestIsAskedToLogInForPersonalEntriesWhichOpenOnceSignedIn() {
        // These entries need a signed-in user; for a guest, each must show the login dialog
        // instead of starting a screen.
        int[] gated = {R.id.ll_7, R.id.ll_17, R.id.ll_20, R.id.ll_26, R.id.ll_share, R.id.nav_home, R.id.my_order_list,
                R.id.my_reserv_list, R.id.nav_wallet, R.id.nav_basket, R.id.nav_share, R.id.fab_gift};
        NewDashboardActivity guest = start(NewDashboardActivity.class);
        for (int id : gated) assertAsksToLogIn(guest, id);

        AppServer.User user = signIn(MOBILE, "سارا");
        NewDashboardActivity dashboard = start(NewDashboardActivity.class);
        // ll_20 and the three entries that carry extras are left out of this map and checked one
        // by one below.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(R.id.ll_7, MatchsActivity.class);
        screens.put(R.id.ll_17, TicketListActivity.class);
        screens.put(R.id.ll_26, TabibProductsActivity.class);
        screens.put(R.id.ll_share, IntroductionActivity.class);
        screens.put(R.id.nav_wallet, ActivityIncrementCredit.class);
        screens.put(R.id.nav_basket, BasketActivity.class);
        screens.put(R.id.nav_share, IntroductionActivity.class);
        for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
            assertEquals(screen.getValue().getName(), click(dashboard, screen.getKey()).getComponent().getClassName());
        }
        // Orders and bookings share one screen and differ only by the type extra, 0 or 1.
        assertEquals("user", click(dashboard, R.id.nav_home).getStringExtra("ProfileType"));
        assertEquals("0", click(dashboard, R.id.my_order_list).getStringExtra("type"));
        assertEquals("1", click(dashboard, R.id.my_reserv_list).getStringExtra("type"));
        Intent wheel = click(dashboard, R.id.ll_20);
        assertEquals(WebViewNewActivity.class.getName(), wheel.getComponent().getClassName());
        // The wheel page's URL carries the user's token as its query parameter.
        assertEquals("https://clinic.example/site/chance-roll?token=" + user.token, wheel.getStringExtra("url"));
    }

    @Test
    public void giftButtonSharesTheUsersPhoneUntilTheSurveyIsAnswered() {
        signIn(MOBILE, "سارا");
        NewDashboardActivity dashboard = start(NewDashboardActivity.class);
        // Before the survey is answered, the gift button opens a chooser that wraps a plain-text
        // send.
        Intent chooser = click(dashboard, R.id.fab_gift);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(MOBILE));

        // Once INTRODUCE holds 0, the same button opens the introduction screen instead of
        // sharing.
        AppPreferences.getInstance(dashboard).putString("INTRODUCE", "0");
        assertEquals(IntroductionActivity.class.getName(), click(dashboard, R.id.fab_gift).getComponent().getClassName());
    }

    @Test
    public void contactSocialAndSitePagesLeaveThroughTheirIntents() {
        NewDashboardActivity dashboard = start(NewDashboardActivity.class);
        Intent dial = click(dashboard, R.id.nav_contact);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09000000000", dial.getDataString());

        Map<Integer, String> social = new LinkedHashMap<>();
        social.put(R.id.iv_aparat, "https://www.aparat.com/SAMPLECLINIC");
        social.put(R.id.iv_insta, "https://www.instagram.com/sampleclinic");
        social.put(R.id.iv_telegram, "https://t.me/sampleclinic");
        social.put(R.id.iv_soroosh, "http://sapp.ir/sampleclinic");
        // Each social icon fires ACTION_VIEW with its page as data, rather than opening an in-app
        // screen.
        for (Map.Entry<Integer, String> link : social.entrySet()) {
            Intent view = click(dashboard, link.getKey());
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(link.getValue(), view.getDataString());
        }

        // The FAQ and about entries open in-app pages given by their url extra.
        assertEquals("https://clinic.example/site/faq", click(dashboard, R.id.nav_question).getStringExtra("url"));
        assertEquals("https://clinic.example/site/representative", click(dashboard, R.id.nav_about_us).getStringExtra("url"));

        // The developer entry shows a dialog whose phone icon dials the same number as the contact
        // entry.
        dashboard.findViewById(R.id.nav_dev).performClick();
        dialog().findViewById(R.id.imgPhoneDev).performClick();
        assertEquals("tel:09000000000", shadowOf(dashboard).getNextStartedActivity().getDataString());
    }

    @Test
    public void tollFreeInfoOpensAndCloses() {
        NewDashboardActivity dashboard = start(NewDashboardActivity.class);
        dashboard.findViewById(R.id.cl_alert).performClick();
        Dialog info = dialog();
        assertTrue(info.isShowing());
        info.findViewById(R.id.txt_close).performClick();
        assertFalse(info.isShowing());
    }

    @Test
    public void learningAsksForStorageAccessThenOpens() {
        NewDashboardActivity dashboard = start(NewDashboardActivity.class);
        // Learning first shows a dialog explaining the storage request and starts nothing yet.
        assertNull(click(dashboard, R.id.ll_1));
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // The positive button starts the permission library's activity.
        Intent request = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        // The permission is granted before that activity is built, so it reports success and the
        // dashboard then opens learning.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(DexterActivity.class, request).setup();
        Intent learning = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), learning.getComponent().getClassName());
        assertEquals("learning", learning.getStringExtra("part"));

        // With the permission held, a second click opens learning at once, with no dialog.
        assertEquals("learning", click(dashboard, R.id.ll_1).getStringExtra("part"));
    }

    @Test
    public void slidesAndBannersOpenWhatTheyLinkTo() {
        NewDashboardActivity dashboard = open();
        ViewPager slides = slides(dashboard);
        // A fixed 800 by 300 layout makes the pager create its page views; page 0 links to the
        // blog page.
        slides.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        slides.layout(0, 0, 800, 300);
        assertEquals(3, slides.getAdapter().getCount());
        slides.getChildAt(0).performClick();
        Intent page = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(WebViewNewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://clinic.example/site/blog", page.getStringExtra("url"));

        int[] banners = {R.id.img_B1, R.id.img_B2, R.id.img_B3, R.id.img_B4, R.id.img_B5, R.id.img_B6, R.id.img_B7,
                R.id.img_B8, R.id.img_B9, R.id.img_B10, R.id.img_B11, R.id.img_B12, R.id.img_B13, R.id.img_B14};
        // This array runs parallel to banners. A null marks a banner that needs sign-in, and that
        // banner is checked with the login dialog instead.
        Class<?>[] screens = {SplashReservationActivity.class, null, DetailProductsActivity.class, ListProductActivity.class,
                SearchProductActivity.class, GameActivity.class, LivesActivity.class, null, DateActivity.class,
                ToolsActivity.class, MezajActivity.class, SupportUsActivity.class, ActivitySendTreatment.class, null};
        for (int i = 0; i < banners.length; i++) {
            assertEquals(View.VISIBLE, dashboard.findViewById(banners[i]).getVisibility());
            if (screens[i] == null) assertAsksToLogIn(dashboard, banners[i]);
            else assertEquals(screens[i].getName(), click(dashboard, banners[i]).getComponent().getClassName());
        }
        // B5 and B4 are clicked again to read their extras, because the loop already consumed
        // their intents.
        Intent search = click(dashboard, R.id.img_B5);
        assertEquals("عسل", search.getStringExtra("text"));
        assertEquals("shop", search.getStringExtra("part"));
        Intent list = click(dashboard, R.id.img_B4);
        assertEquals("3", list.getStringExtra("catID"));
        assertEquals("new", list.getStringExtra("order"));
    }

    @Test
    public void backTwiceWithinASecondExits() {
        NewDashboardActivity dashboard = start(NewDashboardActivity.class);
        // The first back only warns with a toast; the second comes at once, inside the window, and
        // finishes.
        dashboard.onBackPressed();
        assertEquals("برای خروج دوبار ضربه بزنید!", ShadowToast.getTextOfLatestToast());
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void anEndedSessionOrNoConnectionShowsAToast() {
        // The server treats this token as ended, so the config answer brings the session-ended
        // toast.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putString("token", "ended-session");
        start(NewDashboardActivity.class);
        waitUntil(() -> ShadowToast.showedToast("نشست شما به پایان رسیده است، دوباره وارد شوید"));

        ShadowToast.reset();
        // Pointing app.server at port 1 on the loopback address makes the config request fail to
        // connect, which gives the network failure toast.
        System.setProperty("app.server", "127.0.0.1:1");
        start(NewDashboardActivity.class);
        waitUntil(() -> ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.network_connection_fail)));
    }
}
