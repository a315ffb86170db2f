/*
 * Shows the Tabib course intro: onCreate requests the lesson data, sets up three level tabs and
 * wires the buy and info buttons. Given a TabibShoModel, populateLessons swaps the intro layout
 * for the content layout, copies the three lesson groups into the activity's lists and shows the
 * beginner group. TabSelectionListener reads those lists, tabIndex and expanded to rebuild the
 * adapter when the tab changes. onExam opens QuestionsActivity only after examEnabled has been
 * set.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.style.ViewStyler;

import cn.jzvd.Jzvd;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.google.android.material.tabs.TabLayout;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.model.PayFactorModel;
import ir.obridex.myapplication.model.TabibShoModel;

import app.adapter.LessonAdapter;

import java.util.ArrayList;

/**
 * خلاصه: اکتیویتی معرفی دوره تبیب
 */
public class TabibShowIntroActivity extends DownloadActivity {


    // ===== UI Components =====
    private TabLayout tabLayout;
    private TextView priceView;
    RecyclerView lessonList;
    private Button buyButton;
    private TextView descriptionView;
    private LinearLayout introLayout;
    private LinearLayout contentLayout;

    // ===== Data =====
    LessonAdapter lessonAdapter;
    TabibShoModel showModel;

    /**
     * Course level that TabSelectionListener compares against 2 and 3 to decide whether the
     * intermediate and advanced tabs are open.
     */
    int tabIndex;

    /**
     * These three lists are filled by populateLessons from getLesson1, getLesson2 and getLesson3
     * in turn and read by TabSelectionListener, and nothing here clears them.
     */
    ArrayList<TabibShoModel.Lesson> beginnerLessons = new ArrayList<>();
    ArrayList<TabibShoModel.Lesson> intermediateLessons = new ArrayList<>();
    ArrayList<TabibShoModel.Lesson> advancedLessons = new ArrayList<>();
    /**
     * Set only by populateLessons, and while it is false onExam shows a toast instead of opening
     * the exam.
     */
    private boolean examEnabled = false;
    /**
     * Passed unchanged to every LessonAdapter built here and in TabSelectionListener.
     */
    boolean expanded = false;


    @Override
    public void onBackPressed() {
        // Let the video player consume the back press first
        if (cn.jzvd.Jzvd.backPress()) return;
        super.onBackPressed();
    }

    public void onCloseActivity(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewStyler.apply(this);
        setContentView(R.layout.activity_tabib_show_intro);

        // This only starts the request, and Android Networking delivers its result on the main
        // thread, so the callback runs after onCreate has looked up the views below.
        loadLessons();
        tabLayout = findViewById(R.id.tab);
        priceView = findViewById(R.id.txtPrice);
        lessonList = findViewById(R.id.rec_lesson);
        buyButton = findViewById(R.id.btn_buy);
        descriptionView = findViewById(R.id.txtDescDoctorSho);
        introLayout = findViewById(R.id.llIntro);
        contentLayout = findViewById(R.id.llContent);

        lessonList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        lessonList.setNestedScrollingEnabled(false);
        lessonList = findViewById(R.id.rec_lesson);
        tabLayout = findViewById(R.id.tab);
        tabLayout.setVisibility(View.VISIBLE);
        // The first tab is selected before the listener is set below, so that selection does not
        // reach TabSelectionListener, and populateLessons shows the beginner list instead.
        tabLayout.addTab(tabLayout.newTab().setText("مقدماتی"), true);
        tabLayout.addTab(tabLayout.newTab().setText("متوسطه"));
        tabLayout.addTab(tabLayout.newTab().setText("پیشرفته"));




        // Each later tab change rebuilds the adapter from the lists and flags held by this
        // activity.
        tabLayout.setOnTabSelectedListener(new TabSelectionListener(this));
        buyButton.setOnClickListener(new TabibIntroClickListener(this));

        findViewById(R.id.btn_info).setOnClickListener(new TabibShowIntroClickListener(this));

    }

