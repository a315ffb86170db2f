/*
 * Lists doctors from the dashboard's doctors tile and follows one to their profile. It also checks
 * what happens with no server and on a long press of the page title.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class GetDoctorActivityTest extends AppTest {

    private GetDoctorActivity openDoctors() {
        start(NewDashboardActivity.class).findViewById(R.id.ll_15).performClick();
        return follow(GetDoctorActivity.class);
    }

    @Test
    public void theDoctorsTileListsTheDoctorsAndOneOpensTheirProfile() {
        GetDoctorActivity doctors = openDoctors();
        // The adapter is set only once the doctors arrive from the server.
        waitUntil(() -> doctors.recyclerView.getAdapter() != null);
        RecyclerView list = doctors.recyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        // Each row shows the name, the specialty, and the fee with digit grouping and "تومان".
        assertTrue(texts(list.getChildAt(1)).containsAll(java.util.Arrays.asList("دکتر مریم احمدی", "مشاوره تغذیه و مزاج", "120,000 تومان")));

        list.getChildAt(1).performClick();
        ProfileActivity profile = follow(ProfileActivity.class);
        waitUntil(() -> !dialog().isShowing());
        // A row's click asks the server for that doctor's profile by id, and the second row is
        // doctor "2".
        assertEquals("2", server.lastRequest("service.example/api/get-doctor-profile").get("doctor_id"));
        assertEquals(List.of("دکتر مریم احمدی", "مشاور"), List.of(((TextView) profile.findViewById(R.id.txt_name_avatar)).getText().toString(),
                ((TextView) profile.findViewById(R.id.txtJobAvatar)).getText().toString()));
        // Profile properties are rows of a label followed by its value.
        assertEquals("[سابقه, ۸ سال]", texts(row((RecyclerView) profile.findViewById(R.id.recPropertyProfile), "سابقه")).toString());
    }

    @Test
    public void withTheServerUnreachableItSaysTheConnectionFailed() {
        server.stop();
        openDoctors();
        // showedToast matches any toast raised, not only the latest.
        waitUntil(() -> ShadowToast.showedToast("ارتباط با سرور برقرار نشد، اتصال اینترنت را بررسی کنید."));
    }

    @Test
    public void aLongPressOnTheTitleCrashesOnPurpose() {
        GetDoctorActivity doctors = openDoctors();
        // A long press on the title is expected to throw RuntimeException through
        // performLongClick.
        assertThrows(RuntimeException.class, () -> doctors.findViewById(R.id.txtTitlePage).performLongClick());
    }
}
