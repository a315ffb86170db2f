/*
 * Lists the partners behind the dashboard's partners tile and follows one to a profile;
 * openPartners, which other tests share, also checks the page title.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;

public class GetPartnerActivityTest extends AppTest {

    /** From the dashboard's partners tile, once the partners have come. */
    static RecyclerView openPartners() {
        start(NewDashboardActivity.class).findViewById(R.id.ll_partner).performClick();
        GetPartnerActivity partners = follow(GetPartnerActivity.class);
        // The partners are in once the loading dialog closes.
        waitUntil(() -> !dialog().isShowing());
        assertEquals("همکاران", ((TextView) partners.findViewById(R.id.txtTitlePage)).getText().toString());
        return partners.findViewById(R.id.rv_doctors);
    }

    @Test
    public void partnersAreListedAndOneOpensTheirProfile() {
        RecyclerView partners = openPartners();
        assertEquals(3, partners.getAdapter().getItemCount());
        // A partner's address is shown in the txt_cost field with an "آدرس: " prefix.
        assertEquals("آدرس: اصفهان، میدان انقلاب", ((TextView) row(partners, "مرکز حجامت شفا").findViewById(R.id.txt_cost)).getText().toString());
        // For "نشر طب سنتی" that field is made invisible rather than gone, so it still takes up
        // its space in the row.
        assertEquals(View.INVISIBLE, row(partners, "نشر طب سنتی").findViewById(R.id.txt_cost).getVisibility());

        row(partners, "عطاری سلامت").performClick();
        Intent profile = started();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile opens with type "partner" and the partner's id as a string.
        assertEquals("partner", profile.getStringExtra("ProfileType"));
        assertEquals("1", profile.getStringExtra("ProfileId"));
    }
}
