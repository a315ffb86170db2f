/*
 * Shows one of four fixed Persian description texts, with a matching header image, based on the
 * "mezaj" string extra in the launching Intent, and offers the matching PDF through a separate web
 * view screen. onCreate picks a branch, fills the views and stores that branch's PDF address in
 * pdfUrl. OnDoc later reads pdfUrl and hands it to WebViewActivity, so the two share that field
 * and OnDoc relies on onCreate having run first.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.github.florent37.arclayout.ArcLayout;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.DownloadActivity;

/**
 * Extends DownloadActivity rather than a plain Activity, so it inherits whatever that base class
 * sets up before this class's own onCreate body runs.
 */
public class TextMezajActivity extends DownloadActivity {

    /**
     * Receives one of four drawables in onCreate, chosen by the same branch that picks the text.
     */
    private KenBurnsView kenBurnsView;
    /**
     * Target for exactly one of the four long text fields below, assigned once in onCreate.
     */
    private TextView mezajText;
    private ArcLayout arcLayout;

    /**
     * Each of the four text fields has the same shape: a heading line, a blank line, then lines
     * numbered from 1. Their newlines are shown as-is in the TextView. These are constant content;
     * only the branch in onCreate decides which one appears.
     */
    private String balghamText = "ویژگی افرادی که مزاج بلغمی با طبع سرد و تر دارند\n\n" +
            "1.  هیکل افرادی که مزاج بلغمی دارند، معمولاً درشت است و افرادی چاق هستند و بدن پر چربی دارند.\n" +
            "2.  پوست سفید رنگ دارند و در لمس، پوست بدنشان سرد و مرطوب و نرم است.\n" +
            "3.  موهای کم پشت دارند.\n" +
            "4.  دهانشان مرطوب است.\n" +
            "5.  تشنه نمی شوند.\n" +
            "6.  خواب آن ها سنگین و زیاد است.\n" +
            "7.  احساس کسلی و بیحالی دارند.\n" +
            "8.  تمایل به خوردن شیرینی و ادویه جات و گرمی جات دارند.\n" +
            "9.  در فصل زمستان خیلی اذیت می شوند.\n" +
            "10.  مستعد ابتلا به بیماری های روماتیسمی و مشکلات گوارشی هستند.\n" +
            "11.  با خوردن سردی ها دچار مشکل می شوند.\n" +
            "12.  نبض ضعیف دارند. کم انرژی و کم جنب و جوش هستند و در کارها کند هستند.\n" +
            "13.  خیلی دیر عصبانی می شوند.\n" +
            "14.  فراموشکار و کند ذهن هستند.\n" +
            "15.  افراد راحت و بی قید به اکثر مسائل هستند.\n" +
            "16.  همه چیز را راحت می گیرند و خود را درگیر چیزی نمی کنند.\n" +
            "17.  توان ریسک ندارند.\n" +
            "18.  کم اراده هستند.\n" +
            "19.  متاثر از دیگرانند.\n" +
            "20.  میل جنسی کم و توان جنسی کم دارند.\n" +
            "21.  چندان قوی نیستند.\n" +
            "22.  با تأنی صحبت می کنند.\n" +
            "23.  اشتهایشان زیاد نیست و قدرت هضم بالایی ندارند.\n" +
            "24.  سردی و رطوبت بدن توان جنسی آنها را کاهش می دهد.\n" +
            "25.  بلغمی مزاج ها معمولاً افرادی آرام، صبور، تسلیم پذیر و مسالمت جو هستند.\n" +
            "26.  بیشتر دور اندیش و با احتیاط هستند.\n" +
            "27.  در انجام امور از خود شجاعت نشان نمی دهند.\n" +
            "28.  روابط اجتماعی آنان چندان قوی نیست.\n" +
            "29.  از حافظه و قدرت تمرکز بالایی برخوردار نمی باشند.";

