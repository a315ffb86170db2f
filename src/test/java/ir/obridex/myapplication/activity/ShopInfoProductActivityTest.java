/*
 * Opens a shop product's detail page, taps the view that holds txtInfo to reach
 * ShopInfoProductActivity, and checks either its spec list or the server's message for a product
 * without specs.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ShopInfoProductActivityTest extends AppTest {

    private static ShopInfoProductActivity openSpecs(String productId) {
        DetailProductsActivity detail = DetailProductsActivityTest.loaded(DetailProductsActivityTest.open(productId, "", "shop"));
        ((View) detail.findViewById(R.id.txtInfo).getParent()).performClick();
        return follow(ShopInfoProductActivity.class);
    }

    @Test
    public void specsOfTheProductAreListed() {
        RecyclerView list = openSpecs("101").findViewById(R.id.recShopInfoProduct);
        // Two rows give four texts, each row's name followed by its value.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals(List.of("حجم", "نیم و یک لیتر", "کشور سازنده", "ایران"), texts(list));
    }

    @Test
    public void aProductWithoutSpecsShowsTheServersMessage() {
        openSpecs("103");
        // showedToast looks at every toast shown, not only the latest one.
        waitUntil(() -> ShadowToast.showedToast("مشخصاتی برای این محصول ثبت نشده است"));
    }
}
