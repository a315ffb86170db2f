/*
 * Edits the signed-in user's profile and checks what comes back. openEditor goes from the
 * dashboard to the profile, waits for it to load, then opens the editor and waits for it to fill
 * from the server. choose sets a picker dialog's selected index and confirms it. confirm accepts
 * the dialog raised after saving and returns the reopened profile once it has loaded. The tests
 * cover plain fields and pickers, a percent sign kept through a save and reload, an avatar sent
 * with the details, and an empty name the server refuses and reports.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;

public class EditProfileActivityTest extends AppTest {

    /**
     * One mobile number links the sign-in to the server.user lookups that check what was stored.
     */
    private static final String MOBILE = "09121234567";

    /** Signed in, from my profile's edit button, once the form is filled with what the server holds. */
    private EditProfileActivity openEditor() {
        signIn(MOBILE, "سارا");
        // nav_home on the new dashboard leads to the profile screen.
        start(NewDashboardActivity.class).findViewById(R.id.nav_home).performClick();
        ProfileActivity profile = follow(ProfileActivity.class);
        waitUntil(() -> !dialog().isShowing());
        profile.findViewById(R.id.fab_edit_profile).performClick();
        EditProfileActivity editor = follow(EditProfileActivity.class);
        waitUntil(() -> !dialog().isShowing());
        return editor;
    }

    private static void choose(EditProfileActivity editor, int field, int item) {
        editor.findViewById(field).performClick();
        MaterialDialog choice = (MaterialDialog) dialog();
        // setSelectedIndex sets the choice directly rather than tapping a row, so only the index
        // matters here.
        choice.setSelectedIndex(item);
        choice.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static ProfileActivity confirm() {
        // Saving answers with a MaterialDialog, and the wait keeps the click from landing before
        // it shows.
        waitUntil(() -> dialog() instanceof MaterialDialog && dialog().isShowing());
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        ProfileActivity profile = follow(ProfileActivity.class);
        waitUntil(() -> !dialog().isShowing());
        return profile;
    }

    @Test
    public void editedDetailsAreSavedAndShownOnMyProfile() {
        EditProfileActivity editor = openEditor();
        assertEquals("سارا", ((EditText) editor.findViewById(R.id.edt_name)).getText().toString());
        ((EditText) editor.findViewById(R.id.edt_email)).setText("sara@mail.example");
        // Index 3 shows as B+ on the profile, while index 0 of the marriage picker is sent as
        // marriage 1, so the stored value is not the picker index.
        choose(editor, R.id.tv_blood_type, 3);
        choose(editor, R.id.tv_marriage, 0);
        editor.findViewById(R.id.btn_save).performClick();

        ProfileActivity profile = confirm();
        assertEquals("sara@mail.example", ((TextView) profile.findViewById(R.id.txtEmail)).getText().toString());
        assertEquals("گروه خونی : B+", ((TextView) profile.findViewById(R.id.tv_blood_type)).getText().toString());
        assertEquals("وضعیت تاهل : متاهل", ((TextView) profile.findViewById(R.id.tv_marriage)).getText().toString());
        assertEquals("1", server.lastRequest("service.example/api/edit-user-profile").get("marriage"));
    }

    @Test
    public void aDetailWithAPercentSignComesBackAsItWasSaved() {
        EditProfileActivity editor = openEditor();
        ((EditText) editor.findViewById(R.id.edt_education)).setText("کارشناسی 100%");
        editor.findViewById(R.id.btn_save).performClick();
        // The profile's edit button opens a new editor, filled from the server rather than from
        // the old form.
        confirm().findViewById(R.id.fab_edit_profile).performClick();
        EditProfileActivity again = follow(EditProfileActivity.class);
        waitUntil(() -> !dialog().isShowing());
        assertEquals("کارشناسی 100%", ((EditText) again.findViewById(R.id.edt_education)).getText().toString());
    }

    @Test
    public void aNewPictureIsUploadedWithTheDetails() throws Exception {
        EditProfileActivity editor = openEditor();
        // onPickAvatar is called with null in place of a clicked view, and pickImage then supplies
        // the image.
        editor.onPickAvatar(null);
        pickImage(editor, "avatar");
        ((EditText) editor.findViewById(R.id.edt_name)).setText("سارا رضایی");
        editor.findViewById(R.id.btn_save).performClick();

        ProfileActivity profile = confirm();
        assertEquals("سارا رضایی", ((TextView) profile.findViewById(R.id.txt_name_avatar)).getText().toString());
        // The avatar travels in the same edit-user-profile request as the name; the PNG marker
        // shows image data was attached.
        assertTrue(server.lastRequest("service.example/api/edit-user-profile").get("avatar").contains("PNG"));
        assertEquals("سارا رضایی", server.user(MOBILE).name);
    }

    @Test
    public void anEmptyNameIsRefusedAndReported() {
        EditProfileActivity editor = openEditor();
        ((EditText) editor.findViewById(R.id.edt_name)).setText("");
        editor.findViewById(R.id.btn_save).performClick();
        // The report arrives after the save attempt, so the test waits for it.
        waitUntil(() -> !server.reports().isEmpty());
        assertEquals("edit-user-profile", server.reports().get(0).get("webservice"));
        assertEquals("سارا", server.user(MOBILE).name);
    }
}