    private String damaviText = "ویژگی افراد دموی مزاج با طبع گرم و تر\n\n" +
            "1.  افراد دموی مزاج هیکل درشت و بدنی عضلانی دارند و لاغر نیستند.\n" +
            "2.  پوستی سرخ و سفید رنگ دارند.\n" +
            "3.  موهای پر پشت دارند.\n" +
            "4.  نبض پر و قوی دارند.\n" +
            "5.  خوب می خوابند و تحمل بی خوابی را نیز دارند.\n" +
            "6.  پوستشان گرم و مرطوب و نرم است.\n" +
            "7.  نه گرمایی هستند و نه سرمایی، اما به نسبت تحمل سرما برایشان راحت تر است.\n" +
            "8.  میل به شیرینی و ترشی دارند.\n" +
            "9.  همه نوع غذا را می توانند بخورند.\n" +
            "10.  انسان‌های با مزاج دموی شجاع و جسور هستند با اعتماد به نفس بالا.\n" +
            "11.  معمولاً مدیر و رهبر یک گروه یا یک جمع می باشند.\n" +
            "12.  خوش اخلاق، صمیمی، خوشرو و آرام هستند اما اگر عصبانی شوند، رفتارهای مخاطره آمیز از خود نشان می دهند.\n" +
            "13.  معمولاً اهل ریسک کردن هستند.\n" +
            "14.  به اندازه صفراوی مزاج ها منظم و دقیق نیستند و اکثراً بی نظم هستند.\n" +
            "15.  هوش و حافظه بالایی دارند.\n" +
            "16.  سریع و پر انرژی هستند.\n" +
            "17.  میل و توان جنسی بالایی دارند.\n" +
            "18.  استعداد ابتلا به بیماری های قلبی و عروقی و فشار خون بالا دارند.\n" +
            "19.  عروق روی دست ها برجسته است نبض آنان پر و قوی است.\n" +
            "20.  قدرت حرکات بدنی آنها بالاست.\n" +
            "21.  صدایی رسا و محکم دارند.\n" +
            "22.  قدرت هضم و اشتهایشان خوب است و معمولاً یبوست ندارند.\n" +
            "23.  دموی مزاج ها معمولاً افرادی بی خیال و سرزنده و اغلب بی حساب و کتاب اند.";

    private String safraviText = "ویژگی افراد صفراوی مزاج با طبع گرم و خشک\n\n" +
            "1.  این افراد لاغر اندام هستند اما مفاصل و استخوان‌ بندی درشت و برجسته دارند.\n" +
            "2.  پوست گرم و خشکی دارند.\n" +
            "3.  رنگ پوست و سفیدی چشم آنها کمی به زردی می‌زند.\n" +
            "4.  موهای پر پشت و سیاه و گاهی مجعد دارند و به علت حرارت و خشکی زیاد بیشتر مستعد تاسی سرند.\n" +
            "5.  خشکی دهان و عطش فراوان دارند.\n" +
            "6.  خیلی گرمایی هستند و در تابستان اذیت می‌شوند.\n" +
            "7.  استعداد این را دارند که با خوردن خوراکی‌های خیلی گرم دچار خارش و کهیر شوند.\n" +
            "8.  تمایل به خوردن ترشی‌ها (سرکه، تمرهندی و لواشک) دارند.\n" +
            "9.  تمایل به خوردن سردی‌هایی مثل خیار، کاهو و هندوانه دارند.\n" +
            "10.  تمایل به خوردن شیرینی در آنها کم است.\n" +
            "11.  نبض پر و قوی دارند.\n" +
            "12.  عروق برجسته در دست دارند.\n" +
            "13.  افراد صفراوی مزاج زود عصبانی شده و زود هم عصبانیتشان فروکش می‌کند.\n" +
            "14.  بسیار با انرژی و پر تحرک هستند.\n" +
            "15.  افراد باهوش و زیرک هستند و همچنین پر حرف.\n" +
            "16.  در کارها چالاک و سریع هستند.\n" +
            "17.  افراد دقیق، منظم و تیزبین هستند.\n" +
            "18.  میل بالای جنسی و توان جنسی متغیر دارند.\n" +
            "19.  پیوسته، سریع و بلند صحبت می‌کنند.\n" +
            "20.  خوابشان کم و سبک است.\n" +
            "21.  معمولاً یبوست دارند.\n" +
            "22.  از حافظه و قدرت یادگیری بالایی برخوردار هستند.\n" +
            "23.  روابط اجتماعی آن‌ها قوی است.\n" +
            "24.  عجول و بی‌قرارند.\n" +
            "25.  آن‌هایی که مزاج صفراوی دارند، اصولاً از لحاظ اعمال بدنی و خصوصیات حیاتی از قدرت بالایی برخوردارند.";

