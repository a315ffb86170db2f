/*
 * Covers sign-in by mobile number and SMS code. openLogin taps the gated dashboard tile ll_7 while
 * signed out, confirms the login dialog and takes LoginActivity. enterMobile types the number,
 * submits it, waits for a toast and a started activity, then takes SmsVerifyActivity. A new number
 * goes through a refused wrong code, the code the server sent, and registration with a name, while
 * a known number goes straight to the dashboard. Both end with the server's token and the user
 * name stored in AppPreferences; an empty number gets the server's error toast and starts nothing.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    private static final String MOBILE = "09121234567";

    /** From a gated tile of the dashboard, signed out: the login dialog, then the mobile number screen. */
    private LoginActivity openLogin() {
        NewDashboardActivity dashboard = start(NewDashboardActivity.class);
        dashboard.findViewById(R.id.ll_7).performClick();
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        return follow(LoginActivity.class);
    }

    private SmsVerifyActivity enterMobile(LoginActivity login, String mobile) {
        ((EditText) login.findViewById(R.id.edtName)).setText(mobile);
        login.onGotoSmsVerify(null);
        // Waiting for the toast and then for a started activity keeps follow from running before
        // the verify screen is launched.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        waitUntil(() -> started() != null);
        return follow(SmsVerifyActivity.class);
    }

    @Test
    public void newUserReceivesTheCodeRegistersAndReachesTheDashboardLoggedIn() {
        SmsVerifyActivity verify = enterMobile(openLogin(), MOBILE);

        ((EditText) verify.findViewById(R.id.edtCode)).setText("wrong");
        // A wrong code is refused with a toast and the verify screen stays open.
        verify.onGoToDashboard(null);
        assertEquals("کد تایید نامعتبر است ", ShadowToast.getTextOfLatestToast());
        assertFalse(verify.isFinishing());

        ((EditText) verify.findViewById(R.id.edtCode)).setText(server.smsTo(MOBILE));
        verify.onGoToDashboard(null);
        waitUntil(() -> started() != null);
        RegisterActivity register = follow(RegisterActivity.class);

        ((EditText) register.findViewById(R.id.edtName)).setText("سارا");
        register.onGoToDashboard(null);
        // The server must have a user for the number before the dashboard start is awaited; the
        // stored token is then compared with that user's.
        waitUntil(() -> server.user(MOBILE) != null);
        waitUntil(() -> started() != null);
        follow(NewDashboardActivity.class);
        AppPreferences preferences = AppPreferences.getInstance(register);
        assertEquals(server.user(MOBILE).token, preferences.getString("token"));
        assertEquals("سارا", preferences.getString("user_name"));
    }

    @Test
    public void knownUserLogsInStraightToTheDashboard() {
        // Adding the user first makes the verify step go straight to the dashboard, with no
        // register screen between.
        server.addUser(MOBILE, "رضا");
        SmsVerifyActivity verify = enterMobile(openLogin(), MOBILE);
        ((EditText) verify.findViewById(R.id.edtCode)).setText(server.smsTo(MOBILE));
        verify.onGoToDashboard(null);
        waitUntil(() -> started() != null);
        follow(NewDashboardActivity.class);
        assertEquals(server.user(MOBILE).token, AppPreferences.getInstance(verify).getString("token"));
        assertEquals("رضا", AppPreferences.getInstance(verify).getString("user_name"));
    }

    @Test
    public void anEmptyMobileIsRefusedWithTheServersMessage() {
        LoginActivity login = openLogin();
        // The field is left untouched, so an empty number is sent; the refusal text comes from the
        // server and no activity starts.
        login.onGotoSmsVerify(null);
        waitUntil(() -> ShadowToast.showedToast("شماره موبایل نادرست است"));
        assertNull(started());
    }
}
