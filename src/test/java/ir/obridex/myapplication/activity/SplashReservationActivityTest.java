/*
 * The dashboard's ll_3 tile opens SplashReservationActivity, and GoToReservation decides what
 * happens next. Signed in, it finishes itself and opens ReservationActivity. Signed out, it starts
 * nothing and shows a dialog whose positive button opens login. openConsultation is static and
 * expects the caller to have signed in already.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;

public class SplashReservationActivityTest extends AppTest {

    /** The dashboard's consultation tile, then its start button: the consultation menu (signed in). */
    static ReservationActivity openConsultation() {
        start(NewDashboardActivity.class).findViewById(R.id.ll_3).performClick();
        SplashReservationActivity splash = follow(SplashReservationActivity.class);
        // GoToReservation is called directly with a null view, as its handler would be by a click.
        splash.GoToReservation(null);
        assertTrue(splash.isFinishing());
        return follow(ReservationActivity.class);
    }

    @Test
    public void signedInTheConsultationTileLeadsToTheConsultationMenu() {
        signIn("09121234567", "سارا");
        openConsultation();
    }

    @Test
    public void signedOutItAsksToLogInFirst() {
        start(NewDashboardActivity.class).findViewById(R.id.ll_3).performClick();
        follow(SplashReservationActivity.class).GoToReservation(null);
        // Nothing is started before the dialog is answered, so login opens only through its
        // positive button.
        assertNull(started());
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        follow(LoginActivity.class);
    }
}
