/*
 * Fills in and sends the hand-photo consultation form against the fake server. The setup signs in,
 * opens a new form from the forms list and fills every text field, both list choices and the birth
 * date; each test then attaches photos through pickPicture and calls onSend. Sending goes ahead
 * only once the first two photos are attached. The form then finishes and opens the fee payment
 * page, and the server keeps it unpaid.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.ConsultationEndpoints;

public class FindByHandActivityTest extends AppTest {

    /**
     * The six photo buttons in form order; the i-th is fed a picture named "hand" followed by i +
     * 1.
     */
    private static final int[] PICTURES = {R.id.fabGetPic1, R.id.fabGetPic2, R.id.fabGetPic3, R.id.fabGetPic4, R.id.fabGetPic5, R.id.fabGetPic6};
    private FindByHandActivity form;

    /** Signed in, the hand-photo consultations' new form button, the form filled in. */
    @Before
    public void fillTheForm() {
        signIn("09121234567", "سارا");
        TreatByHandListActivityTest.openForms().addTreadByHand(null);
        form = follow(FindByHandActivity.class);
        type(R.id.edt_name, "سارا محمدی");
        type(R.id.edt_old, "34");
        type(R.id.edt_height, "165");
        type(R.id.edt_weight, "60");
        type(R.id.edt_job, "معلم");
        type(R.id.edt_city, "اصفهان");
        type(R.id.disease_history, "میگرن");
        // Item 1 of the gender list shows "زن" yet the form sends gender "0"; item 0 of the
        // marital list shows "متاهل" and sends marriage "1".
        choose(R.id.tv_gender, 1);
        choose(R.id.tv_marriage, 0);
        form.findViewById(R.id.tv_birth_date).performClick();
        // The birth-date picker goes through the framework fragment manager, so its transaction is
        // flushed before dialog() is read; the positive button keeps the date the picker opens on.
        form.getFragmentManager().executePendingTransactions();
        ((android.app.AlertDialog) dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !dialog().isShowing());
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Taps the field, then the item of the list dialog it opens, then its confirm button. */
    private void choose(int id, int item) {
        form.findViewById(id).performClick();
        MaterialDialog dialog = (MaterialDialog) dialog();
        pick(dialog, item);
        // The list dialog applies the picked item only when its positive button is pressed.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private void pickPicture(int button, String name) throws Exception {
        form.findViewById(button).performClick();
        // The tap must start a gallery pick; the result is then delivered back as if the gallery
        // had returned that picture.
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryPicture(name)));
    }

    @Test
    public void aFormWithSixHandPhotosIsSentAndOpensTheFeePayment() throws Exception {
        assertEquals("زن", ((TextView) form.findViewById(R.id.tv_gender)).getText().toString());
        assertEquals("متاهل", ((TextView) form.findViewById(R.id.tv_marriage)).getText().toString());
        for (int i = 0; i < PICTURES.length; i++) pickPicture(PICTURES[i], "hand" + (i + 1));
        form.onSend(null);
        waitUntil(() -> started() != null);

        assertEquals("برای ثبت نهایی فرم هزینه مشاوره را پرداخت کنید", ShadowToast.getTextOfLatestToast());
        ConsultationEndpoints.HandForm sent = server.consultation.handForms.get(0);
        // The payment page address carries the id the server gave the form, and the form starts
        // unpaid, so the list shows it as "پرداخت نشده".
        assertEquals("https://clinic.example/site/pay?hand=" + sent.id, started().getDataString());
        assertTrue(form.isFinishing());
        assertFalse(sent.paid);
        Map<String, String> fields = sent.fields;
        assertEquals("سارا محمدی", fields.get("name"));
        assertEquals("0", fields.get("gender"));
        assertEquals("1", fields.get("marriage"));
        assertEquals("اصفهان", fields.get("city"));
        assertEquals(((TextView) form.findViewById(R.id.tv_birth_date)).getText().toString(), fields.get("birth_date"));
        // image_6 holding "PNG" shows that the sixth picked picture's bytes were uploaded.
        assertTrue(fields.get("image_6").contains("PNG"));
        assertEquals("پرداخت نشده", TreatByHandListActivityTest.status(TreatByHandListActivityTest.openForms().recyclerView, 0));
    }

    @Test
    public void theTwoRequiredPhotosAloneAreSent() throws Exception {
        pickPicture(R.id.fabGetPic1, "hand1");
        pickPicture(R.id.fabGetPic2, "hand2");
        form.onSend(null);
        waitUntil(() -> started() != null);
        Map<String, String> fields = server.consultation.handForms.get(0).fields;
        assertTrue(fields.get("image_2").contains("PNG"));
        // An optional photo that was not picked sends no field at all, not an empty one.
        assertFalse(fields.containsKey("image_3"));
    }

    @Test
    public void withoutTheFirstTwoPhotosNothingIsSent() throws Exception {
        pickPicture(R.id.fabGetPic1, "hand1");
        form.onSend(null);
        // Idling the main looper runs any posted work, so a missing request really means nothing
        // was sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.lastRequest("backend.example/api/treat-by-hand"));
        assertFalse(form.isFinishing());
    }
}
