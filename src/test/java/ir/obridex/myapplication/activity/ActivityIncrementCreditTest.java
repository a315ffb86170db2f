/*
 * Drives a wallet top-up through a simulated bank. Paying opens ThankYouActivity, which finishes
 * itself and hands the user to a gateway page in the browser. The test then stands in for the bank
 * by calling the server's verify endpoint, and opens the link it returns the way the system would.
 * Credit held on the server changes only once the bank confirms, so each test reads the server's
 * credit before paying and compares it after.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.NetworkUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ActivityIncrementCreditTest extends AppTest {

    /**
     * The same number is used for signing in and for looking up the user on the server, so the
     * credit read there belongs to this account.
     */
    private static final String MOBILE = "09121234567";

    /** From the dashboard drawer's wallet entry, once the dashboard has the credit and the wallet shows it. */
    private static ActivityIncrementCredit openWallet() {
        NewDashboardActivity dashboard = dashboard();
        dashboard.findViewById(R.id.nav_wallet).performClick();
        ActivityIncrementCredit wallet = follow(ActivityIncrementCredit.class);
        // The credit text is filled in after a server reply, so the wallet is returned only once
        // it is non-empty and can be compared.
        waitUntil(() -> ((TextView) wallet.findViewById(R.id.txtCredit)).getText().length() > 0);
        return wallet;
    }

    /** Pays the amount entered and follows the app to the bank gateway: the page it opens in the browser. */
    private static Intent pay(ActivityIncrementCredit wallet) {
        wallet.findViewById(R.id.btnPay).performClick();
        // The first activity started after the click is ThankYouActivity; the second wait is for
        // the activity that one starts, which is the browser view of the gateway.
        waitUntil(() -> started() != null);
        ThankYouActivity waiting = follow(ThankYouActivity.class);
        waitUntil(() -> started() != null);
        // ThankYouActivity only passes the user on and closes itself, so it must be finishing by
        // the time the gateway intent appears.
        assertTrue(waiting.isFinishing());
        return started();
    }

    /** The bank's word on the payment the gateway page is for, sent to the server as the bank sends it; the link it gives back opens the app. */
    private static ThankYouActivity bankAnswers(Intent gateway, String status) throws Exception {
        // The payment id the app put in the gateway link is what ties the bank's answer to this
        // top-up on the server.
        String payment = gateway.getData().getQueryParameter("payment");
        Map<?, ?> answer;
        // A plain URL connection reaches the server directly, the way the bank's callback would,
        // with status OK or NOK.
        try (InputStream in = new URL("https://healthapp.example/api/verify-credit?payment=" + payment + "&status=" + status).openStream()) {
            answer = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        }
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse((String) answer.get("url")));
        // Resolving the link through the package manager proves that the manifest routes this URL
        // back into ThankYouActivity, not just that the activity can be built.
        assertEquals(ThankYouActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // setup() takes the activity through create, start and resume with the link as its intent,
        // so the status text is bound when it is returned.
        return Robolectric.buildActivity(ThankYouActivity.class, link).setup().get();
    }

    @Test
    public void aTopUpGoesThroughTheBankAndOnlyItsConfirmationAddsTheCredit() throws Exception {
        signIn(MOBILE, "سارا");
        ActivityIncrementCredit wallet = openWallet();
        // Read before paying so that the later checks can be written as offsets, for example
        // credit + 20000 after a confirmed payment.
        long credit = server.user(MOBILE).credit;
        assertEquals(NetworkUtil.formatPrice((int) credit) + " تومان", ((TextView) wallet.findViewById(R.id.txtCredit)).getText().toString());
        // The preset button fills in the amount; the view argument is not needed, so null is
        // passed.
        wallet.onValueTwenty(null);
        Intent gateway = pay(wallet);
        assertEquals(Intent.ACTION_VIEW, gateway.getAction());
        assertTrue(gateway.getDataString().startsWith("https://bank.example/pay?payment="));
        // The amount chosen by the preset reaches the add-credit request as the string 20000.
        assertEquals("20000", server.lastRequest("healthapp.example/api/add-credit").get("price"));
        // Asking for a payment alone leaves the stored credit unchanged.
        assertEquals(credit, server.user(MOBILE).credit);

        ThankYouActivity result = bankAnswers(gateway, "OK");
        assertEquals("متشکریم", ((TextView) result.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(credit + 20000, server.user(MOBILE).credit);
        // Reopening the wallet fetches the credit again, so the new total must appear there too,
        // formatted as a price in toman.
        assertEquals(NetworkUtil.formatPrice((int) credit + 20000) + " تومان", ((TextView) openWallet().findViewById(R.id.txtCredit)).getText().toString());
    }

    @Test
    public void aPaymentTheBankRefusesAddsNothing() throws Exception {
        signIn(MOBILE, "سارا");
        ActivityIncrementCredit wallet = openWallet();
        long credit = server.user(MOBILE).credit;
        wallet.onValueTen(null);
        // A refused payment still goes through the gateway and back into the app, and only the
        // status text and the unchanged credit differ.
        ThankYouActivity result = bankAnswers(pay(wallet), "NOK");
        assertEquals("ناموفق", ((TextView) result.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(credit, server.user(MOBILE).credit);
    }

    @Test
    public void anEmptyOrTooSmallAmountIsRefused() {
        signIn(MOBILE, "سارا");
        ActivityIncrementCredit wallet = openWallet();
        // With no amount typed the refusal comes at once, as a toast and without any add-credit
        // request.
        wallet.findViewById(R.id.btnPay).performClick();
        assertEquals("مبلغ را وارد کنید", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("healthapp.example/api/add-credit"));

        ((EditText) wallet.findViewById(R.id.edtValuePayment)).setText("500");
        // 500 is below the 1,000 toman minimum; that refusal arrives later than the empty-field
        // one, so it is waited for, and no gateway page is opened.
        wallet.findViewById(R.id.btnPay).performClick();
        waitUntil(() -> "مبلغ باید دست کم 1,000 تومان باشد".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started());
    }
}