    /**
     * Opens the end-of-course exam in QuestionsActivity with MatchID 0 and the isTabib extra as
     * the string "true", not a boolean.
     */
    public void onExam(View view) {
        if (examEnabled) {
            Intent i = new Intent(getApplicationContext(), QuestionsActivity.class);
            i.putExtra("title", "آزمون پایان دوره");
            i.putExtra("MatchID", 0);
            i.putExtra("isTabib", "true");
            i.putExtra("awards", "آزمون پایان دوره ");
            i.putExtra("desc", "این آزمون دارای گواهینامه پایان دوره است");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else {
            Toast.makeText(this, "برای شرکت در آزمون پایان دوره ابتدا کل دروس را پاس کنید", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases any playing video when the activity is paused, so playback does not carry on in
        // the background.
        Jzvd.releaseAllVideos();
    }

    /**
     * Posts the stored token, or "guest" when it is empty, as both the Content-Type header and the
     * token body field, and the parsed TabibShoModel goes to LessonsResponseListener together with
     * the loading dialog.
     */
    public void loadLessons() {

        String gettoken;
        // getString must return a non-null value here, because equals is called on it.
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals(""))
            gettoken = "guest";
        else
            gettoken = AppPreferences.getInstance(getApplicationContext()).getString("token");
        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        ANRequest.PostRequestBuilder parameters = AndroidNetworking.post("https://backend.example/api/get-tabib-lessons");
        parameters.addHeaders("Content-Type", gettoken);
        parameters.addBodyParameter("token", gettoken);
        parameters.setPriority(Priority.HIGH);

        parameters.build().getAsObject(TabibShoModel.class, new LessonsResponseListener(this, dialog));

    }

    /**
     * Uses the same token fallback as loadLessons to request a purchase, and the PayFactorModel
     * response goes to BuyCourseResponseListener together with the progress dialog.
     */
    public void buyCourse() {

        String gettoken;
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals(""))
            gettoken = "guest";
        else
            gettoken = AppPreferences.getInstance(getApplicationContext()).getString("token");
        ProgressDialog progressdialog = ProgressDialog.show(this, "در حال دریافت اطلاعات", "لطفا صبر کنید...", true);
        progressdialog.show();
        ANRequest.PostRequestBuilder parameters = AndroidNetworking.post("https://backend.example/api/buy-tabib-course");
        parameters.addHeaders("Content-Type", gettoken);
        parameters.addBodyParameter("token", gettoken);
        parameters.setPriority(Priority.HIGH);
        parameters.build().getAsObject(PayFactorModel.class, new BuyCourseResponseListener(this, progressdialog));

    }

    /**
     * Swaps the intro layout for the content layout. getFinalExam() must not be null, and only the
     * exact string "1" enables the exam. Nothing here sets it back to false.
     */
    final void populateLessons(TabibShoModel showModel) {
        contentLayout.setVisibility(View.VISIBLE);
        introLayout.setVisibility(View.GONE);
        if (showModel.getFinalExam().equals("1"))
            examEnabled = true;

        // Each lesson from the model is rebuilt field by field into a new Lesson and appended, so
        // calling this method twice adds every lesson again.
        for (int i = 0; i < showModel.getLesson1().size(); i++) {
            beginnerLessons.add(new TabibShoModel.Lesson(
                    showModel.getLesson1().get(i).getId(),
                    showModel.getLesson1().get(i).getLearningId(),
                    showModel.getLesson1().get(i).getLevel(),
                    showModel.getLesson1().get(i).getPassOrder(),
                    showModel.getLesson1().get(i).getLessonName(),
                    showModel.getLesson1().get(i).getLessonImage(),
                    showModel.getLesson1().get(i).getPassed(),
                    showModel.getLesson1().get(i).getCanSee()
            ));
        }

        for (int i = 0; i < showModel.getLesson2().size(); i++) {
            intermediateLessons.add(new TabibShoModel.Lesson(
                    showModel.getLesson2().get(i).getId(),
                    showModel.getLesson2().get(i).getLearningId(),
                    showModel.getLesson2().get(i).getLevel(),
                    showModel.getLesson2().get(i).getPassOrder(),
                    showModel.getLesson2().get(i).getLessonName(),
                    showModel.getLesson2().get(i).getLessonImage(),
                    showModel.getLesson2().get(i).getPassed(),
                    showModel.getLesson2().get(i).getCanSee()
            ));
        }

        for (int i = 0; i < showModel.getLesson3().size(); i++) {
            advancedLessons.add(new TabibShoModel.Lesson(showModel.getLesson3().get(i).getId(),
                    showModel.getLesson3().get(i).getLearningId(),
                    showModel.getLesson3().get(i).getLevel(),
                    showModel.getLesson3().get(i).getPassOrder(),
                    showModel.getLesson3().get(i).getLessonName(),
                    showModel.getLesson3().get(i).getLessonImage(),
                    showModel.getLesson3().get(i).getPassed(),
                    showModel.getLesson3().get(i).getCanSee())
            );
        }

        // The first list shown is the beginner group, opened unconditionally just as
        // TabSelectionListener does for that tab.
        lessonAdapter = new LessonAdapter(beginnerLessons, getApplicationContext(), "مقدماتی", expanded, true);
        lessonList.setAdapter(lessonAdapter);
        lessonAdapter.notifyDataSetChanged();


    }
}
