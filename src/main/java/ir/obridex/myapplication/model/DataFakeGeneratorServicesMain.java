/*
 * Builds a sample list of 18 Orders for list screens by repeating six service categories three
 * times. Each entry gets its 1-based position in the quantity field, a drawable loaded from mipmap
 * resources through the given Context, and a name. PageFragment and QuestionFragment call this
 * each time their view is created, so the list and its drawables are rebuilt per view. Nothing is
 * cached or shared between calls.
 */
package ir.obridex.myapplication.model;

import android.content.Context;

import androidx.core.content.res.ResourcesCompat;

import ir.obridex.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class DataFakeGeneratorServicesMain {

    /**
     * context must be non-null, because every entry reaches its resources through it.
     */
    public static List<Orders> buildServices(Context context) {

        List<Orders> list = new ArrayList<>();

        // i runs from 1 to 18, and names and images repeat in a cycle of six: i, i + 6 and i + 12
        // get the same pair. For example, entries 1, 7 and 13 all get homeservices.
        for (int i = 1; i <= 18; i++) {
            Orders obj = new Orders();
            // quantity carries the 1-based index, not an amount; entry 5 has quantity 5.
            obj.setQuantity(i);

            switch (i) {
                case 1:
                    // A null theme means the drawable is loaded without resolving theme
                    // attributes.
                    obj.setImage(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.homeservices, null));
                    obj.setName("لوازم خانگی");
                    break;
                case 2:
                    obj.setImage(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.mobileservices, null));
                    obj.setName("کامپیوتر و موبایل");
                    break;
                case 3:
                    obj.setImage(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.carservices, null));
                    obj.setName("خدمات خودرو");
                    break;
                case 4:
                    obj.setImage(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.medicalservices, null));
                    obj.setName("خدمات سلامت");
                    break;
                case 5:
                    obj.setImage(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.schoolservices, null));
                    obj.setName("تدریس و آموزش");
                    break;
                case 6:
                    obj.setImage(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.imageservices, null));
                    obj.setName("خدمات عکاسی");
                    break;
                case 7:
                    // Case 7 starts the second round of the cycle, repeating case 1's image and
                    // name.
                    obj.setImage(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.homeservices, null));
                    obj.setName("لوازم خانگی");
                    break;
                case 8:
                    obj.setImage(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.mobileservices, null));
                    obj.setName("کامپیوتر و موبایل");
                    break;
                case 9:
                    obj.setImage(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.carservices, null));
                    obj.setName("خدمات خودرو");
                    break;
                case 10:
                    obj.setImage(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.medicalservices, null));
                    obj.setName("خدمات سلامت");
                    break;
                case 11:
                    obj.setImage(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.schoolservices, null));
                    obj.setName("تدریس و آموزش");
                    break;
                case 12:
                    obj.setImage(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.imageservices, null));
                    obj.setName("خدمات عکاسی");
                    break;
                case 13:
                    // Case 13 starts the third and last round, again matching cases 1 and 7.
                    obj.setImage(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.homeservices, null));
                    obj.setName("لوازم خانگی");
                    break;
                case 14:
                    obj.setImage(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.mobileservices, null));
                    obj.setName("کامپیوتر و موبایل");
                    break;
                case 15:
                    obj.setImage(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.carservices, null));
                    obj.setName("خدمات خودرو");
                    break;
                case 16:
                    obj.setImage(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.medicalservices, null));
                    obj.setName("خدمات سلامت");
                    break;
                case 17:
                    obj.setImage(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.schoolservices, null));
                    obj.setName("تدریس و آموزش");
                    break;
                case 18:
                    obj.setImage(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.imageservices, null));
                    obj.setName("خدمات عکاسی");
                    break;
            }

            // Each index from 1 to 18 has a case, so every added Orders has both an image and a
            // name.
            list.add(obj);
        }

        return list;
    }

}
