/*
 * Covers ReservationTimeActivity, where a signed-in user books a phone consultation. The user
 * picks a weekday chip, then a doctor in a dialog fragment tagged "dialog", then a morning or
 * afternoon time chip, then reserves. openBooking runs before each test and leaves booking open
 * with its day chips loaded. chips finds a ChipCloud on that screen, and pickDayAndDoctor performs
 * the day and doctor steps and waits for time chips. Tests then check the toast, the reservation
 * the server stored, and where the app goes next: the payment gateway in the browser, or the
 * dashboard after a wallet payment.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.customView.chipcloud.ChipCloud;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.ConsultationEndpoints;

public class ReservationTimeActivityTest extends AppTest {

    /**
     * Assigned by openBooking before every test and used by all helpers and tests in this class.
     */
    private ReservationTimeActivity booking;

    /** Signed in, the consultation menu's phone consultation: the booking screen with its days. */
    @Before
    public void openBooking() {
        signIn("09121234567", "سارا");
        SplashReservationActivityTest.openConsultation().onPhoneReservation(null);
        booking = follow(ReservationTimeActivity.class);
        // Day chips come from the server, so a test started before this wait would find an empty
        // cloud.
        waitUntil(() -> chips(R.id.chip_cloud_day_id).getChildCount() > 0);
    }

    private ChipCloud chips(int id) {
        return booking.findViewById(id);
    }

    /** Taps the day, then the doctor in the picker that opens, and waits for that doctor's times. */
    private void pickDayAndDoctor(int day, int doctor) {
        chips(R.id.chip_cloud_day_id).getChildAt(day).performClick();
        // The doctor picker appears asynchronously, so the fragment is fetched only once the
        // manager holds it.
        waitUntil(() -> booking.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment picker = (DialogFragment) booking.getSupportFragmentManager().findFragmentByTag("dialog");
        RecyclerView doctors = picker.getDialog().findViewById(R.id.rv_doctors);
        doctors.getChildAt(doctor).performClick();
        // Both clouds are summed because a doctor may have times only in the morning or only in
        // the afternoon.
        waitUntil(() -> chips(R.id.chip_cloud_time_morning_id).getChildCount() + chips(R.id.chip_cloud_time_afternon_id).getChildCount() > 0);
    }

    @Test
    public void aPhoneConsultationIsBookedForADayDoctorAndTimeAndPaidAtTheGateway() {
        // Six day chips are expected, from شنبه to پنجشنبه, in this order.
        assertEquals(Arrays.asList("شنبه", "یکشنبه", "دوشنبه", "سه شنبه", "چهارشنبه", "پنجشنبه"), texts(chips(R.id.chip_cloud_day_id)));
        chips(R.id.chip_cloud_day_id).getChildAt(0).performClick();
        waitUntil(() -> booking.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment picker = (DialogFragment) booking.getSupportFragmentManager().findFragmentByTag("dialog");
        RecyclerView doctors = picker.getDialog().findViewById(R.id.rv_doctors);
        assertEquals(2, doctors.getAdapter().getItemCount());
        assertTrue(texts(doctors).containsAll(Arrays.asList("دکتر علی رضایی", "دکتر مریم احمدی")));

        doctors.getChildAt(0).performClick();
        waitUntil(() -> chips(R.id.chip_cloud_time_morning_id).getChildCount() > 0);
        assertEquals("دکتر علی رضایی", ((TextView) booking.findViewById(R.id.textViewDoctor)).getText().toString());
        assertEquals(Arrays.asList("09:00", "10:00", "11:00"), texts(chips(R.id.chip_cloud_time_morning_id)));
        assertEquals(Arrays.asList("17:00", "18:00"), texts(chips(R.id.chip_cloud_time_afternon_id)));

        // Morning chip index 1 is "10:00", which reappears below as the reservation's startTime.
        chips(R.id.chip_cloud_time_morning_id).getChildAt(1).performClick();
        booking.onReservation(null);
        waitUntil(() -> dialog() instanceof MaterialDialog);
        assertEquals("نوبت شما رزرو شد، برای قطعی شدن آن را پرداخت کنید", ShadowToast.getTextOfLatestToast());
        ConsultationEndpoints.Reservation reservation = server.consultation.reservations.get(0);
        // The stored reservation holds doctor id "1", the day, the start time and the user's
        // mobile, and stays unpaid until the gateway is used.
        assertEquals(Arrays.asList("1", "شنبه", "10:00", "09121234567"), Arrays.asList(reservation.doctorId, reservation.day, reservation.startTime, reservation.mobile));
        assertFalse(reservation.paid);

        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent gateway = shadowOf(booking).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, gateway.getAction());
        // The gateway URL ends with the reservation's id, so the payment is tied to this booking.
        assertEquals("https://clinic.example/site/pay?visit=" + reservation.id, gateway.getDataString());
    }

    @Test
    public void withEnoughCreditTheBookingIsPaidFromTheWalletGoesHomeAndIsAmongMyBookings() {
        // 200,000 covers the 120,000 fee, so the booking is paid from the wallet and 80,000 is
        // left.
        server.user("09121234567").credit = 200000;
        pickDayAndDoctor(1, 0);
        // Day index 1 is یکشنبه; its first afternoon chip becomes the "16:00 - 16:30" span in the
        // bookings list.
        chips(R.id.chip_cloud_time_afternon_id).getChildAt(0).performClick();
        booking.onReservation(null);
        waitUntil(() -> started() != null);
        assertEquals("نوبت شما ثبت و هزینه آن از کیف پول پرداخت شد", ShadowToast.getTextOfLatestToast());
        follow(DashboardActivity.class);
        assertTrue(booking.isFinishing());
        assertTrue(server.consultation.reservations.get(0).paid);
        assertEquals(80000, server.user("09121234567").credit);
        assertEquals(Arrays.asList("سابقه رزرو مشاوره", "1", server.consultation.reservations.get(0).date, "16:00 - 16:30", "120,000 تومان"),
                OrderListActivityTest.shown(OrderListActivityTest.open(R.id.my_reserv_list)));
    }

    @Test
    public void aTimeMustBeChosenAndATakenTimeIsRefused() {
        // With no doctor or time chosen, the reservation is refused with a toast before any
        // reserve-shift request is sent.
        booking.onReservation(null);
        assertEquals("لطفا پزشک و زمان تماس را انتخاب کنید!", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("clinic-api.example/api/reserve-shift"));

        pickDayAndDoctor(0, 0);
        chips(R.id.chip_cloud_time_morning_id).getChildAt(0).performClick();
        booking.onReservation(null);
        waitUntil(() -> dialog() instanceof MaterialDialog);
        ((MaterialDialog) dialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        // Declining payment leaves the first reservation in place, so booking the same slot again
        // is refused and the count stays 1.
        booking.onReservation(null);
        waitUntil(() -> "این زمان قبلا رزرو شده است".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.consultation.reservations.size());
    }

    @Test
    public void aDayWithoutDoctorsSaysSo() {
        // Chip 5 is پنجشنبه, which has no doctors: the label shows the message and no picker
        // fragment is added.
        chips(R.id.chip_cloud_day_id).getChildAt(5).performClick();
        TextView doctor = booking.findViewById(R.id.textViewSelectDoctor);
        waitUntil(() -> doctor.getText().length() > 0);
        assertEquals("در این روز طبیبی حضور ندارد", doctor.getText().toString());
        assertNull(booking.getSupportFragmentManager().findFragmentByTag("dialog"));
    }
}
