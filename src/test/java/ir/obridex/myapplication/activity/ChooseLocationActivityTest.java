/*
 * Tests choosing a delivery address for a signed-in user with one item in the basket. With no
 * saved address, a toast is shown along with the new-address form; province and city are picked
 * from list dialogs, and saving opens the invoice with the new address id. Saved addresses are
 * listed, can be chosen, edited in a dialog or deleted, and both forms refuse incomplete input
 * without calling the server. Being offline sends the user to NoConnection.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import server.AppServer;
import server.BasketEndpoints;

public class ChooseLocationActivityTest extends AppTest {

    /**
     * Set when signing in before each test and used to reach this user's basket and address list
     * on the server.
     */
    private AppServer.User user;

    @Before
    public void signedInWithABasket() {
        user = signIn("09121234567", "سارا");
        // One item in the basket, so the address step has an order to continue with.
        server.basket.cart(user).add(new BasketEndpoints.Item("101", "0", 1));
    }

    /** A saved address, as the user's earlier order left it. */
    static Map<String, Object> savedAddress(AppServer server, AppServer.User user) {
        // Copied into a LinkedHashMap because Map.of is immutable and the server edits saved
        // addresses in place; the edit test checks this same map afterwards.
        Map<String, Object> address = new LinkedHashMap<>(Map.of("id", "7", "address", "تهران، خیابان ولیعصر", "deliver_person", "سارا",
                "post_code", "1234567890", "province_id", "1", "city_id", "11"));
        // Stored straight into the server's list, so the screen finds it on its first load.
        server.basket.addresses(user).add(address);
        return address;
    }

    private static ChooseLocationActivity openAddresses() {
        ChooseLocationActivity location = start(ChooseLocationActivity.class);
        // Opening is done once either the list is bound or a toast shows that there are no
        // addresses.
        waitUntil(() -> shown(location) != null);
        return location;
    }

    /** The address list once bound, or the new-address form once the server said there is none. */
    private static Object shown(ChooseLocationActivity location) {
        RecyclerView list = location.findViewById(R.id.recAllAddress);
        // The list counts only once every row is laid out; until then, or when the server has no
        // addresses, the latest toast is returned instead.
        if (list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount()) return list;
        // Null while nothing has been shown yet, which keeps openAddresses waiting.
        return ShadowToast.getLatestToast();
    }

    /** Picks an item of the list dialog now showing. */
    private static void pick(String item) {
        // The dialog's items come from the server, so the pick waits until a showing
        // MaterialDialog has at least one row.
        waitUntil(() -> dialog() instanceof MaterialDialog && dialog().isShowing() && ((MaterialDialog) dialog()).getRecyclerView() != null
                && ((MaterialDialog) dialog()).getRecyclerView().getChildCount() > 0);
        RecyclerView items = ((MaterialDialog) dialog()).getRecyclerView();
        for (int i = 0; i < items.getChildCount(); i++) {
            // Every row whose text contains the item is clicked, not only the first.
            if (texts(items.getChildAt(i)).contains(item)) items.getChildAt(i).performClick();
        }
    }

    @Test
    public void firstAddressWithTheLastProvinceAndCityChosenLeadsToTheInvoice() {
        ChooseLocationActivity location = openAddresses();
        assertEquals("هنوز آدرسی ثبت نکرده اید", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, location.findViewById(R.id.ll_add_address).getVisibility());
        location.findViewById(R.id.reletive_choose_ostan).performClick();
        // Picking Tehran and Rey first and then Isfahan and Kashan shows that a later province and
        // city replace the earlier choice: the saved ids are 2 and 22, not 1 and 11.
        pick("تهران");
        location.findViewById(R.id.reletive_choose_city).performClick();
        pick("ری");
        location.findViewById(R.id.reletive_choose_ostan).performClick();
        pick("اصفهان");
        location.findViewById(R.id.reletive_choose_city).performClick();
        pick("کاشان");
        assertEquals("کاشان", location.cityText.getText().toString());
        ((EditText) location.findViewById(R.id.edtAddress)).setText("کاشان، خیابان امیرکبیر");
        ((EditText) location.findViewById(R.id.edt_deliver_person)).setText("سارا");
        ((EditText) location.findViewById(R.id.edt_code_post)).setText("8715700000");
        location.findViewById(R.id.btn_continue).performClick();
        // Saving goes through the server, and the invoice screen starts only after its reply.
        waitUntil(() -> started() != null);
        assertEquals("آدرس جدید با موفقیت ثبت شد", ShadowToast.getTextOfLatestToast());
        FinalOrderActivity order = follow(FinalOrderActivity.class);
        Map<String, Object> saved = server.basket.addresses(user).get(0);
        // The id the server gave the new address is handed to the invoice.
        assertEquals(saved.get("id"), order.addressId);
        assertEquals(Map.of("id", saved.get("id"), "address", "کاشان، خیابان امیرکبیر", "deliver_person", "سارا",
                "post_code", "8715700000", "province_id", "2", "city_id", "22"), saved);
    }

    @Test
    public void aSavedAddressIsChosenForTheInvoice() {
        savedAddress(server, user);
        RecyclerView list = (RecyclerView) shown(openAddresses());
        assertTrue(texts(list).contains("تهران، خیابان ولیعصر"));
        // Choosing a saved address passes its id, 7, to the invoice.
        list.getChildAt(0).findViewById(R.id.llAddress).performClick();
        assertEquals("7", follow(FinalOrderActivity.class).addressId);
    }

    @Test
    public void anEditedAddressIsSavedAndShown() {
        Map<String, Object> address = savedAddress(server, user);
        ChooseLocationActivity location = openAddresses();
        ((RecyclerView) shown(location)).getChildAt(0).findViewById(R.id.img_edit_address).performClick();
        // The edit dialog is read from the screen's dialog field rather than from the latest
        // dialog.
        MaterialDialog edit = location.dialog;
        edit.findViewById(R.id.reletive_dialog_choose_ostan).performClick();
        pick("تهران");
        edit.findViewById(R.id.reletive_dialog_choose_city).performClick();
        pick("ری");
        ((EditText) edit.findViewById(R.id.edt_dialog_Address)).setText("ری، میدان نماز");
        ((EditText) edit.findViewById(R.id.edt_dialog_deliver_person)).setText("علی");
        ((EditText) edit.findViewById(R.id.edt_dialog_code_post)).setText("1811111111");
        edit.findViewById(R.id.tv_dialog_send).performClick();
        waitUntil(() -> "آدرس ویرایش شد".equals(ShadowToast.getTextOfLatestToast()));
        // The server changed the saved map in place, keeping id 7, with province 1 and city 12
        // from the picks.
        assertEquals(Map.of("id", "7", "address", "ری، میدان نماز", "deliver_person", "علی",
                "post_code", "1811111111", "province_id", "1", "city_id", "12"), address);
        RecyclerView list = location.findViewById(R.id.recAllAddress);
        // The list is reloaded after the edit and shows the new text in its single row.
        waitUntil(() -> list.getChildCount() == 1 && texts(list).contains("ری، میدان نماز"));
    }

    @Test
    public void aDeletedAddressLeavesTheList() {
        savedAddress(server, user);
        ChooseLocationActivity location = openAddresses();
        ((RecyclerView) shown(location)).getChildAt(0).findViewById(R.id.img_del_address).performClick();
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> "هنوز آدرسی ثبت نکرده اید".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.basket.addresses(user).isEmpty());
        assertEquals(View.VISIBLE, location.findViewById(R.id.ll_add_address).getVisibility());
    }

    @Test
    public void theFormsNeedAnAddressAReceiverAndAProvinceAndTheCityAProvince() {
        savedAddress(server, user);
        ChooseLocationActivity location = openAddresses();
        ((RecyclerView) shown(location)).getChildAt(0).findViewById(R.id.img_edit_address).performClick();
        ((EditText) location.dialog.findViewById(R.id.edt_dialog_Address)).setText("ری");
        ((EditText) location.dialog.findViewById(R.id.edt_dialog_deliver_person)).setText("علی");
        // With only an address and a receiver typed and no province picked in the dialog, sending
        // is refused with a toast.
        location.dialog.findViewById(R.id.tv_dialog_send).performClick();
        assertEquals("تمامی اطلاعات را وارد نمایید.", ShadowToast.getTextOfLatestToast());
        location.dialog.dismiss();

        location.onNewAddress(null);
        // Choosing a city before a province is refused by a toast, without asking the server for
        // cities.
        location.findViewById(R.id.reletive_choose_city).performClick();
        assertEquals("ابتدا استان خود را انتخاب نمایید ", ShadowToast.getTextOfLatestToast());
        ((EditText) location.findViewById(R.id.edtAddress)).setText("کاشان");
        // An address alone is not enough to continue; the form also wants a receiver and a
        // province.
        location.findViewById(R.id.btn_continue).performClick();
        assertEquals("تمامی اطلاعات مورد نظر را وارد نمایید", ShadowToast.getTextOfLatestToast());
        // None of the refusals above sent a request to the server.
        assertNull(server.lastRequest("app.example/api/add-user-address"));
        assertNull(server.lastRequest("app.example/api/get-city"));
        assertNull(server.lastRequest("app.example/api/edit-user-address"));

        offline();
        // Offline, continuing closes the address screen and opens NoConnection instead of saving.
        location.findViewById(R.id.btn_continue).performClick();
        assertTrue(location.isFinishing());
        follow(NoConnection.class);
    }
}
