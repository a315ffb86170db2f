/*
 * Opens the discount codes from the new dashboard and checks that three codes are listed. It then
 * copies one with its row's copy button, checking that the clipboard holds exactly that code and
 * that a toast confirms it.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DiscountActivityTest extends AppTest {

    @Test
    public void theCodesStillValidAreListedAndOneIsCopied() {
        start(NewDashboardActivity.class).findViewById(R.id.ll_discount).performClick();
        DiscountActivity discounts = follow(DiscountActivity.class);
        // The list is filled by the time the loading dialog closes, so the count is read only
        // after that.
        waitUntil(() -> !dialog().isShowing());

        RecyclerView codes = discounts.findViewById(R.id.rv_discount);
        assertEquals(3, codes.getAdapter().getItemCount());
        row(codes, "learn15").findViewById(R.id.btnCopyDiscount).performClick();
        // The copied code is the text of the primary clip's first item.
        ClipboardManager clipboard = (ClipboardManager) discounts.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("learn15", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("کپی شد", ShadowToast.getTextOfLatestToast());
    }
}
