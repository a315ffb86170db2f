package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.AppServer;

public class DetailOrderActivityTest extends AppTest {

    /** Signed in with one order, the user opens my orders: the order's row, to tap. */
    private View orderRow(int state) {
        AppServer.User user = signIn("09121234567", "سارا");
        server.placeOrder(user).add("عسل طبیعی", 2, 90000, 0).add("روغن زیتون", 1, 200000, 150000).state = state;
        OrderListActivity orders = OrderListActivityTest.open(R.id.my_order_list);
        OrderListActivityTest.shown(orders);
        return ((RecyclerView) orders.findViewById(R.id.recOrderList)).getChildAt(0);
    }

    @Test
    public void tappingAnOrderShowsItsLinesAndHowFarTheShopHasGot() {
        orderRow(1).performClick();
        DetailOrderActivity detail = follow(DetailOrderActivity.class);
        RecyclerView lines = detail.findViewById(R.id.recDetailOrder);
        waitUntil(() -> lines.getAdapter() != null);
        lines.measure(1080, 1920);
        lines.layout(0, 0, 1080, 1920);

        assertEquals("1001", server.lastRequest("app.example/api/get-factor-detail").get("factor_id"));
        assertEquals(List.of("عسل طبیعی", "2", "90,000 تومان", "روغن زیتون", "1", "200,000 تومان", "150,000 تومان", "25%"), texts(lines));
        // factor_status 1 moves the bar to its third step: three of the four states coloured as reached
        ViewGroup steps = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.your_state_progress_bar_id)).getChildAt(0);
        int reached = 0;
        for (int i = 0; i < steps.getChildCount(); i++) {
            if (((ColorDrawable) steps.getChildAt(i).getBackground()).getColor() != Color.rgb(0xE0, 0xE0, 0xE0)) reached++;
        }
        assertEquals(3, reached);
    }

    @Test
    public void anUnreachableServerIsToldOf() {
        View row = orderRow(0);
        server.stop();
        row.performClick();
        follow(DetailOrderActivity.class);
        waitUntil(() -> ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.network_connection_fail)));
    }
}
