/*
 * Checks that tapping the description on product 103's detail screen opens TextActivity. It reuses
 * DetailProductsActivityTest's open and loaded helpers, and expects the content view to show, in
 * order, the close label, the heading and the product's full description.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;

import java.util.List;

public class TextActivityTest extends AppTest {

    @Test
    public void theDescriptionTabOpensTheFullText() {
        DetailProductsActivity detail = DetailProductsActivityTest.loaded(DetailProductsActivityTest.open("103", "زعفران سرگل", "shop"));
        detail.findViewById(R.id.txtDescription).performClick();
        TextActivity text = follow(TextActivity.class);
        assertEquals(List.of("بستن", "توضیحات ", "یک مثقال زعفران سرگل قائنات"), texts(text.findViewById(android.R.id.content)));
    }
}
