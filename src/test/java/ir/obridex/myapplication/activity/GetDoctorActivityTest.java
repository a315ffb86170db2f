package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GetDoctorActivityTest extends AppTest {

    private GetDoctorActivity openDoctors() {
        start(NewDashboardActivity.class).findViewById(R.id.ll_15).performClick();
        return follow(GetDoctorActivity.class);
    }

    @Test
    public void theDoctorsTileListsTheDoctorsAndOneOpensTheirProfile() {
        GetDoctorActivity doctors = openDoctors();
        waitUntil(() -> doctors.recyclerView.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = doctors.recyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(texts(list.getChildAt(1)).containsAll(java.util.Arrays.asList("دکتر مریم احمدی", "مشاوره تغذیه و مزاج", "120,000 تومان")));

        list.getChildAt(1).performClick();
        Intent profile = started();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("2", profile.getStringExtra("ProfileId"));
        assertEquals("doctor", profile.getStringExtra("ProfileType"));
        assertEquals("۸ سال", GetDoctorActivity.items.get(0).getValue());
    }

    @Test
    public void withTheServerUnreachableItSaysTheConnectionFailed() {
        server.stop();
        openDoctors();
        waitUntil(() -> ShadowToast.showedToast("ارتباط با سرور برقرار نشد، اتصال اینترنت را بررسی کنید."));
    }

    @Test
    public void aLongPressOnTheTitleCrashesOnPurpose() {
        GetDoctorActivity doctors = openDoctors();
        assertThrows(RuntimeException.class, () -> doctors.findViewById(R.id.txtTitlePage).performLongClick());
    }
}
