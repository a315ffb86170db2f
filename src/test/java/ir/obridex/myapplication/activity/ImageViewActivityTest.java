/*
 * Drives the product detail pager to its second image, taps that image, and checks that the
 * gallery screen receives both image paths in order and opens on the tapped one. The test waits
 * for the pager's child count before reaching into its children, because pages attach after the
 * position changes. The gallery's "2/2" label confirms that index 1 shows as the second of two.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;

import java.util.List;

public class ImageViewActivityTest extends AppTest {

    @Test
    public void tappingAProductImageOpensTheGalleryAtThatImage() {
        DetailProductsActivity detail = DetailProductsActivityTest.loaded(DetailProductsActivityTest.open("101", "روغن زیتون بکر", "shop"));
        ViewPager pager = detail.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        // getChildAt(1) is only meaningful once both pages are attached, so the test waits for
        // exactly two children.
        waitUntil(() -> pager.getChildCount() == 2);
        pager.getChildAt(1).findViewById(R.id.imageView).performClick();
        ImageViewActivity gallery = follow(ImageViewActivity.class);
        assertEquals(List.of("/upload/product/101-1.png", "/upload/product/101-2.png"), gallery.galleryItems);
        ViewPager images = gallery.findViewById(R.id.vp_shop_gallery);
        waitUntil(() -> images.getChildCount() == 2);
        assertEquals(1, images.getCurrentItem());
        assertTrue(texts(images).contains("2/2"));
    }
}