    private String sodaText = "ویژگی افراد سوداوی مزاج با طبع سرد و خشک\n\n" +
            "1.  اکثراً افرادی با رنگ پوست تیره هستند که پوست آنها نسبت به سایر همسن و سالان و هم جنسان خود خشک است.\n" +
            "2.  موهای سر کم پشت اما موهای بدن زیاد دارند و ممکن است لکه های تیره رنگی در پوست آنها ظاهر شود.\n" +
            "3.  اغلب این افراد اندامی لاغر و تکیده ای دارند و ممکن است صورت و چانه کشیده تری نسبت به نُرم جامعه داشته باشند.\n" +
            "4.  اشتهای کاذب دارند و اکثر ریزه خوار هستند، یعنی ممکن است علیرغم داشتن اشتهای خوب از افزایش وزن شاکی نباشند.\n" +
            "5.  این افراد فکر و خیال زیاد دارند و حتی از بی خوابی گلایه مندند.\n" +
            "6.  علیرغم اینکه مستعد بیماری های اعصاب و روان هستند.\n" +
            "7.  در انجام امور، حساس، دقیق و کمی با وسواس هستند.\n" +
            "8.  علاقه مند به تفکر و عموما درونگرا هستند.\n" +
            "9.  قضاوت گر و زود رنج هستند.\n" +
            "10.  با مصرف غذاها با طبع سرد دچار غم و غصه می شوند.\n" +
            "11.  در صورت مواجه شدن با افسردگی، بیماری های آنها تشدید خواهد شد.";

    /**
     * Starts empty and is overwritten by every branch of onCreate, so after onCreate it always
     * holds one of four fixed addresses.
     */
    private String pdfUrl = "";

    // Shows the PDF through Google's embedded document viewer
    private void openDocumentViewer(String url) {
        // Builds an explicit Intent from the application context. The target screen receives the
        // address only through the extra set below.
        Intent i = new Intent(getApplicationContext(), WebViewActivity.class);
        // The address is appended raw after the "url=" query parameter, and the whole viewer
        // address is stored under the extra key "url". The receiving activity must read that same
        // key.
        i.putExtra("url", "https://drive.google.com/viewerng/viewer?embedded=true&url=" + url);
        startActivity(i);
    }

    /**
     * Its public void signature with a single View parameter matches what an XML onClick attribute
     * requires. The view argument is ignored. The result depends only on which branch onCreate
     * took.
     */
    public void OnDoc(View view) {
        openDocumentViewer(pdfUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated here, before the findViewById calls, or those lookups find
        // no views.
        setContentView(R.layout.activity_text_mezaj);

        arcLayout = findViewById(R.id.diagonalLayout);

        kenBurnsView = findViewById(R.id.kenBurn);
        mezajText = findViewById(R.id.textMezaj);

        // Defaults to an empty string so the equals checks below never run on null.
        String mezaj = "";
        // Only a non-null, non-empty extra replaces the default. A missing extra and an empty
        // extra both leave mezaj as "", and both end in the final else branch.
        if (getIntent().getStringExtra("mezaj") != null && !getIntent().getStringExtra("mezaj").equals("")) {
            mezaj = getIntent().getStringExtra("mezaj");
        }

        // Compares against three literal strings in a fixed order. Matching is exact, so a value
        // with extra spaces or different characters matches none of them.
        if (mezaj.equals("بلغمی")) {
            kenBurnsView.setImageResource(R.drawable.mezaj_balgham);
            mezajText.setText(balghamText);
            pdfUrl = "https://content.example/upload/2020/10/blghm.pdf";
        } else if (mezaj.equals("سوداوی")) {
            kenBurnsView.setImageResource(R.drawable.mezaj_soda);
            mezajText.setText(sodaText);
            pdfUrl = "https://content.example/upload/2020/10/swda.pdf";
        } else if (mezaj.equals("صفراوی")) {
            kenBurnsView.setImageResource(R.drawable.mezaj_safra);
            mezajText.setText(safraviText);
            pdfUrl = "https://content.example/upload/2020/10/sfra.pdf";
        } else {
            kenBurnsView.setImageResource(R.drawable.mezaj_damavi);
            mezajText.setText(damaviText);
            // Each branch sets all three of image, text and pdfUrl together, so the PDF that OnDoc
            // opens always matches the text shown.
            pdfUrl = "https://content.example/upload/2020/10/dm.pdf";
        }
    }
}
