/*
 * Builds a fixed in-memory list of health tool entries as RequestedServices objects, with no
 * network access. Each entry gets a numeric service code, a label, a note and a drawable resource
 * id. The note holds either a short key or a web address. The drawable id is stored through
 * setQuantity, so quantity means an image here, not a count. Every call returns a new list.
 */
package ir.obridex.myapplication.model;

import android.content.Context;

import ir.obridex.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class DataFakeCategoriShope {

    // ====== build fake data of sub services
    public static List<RequestedServices> buildCategories(Context context) {
        List<RequestedServices> list = new ArrayList<>();

        // The loop runs i from 2 to 11 inclusive, so it yields ten entries with codes 2 through 11
        // in order. For example, the first entry has code 2 and the note "bmi".
        for (int i = 2; i <= 11; i++) {
            RequestedServices obj = new RequestedServices();
            // The service code equals the loop index, so an entry's code also gives its place in
            // the list: code c sits at index c - 2.
            obj. setServiceCode(i);

            switch (i) {
                case 1:
                    obj.setServiceName("یادآور دارو");
                    obj.setNote("");
                    obj.setQuantity(R.drawable.img_tools11);
                    break;
                case 2:
                    obj.setServiceName("محاسبه bmi");
                    obj.setNote("bmi");
                    // The drawable resource id goes into quantity; a reader of the list has to
                    // treat getQuantity as an image id.
                    obj.setQuantity(R.drawable.img_tools4);
                    break;
                case 3:
                    obj.setServiceName(" محاسبه وزن ایده آل ");
                    // From code 3 on, the note holds a web address, while code 2 holds the plain
                    // key "bmi"; a consumer can tell the two kinds apart by the note.
                    obj.setNote("https://kitset.ir/health/ideal-weight");
                    obj.setQuantity(R.drawable.img_tools10);
                    break;
                case 4:
                    obj.setServiceName("محاسبه  bmr");
                    obj.setNote("https://kitset.ir/health/bmr");
                    obj.setQuantity(R.drawable.bmr);
                    break;
                case 5:
                    obj.setServiceName("محاسبه مساحت بدن bsa");
                    obj.setNote("https://kitset.ir/health/body-surface-area-calculator");
                    obj.setQuantity(R.drawable.img_tools5);
                    break;
                case 6:
                    obj.setServiceName("تست افسردگی بک");
                    obj.setNote("https://kitset.ir/tests/beck-depression-test-online");
                    obj.setQuantity(R.drawable.img_tools2);
                    break;
                case 7:
                    obj.setServiceName("تست میزان خوشبختی");
                    obj.setNote("https://kitset.ir/tests/happiness-test-online");
                    obj.setQuantity(R.drawable.img_tools3);
                    break;
                case 8:
                    obj.setServiceName(" تست اعتماد به نفس");
                    obj.setNote("https://kitset.ir/tests/self-confidence-test-online");
                    obj.setQuantity(R.drawable.img_tools1);
                    break;
                case 9:
                    obj.setServiceName("محاسبه سن");
                    obj.setNote("https://kitset.ir/time/age-calculator");
                    obj.setQuantity(R.drawable.img_tools8);
                    break;
                case 10:
                    obj.setServiceName("محاسبه سن بارداری");
                    obj.setNote("https://kitset.ir/women/pregnancy");
                    obj.setQuantity(R.drawable.img_tools7);
                    break;
                case 11:
                    obj.setServiceName("محاسبه تاریخ زایمان");
                    obj.setNote("https://kitset.ir/women/child-birth-time");
                    obj.setQuantity(R.drawable.img_tools6);
                    break;
                case 12:
                    obj.setServiceName("محاسبه طول دوره قاعدگی");
                    obj.setNote("https://kitset.ir/women/menstrual-cycle-length-calculator");
                    obj.setQuantity(R.drawable.img_tools9);
                    break;
            }

            // Every index in the loop range matches a case above, so each added entry has a name,
            // a note and an image.
            list.add(obj);
        }

        return list;
    }
}
