/*
 * Drives the cooperation-request form from the agents screen through to submission, and checks
 * what reaches the server's agency-request endpoint. openForm reaches the form through the agents
 * list's add action. choose taps a picker field and then taps the named row in the MaterialDialog
 * that the field raises. The province must be picked before the city, because the city field
 * refuses to open without one. The second test covers the refusals: no city list is fetched
 * without a province, and no application is sent with only one of the two photos.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class CooperationRequestActivityTest extends AppTest {

    /**
     * The form is reached through the agents list's add action rather than started directly, and
     * follow picks up the activity that action launched.
     */
    private static CooperationRequestActivity openForm() {
        GetAgentActivityTest.openAgents().addAgent(null);
        return follow(CooperationRequestActivity.class);
    }

    /** Taps the field and picks the item from the list the server sent. */
    private static void choose(CooperationRequestActivity form, int field, String item) {
        form.findViewById(field).performClick();
        // The rows come from a server reply, so the test waits until a MaterialDialog is up and
        // showing before looking for the row; tapping sooner would find no dialog or an empty
        // list.
        waitUntil(() -> dialog() instanceof MaterialDialog && dialog().isShowing());
        row(((MaterialDialog) dialog()).getRecyclerView(), item).performClick();
    }

    @Test
    public void anApplicationWithItsPlaceAndPhotosIsSent() throws Exception {
        CooperationRequestActivity form = openForm();
        ((EditText) form.findViewById(R.id.edt1)).setText("علی");
        ((EditText) form.findViewById(R.id.edt2)).setText("کریمی");
        ((EditText) form.findViewById(R.id.edt7)).setText("1234567890");
        // The city list depends on the chosen province, so the province is picked first.
        choose(form, R.id.edt9, "اصفهان");
        choose(form, R.id.edt10, "کاشان");
        // The city field shows the picked name as text, while the request carries an id, as the
        // checks after sending show.
        assertEquals("کاشان", ((TextView) form.findViewById(R.id.edt10)).getText().toString());
        // Each photo has its own trigger: the avatar for the person photo and the floating button
        // for the nid photo. pickImage answers whichever picker the preceding click opened.
        form.findViewById(R.id.img_avatar).performClick();
        pickImage(form, "person");
        form.findViewById(R.id.fabGetPic).performClick();
        pickImage(form, "nid");

        // A successful send raises a MaterialDialog; its title is checked before the request body
        // is read.
        form.findViewById(R.id.btn_send_message).performClick();
        waitUntil(() -> dialog() instanceof MaterialDialog && dialog().isShowing());
        MaterialDialog sent = (MaterialDialog) dialog();
        assertEquals("ارسال گردید", sent.getTitleView().getText().toString());
        Map<String, String> application = server.lastRequest("app.example/api/agency-request");
        assertEquals("علی", application.get("first_name"));
        // Province and city travel as ids, not as the names picked, so these values come from the
        // server's lists rather than from the field text.
        assertEquals("2", application.get("state_id"));
        assertEquals("22", application.get("city_id"));
        // Both images go inside the request body; finding the PNG marker in each shows image data
        // was attached, without comparing bytes.
        assertTrue(application.get("person_photo").contains("PNG") && application.get("nid_photo").contains("PNG"));
        // Accepting the confirmation closes the form.
        sent.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void theCityWaitsForTheProvinceAndNothingIsSentWithoutBothPhotos() throws Exception {
        CooperationRequestActivity form = openForm();
        // Tapping the city field before any province only shows a toast, and the null lastRequest
        // proves no city list was fetched.
        form.findViewById(R.id.edt10).performClick();
        assertEquals("ابتدا استان را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("app.example/api/get-city"));

        form.findViewById(R.id.img_avatar).performClick();
        pickImage(form, "person");
        // With only the person photo picked, sending stops at a toast and no agency request
        // reaches the server, so both photos are a precondition of sending.
        form.findViewById(R.id.btn_send_message).performClick();
        assertEquals("تصاویر مورد نیاز را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("app.example/api/agency-request"));
    }
}
