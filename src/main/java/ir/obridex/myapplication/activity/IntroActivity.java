/*
 * First-run slideshow built on the AppIntro library. onCreate adds three slides that share one
 * title colour, description colour and background. It then styles the bar, hides the skip button
 * and turns on vibration. The three overridden callbacks only call the superclass, so the
 * library's default handling applies. The done button's click is replaced by
 * IntroStartClickListener once the slides are set up.
 */
package ir.obridex.myapplication.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.github.paolorotolo.appintro.model.SliderPage;

import ir.obridex.myapplication.R;

public class IntroActivity extends AppIntro {

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
    }


    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
    }


    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFadeAnimation();
        // Each slide is filled into a SliderPage and then read back field by field into
        // AppIntroFragment.newInstance, so the SliderPage only carries values. The order of the
        // addSlide calls is the order the user swipes through.
        SliderPage shopPage = new SliderPage();
        shopPage.setTitle("فروشگاه محصولات ارگانیک");
        shopPage.setTitleColor(Color.parseColor("#1878a2"));
        shopPage.setDescription("ارائه محصولات ارگانیک و دارو های طبی با بهترین کیفیت و ارزان ترین قیمت");
        shopPage.setImageDrawable(R.drawable.pic_intro_shop);
        shopPage.setDescColor(Color.parseColor("#1878a2"));
        shopPage.setBgColor(Color.parseColor("#f5f5f5"));
        addSlide(AppIntroFragment.newInstance(shopPage.getTitle(), shopPage.getDescription(), shopPage.getImageDrawable(), shopPage.getBgColor(), shopPage.getTitleColor(), shopPage.getDescColor()));
        SliderPage learningPage = new SliderPage();
        learningPage.setTitle("آموزشگاه مجازی طبی");
        learningPage.setTitleColor(Color.parseColor("#1878a2"));
        learningPage.setDescription("ارائه آموزش های مجازی با بهترین کیفیت و اصولی ترین روش");
        learningPage.setDescColor(Color.parseColor("#1878a2"));
        learningPage.setImageDrawable(R.drawable.pic_intro_learning);
        learningPage.setBgColor(Color.parseColor("#f5f5f5"));
        addSlide(AppIntroFragment.newInstance(learningPage.getTitle(), learningPage.getDescription(), learningPage.getImageDrawable(), learningPage.getBgColor(), learningPage.getTitleColor(), learningPage.getDescColor()));
        SliderPage toolsPage = new SliderPage();
        toolsPage.setTitle("جعبه ابزار طبی");
        toolsPage.setDescription("ارائه خدمات طبی مجازی جذاب و کاربردی");
        toolsPage.setImageDrawable(R.drawable.pic_intro_tools);
        toolsPage.setTitleColor(Color.parseColor("#1878a2"));
        toolsPage.setDescColor(Color.parseColor("#1878a2"));
        toolsPage.setBgColor(Color.parseColor("#f5f5f5"));
        addSlide(AppIntroFragment.newInstance(toolsPage.getTitle(), toolsPage.getDescription(), toolsPage.getImageDrawable(), toolsPage.getBgColor(), toolsPage.getTitleColor(), toolsPage.getDescColor()));
        setBarColor(Color.parseColor("#9E9E9E"));
        setSeparatorColor(Color.parseColor("#09A97C"));
        // With skip hidden, the user has to move through all three slides to reach the done
        // button.
        showSkipButton(false);
        setVibrate(true);
        setVibrateIntensity(30);

        // This is set after super.onCreate. It replaces any click handler the library put on the
        // done button, because a view holds only one OnClickListener.
        doneButton.setOnClickListener(new IntroStartClickListener(this));
    }
}
