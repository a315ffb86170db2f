/*
 * Drives ProfileActivity under Robolectric and covers five cases: the signed-in user's own
 * profile, the login prompt when signed out, logging out, a doctor the server does not know, and
 * agent and partner profiles opened from their lists. openMyProfile and openDoctor reach a loaded
 * profile by different routes. The first follows the dashboard drawer and waits for the phone
 * field to fill. The second builds the activity from an Intent carrying ProfileId and ProfileType
 * and waits for the progress dialog to close. The text helper reads a TextView's current text as a
 * String for the assertions.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ProfileActivityTest extends AppTest {

    private static final String MOBILE = "09121234567";

    /** Signed in, from the dashboard drawer's profile entry, once the profile has come. */
    private ProfileActivity openMyProfile() {
        signIn(MOBILE, "سارا");
        dashboard().findViewById(R.id.nav_home).performClick();
        ProfileActivity profile = follow(ProfileActivity.class);
        // The phone field is filled only when the profile reply has been applied, so waiting for
        // it to equal MOBILE keeps the later assertions from racing the request.
        waitUntil(() -> text(profile, R.id.txtPhone).equals(MOBILE));
        return profile;
    }

    private static String text(ProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    @Test
    public void myProfileShowsWhatTheServerHoldsOfMe() {
        ProfileActivity profile = openMyProfile();
        assertEquals("سارا", text(profile, R.id.txt_name_avatar));
        assertEquals("خوش آمدید", text(profile, R.id.txtJobAvatar));
        assertEquals(MOBILE, text(profile, R.id.txtPhone));
        assertEquals("وضعیت تاهل : مجرد", text(profile, R.id.tv_marriage));
    }

    @Test
    public void signedOutTheProfileEntryAsksForTheLogin() {
        // Signed out, the drawer's profile entry shows a dialog instead of opening the profile,
        // and confirming that dialog has to lead to LoginActivity.
        start(NewDashboardActivity.class).findViewById(R.id.nav_home).performClick();
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        follow(LoginActivity.class);
    }

    @Test
    public void logOutForgetsTheSessionAndOpensTheLogin() {
        ProfileActivity profile = openMyProfile();
        profile.findViewById(R.id.fab_log_out_profile).performClick();
        // Logging out finishes the profile screen itself, and the token and user_name preferences
        // then read back as empty strings.
        assertTrue(profile.isFinishing());
        follow(LoginActivity.class);
        assertEquals("", AppPreferences.getInstance(profile).getString("token"));
        assertEquals("", AppPreferences.getInstance(profile).getString("user_name"));
    }

    /** A doctor's profile, as the doctors list opens it. */
    private ProfileActivity openDoctor(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class);
        intent.putExtra("ProfileId", id);
        intent.putExtra("ProfileType", "doctor");
        // setup() takes the activity through create, start and resume, so it has already begun
        // loading when this returns.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        // The closed dialog marks that the request is over, whether it succeeded or failed, which
        // both doctor cases need.
        waitUntil(() -> !dialog().isShowing());
        return profile;
    }

    @Test
    public void aDoctorTheServerDoesNotKnowClosesTheProfile() {
        // The server has no doctor with id "99", so the activity shows the connection error toast
        // and finishes itself rather than showing an empty profile.
        ProfileActivity profile = openDoctor("99");
        assertEquals("خطا در اتصال", ShadowToast.getTextOfLatestToast());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void anAgentsProfileShowsTheirDetailsAndTheCallButtonDialsThem() {
        // Opens the agents list through GetAgentActivityTest and taps the row whose text contains
        // the agent's name.
        row((RecyclerView) GetAgentActivityTest.openAgents().findViewById(R.id.rv_agents), "حسن جعفری").performClick();
        ProfileActivity profile = follow(ProfileActivity.class);
        waitUntil(() -> !dialog().isShowing());
        assertEquals("حسن جعفری", text(profile, R.id.txt_name_avatar));
        assertEquals("نماینده", text(profile, R.id.txtJobAvatar));
        // The property row matched on its label text yields the label and the value as two texts,
        // in that order.
        assertEquals("[ساعت کاری, 10 تا 18]", texts(row((RecyclerView) profile.findViewById(R.id.recPropertyProfile), "ساعت")).toString());

        // The call button starts an ACTION_DIAL intent with the agent's number as a tel: URI, so
        // the dialer opens and no call is placed.
        profile.findViewById(R.id.fabCallDoctor).performClick();
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09170000003", dial.getDataString());
    }

    @Test
    public void aPartnersProfileShowsTheirDetailsWithoutACallButton() {
        row(GetPartnerActivityTest.openPartners(), "مرکز حجامت شفا").performClick();
        ProfileActivity profile = follow(ProfileActivity.class);
        waitUntil(() -> !dialog().isShowing());
        assertEquals("مرکز حجامت شفا", text(profile, R.id.txt_name_avatar));
        assertEquals("همکار", text(profile, R.id.txtJobAvatar));
        assertEquals("[زمینه همکاری, خدمات درمانی]", texts(row((RecyclerView) profile.findViewById(R.id.recPropertyProfile), "زمینه")).toString());
        // Partners get the same detail list as agents, but the call button is set to GONE.
        assertEquals(View.GONE, profile.findViewById(R.id.fabCallDoctor).getVisibility());
    }
}
