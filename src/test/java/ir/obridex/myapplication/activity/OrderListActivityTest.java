package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import server.AppServer;

public class OrderListActivityTest extends AppTest {

    /** The dashboard's drawer entry (my orders or my bookings), tapped by a user. */
    static OrderListActivity open(int entry) {
        start(NewDashboardActivity.class).findViewById(entry).performClick();
        return follow(OrderListActivity.class);
    }

    /** The page title, then what the list shows once the server answered and its rows are laid out. */
    static List<String> shown(OrderListActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recOrderList);
        waitUntil(() -> list.getAdapter() != null);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        List<String> texts = texts(list);
        texts.add(0, ((TextView) screen.findViewById(R.id.txtTitlePage)).getText().toString());
        return texts;
    }

    @Test
    public void myOrdersListsTheOrdersTheUserPaidForNewestFirst() {
        AppServer.User user = signIn("09121234567", "سارا");
        server.placeOrder(user).add("عسل طبیعی", 2, 90000, 0);
        server.placeOrder(user).add("روغن زیتون", 1, 200000, 150000).state = 2;
        server.placeOrder(server.addUser("09350000000", "رضا")).add("زعفران", 1, 500000, 0);

        List<String> texts = shown(open(R.id.my_order_list));

        assertEquals(user.token, server.lastRequest("service.example/api/get-factor-list").get("token"));
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        assertEquals(List.of("سفارش های من",
                "1002", today, "پرداخت شده", "ارسال شده", "150,000 تومان",
                "1001", today, "پرداخت شده", "در صف بررسی", "180,000 تومان"), texts);
    }

    @Test
    public void myBookingsListTheConsultationTimesTheUserBooked() {
        AppServer.User user = signIn("09121234567", "سارا");
        server.bookShift(user, "1403/05/12", "10:00", "10:30", 50000);

        List<String> texts = shown(open(R.id.my_reserv_list));

        assertEquals(List.of("سابقه رزرو مشاوره", "1", "1403/05/12", "10:00 - 10:30", "50,000 تومان"), texts);
    }

    @Test
    public void theNewsSectionsDrawerOpensMyOrdersToo() {
        server.placeOrder(signIn("09121234567", "سارا")).add("عسل طبیعی", 1, 90000, 0);
        NewDashboardActivity dashboard = start(NewDashboardActivity.class);
        waitUntil(() -> !ir.obridex.myapplication.core.AppPreferences.getInstance(dashboard).getString("user_credit").isEmpty());
        dashboard.findViewById(R.id.ll_2).performClick();
        follow(MainNewsActivity.class).findViewById(R.id.my_order_list).performClick();
        assertEquals("1001", shown(follow(OrderListActivity.class)).get(1));
    }

    @Test
    public void signedOutTheEntryAsksToLogInFirst() {
        start(NewDashboardActivity.class).findViewById(R.id.my_order_list).performClick();
        assertNull(started());
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        follow(LoginActivity.class);
    }

    @Test
    public void aSessionTheServerNoLongerKnowsGetsItsMessageAndNoList() {
        signIn("09121234567", "سارا").token = "signed-in-elsewhere";
        OrderListActivity orders = open(R.id.my_order_list);
        waitUntil(() -> ShadowToast.showedToast("ابتدا وارد شوید"));
        assertNull(((RecyclerView) orders.findViewById(R.id.recOrderList)).getAdapter());
    }

    @Test
    public void offlineItOpensTheNoConnectionScreenAndAnUnreachableServerIsToldOf() {
        signIn("09121234567", "سارا");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        OrderListActivity orders = open(R.id.my_order_list);
        assertTrue(orders.isFinishing());
        follow(NoConnection.class);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        server.stop();
        open(R.id.my_reserv_list);
        waitUntil(() -> ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.network_connection_fail)));
    }
}
