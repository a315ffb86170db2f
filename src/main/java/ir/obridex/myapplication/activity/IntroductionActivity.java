/*
 * Referral screen that shows the invite code stored in preferences and lets the user share it as a
 * text message. It also posts the session token to the referral endpoint to fill a list. onCreate
 * sets the layout before looking up views, prepares the recycler view, and then starts the
 * request. The result goes to ReferralListener together with the loading dialog shown here.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.common.ANRequest;

import app.adapter.LevelAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.model.LevelsModel;
import ir.obridex.myapplication.model.RefralModel;

import java.util.ArrayList;

public class IntroductionActivity extends DownloadActivity {

    RecyclerView recyclerView;
    LevelAdapter adapter;
    /**
     * Starts empty, so it is never null before the referral result arrives.
     */
    ArrayList<LevelsModel> levels = new ArrayList<>();
    /**
     * Read once in onCreate and reused by onShare, so a code changed later in preferences is not
     * picked up until the screen is created again.
     */
    String inviteCode;

    public void onCloseActivity(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);

        inviteCode = AppPreferences.getInstance(getApplicationContext()).getString("person_invite_code");

        TextView txtInviteCode = findViewById(R.id.txt_person_invite_code);
        txtInviteCode.setText(inviteCode);

        setupRecyclerView();
        loadReferral();

    }

    public void onShare(View view) {

        String shareBody = "اپلیکیشن نمونه\n\nاولین اپلیکیشن تخصصی طبی در دنیا \n\nتحولی نوین در زمینه طب اسلامی و ایرانی\n\n" +
                "کد معرف: " + inviteCode + "\n\n" +
                "با اعمال کد معرف فوق در قسمت ثبت نام از 10 درصد تخفیف و 1,000 امتیاز (تومان) خرید محصولات بهره مند  شوید.\n\n" +
                "دانلود اپلیکیشن نمونه :\n\n" +
                "https://cafebazaar.ir/app/com.example.healthapp";
        // An ACTION_SEND intent of type text/plain wrapped in a chooser lets the user pick any app
        // that accepts shared text.
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "share"));
    }

    private void setupRecyclerView() {

        recyclerView = findViewById(R.id.rv_match);
        // The list is vertical and not reversed. No adapter is set here.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
    }

    public void loadReferral() {

        // Users without a stored token are sent as "guest"
        String token = AppPreferences.getInstance(getApplicationContext()).getString("token").equals("") ? "guest" : AppPreferences.getInstance(getApplicationContext()).getString("token");

        String url = "https://app-backend.example/api/user-referral";

        // The loader is shown before the request starts and is handed to ReferralListener.
        final LoadingDialog loader = new LoadingDialog(IntroductionActivity.this);
        loader.show();

        ANRequest.PostRequestBuilder builder = AndroidNetworking.post(url);
        // The body is form-encoded with a single token field. HIGH priority is a hint to the
        // networking library's request queue.
        builder.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        builder.addBodyParameter("token", token);
        builder.setPriority(Priority.HIGH);
        builder.build().getAsObject(RefralModel.class, new ReferralListener(this, loader));

    }
}
