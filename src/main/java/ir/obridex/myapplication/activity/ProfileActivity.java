/*
 * Shows one profile, chosen by the ProfileType extra among user, doctor, agent and partner.
 * onCreate binds every view first, sets the job label and fires the matching POST request with the
 * login token and, except for user, the ProfileId extra. The callback classes then write the
 * answer into the package-private views and fields of this activity. User and agent requests show
 * a LoadingDialog, while doctor and partner use a ProgressDialog, and each dialog is handed to its
 * callback to close.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.common.ANRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import app.adapter.CustomPropertyAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.model.AgentProfileModel;
import ir.obridex.myapplication.model.DoctorProfileModel;
import ir.obridex.myapplication.model.PartnerProfileModel;
import ir.obridex.myapplication.model.UserProfileModel;

public class ProfileActivity extends DownloadActivity {
    /**
     * Views left package-private are read and written by the profile callbacks in this package;
     * for example, the partner callback hides moreCard and callDoctorFab and loads avatarImage.
     */
    FloatingActionButton callDoctorFab;
    CardView moreCard;
    private TextView key1Text;
    private TextView key2Text;
    private TextView value1Text;
    private TextView value2Text;
    String extraValue1, extraValue2, extraValue3, extraValue4;
    TextView postalCodeText;
    TextView addressText;
    TextView phoneText;
    TextView emailText;
    private CardView infoCard;
    TextView nameText;
    private TextView jobText;
    /**
     * Read from the intent in onCreate and sent as the agent, doctor or partner id; the user
     * profile request does not use it.
     */
    private String profileId;
    private String profileType;
    private FloatingActionButton logoutFab;
    private FloatingActionButton editProfileFab;
    CircleImageView avatarImage;
    CustomPropertyAdapter propertiesAdapter;
    RecyclerView propertiesRecycler;
    TextView temperamentText;
    TextView bloodTypeText;
    TextView heightText;
    TextView weightText;
    TextView marriageText;
    TextView weatherText;
    TextView educationText;
    TextView bmiText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Views are bound before any request starts, because the callbacks write into them.
        bindViews();

        profileId = getIntent().getStringExtra("ProfileId");
        profileType = getIntent().getStringExtra("ProfileType");

        // Only the user profile shows the edit and logout buttons; an unknown type sets no label
        // and sends no request, so the screen stays as laid out.
        if (profileType.equals("user")) {
            jobText.setText("خوش آمدید");
            editProfileFab.show();
            logoutFab.show();
            requestUserProfile();
        } else if (profileType.equals("doctor")) {
            jobText.setText("مشاور");
            requestDoctorProfile();
        } else if (profileType.equals("agent")) {
            jobText.setText("نماینده");
            requestAgentProfile();
        } else if (profileType.equals("partner")) {
            jobText.setText("همکار");
            requestPartnerProfile();
        }
    }

    private void bindViews() {
        propertiesRecycler = findViewById(R.id.recPropertyProfile);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getApplicationContext(),
                LinearLayoutManager.VERTICAL,
                false);
        // The property list gets its vertical layout manager here, and its adapter is set later by
        // a callback once the profile arrives.
        propertiesRecycler.setLayoutManager(layoutManager);
        callDoctorFab = findViewById(R.id.fabCallDoctor);
        jobText = findViewById(R.id.txtJobAvatar);
        nameText = findViewById(R.id.txt_name_avatar);
        infoCard = findViewById(R.id.cardView2);
        emailText = findViewById(R.id.txtEmail);
        phoneText = findViewById(R.id.txtPhone);
        addressText = findViewById(R.id.txtAddress);
        postalCodeText = findViewById(R.id.txtPostalCode);
        value1Text = findViewById(R.id.txtValue1);
        key1Text = findViewById(R.id.txtKey1);
        key2Text = findViewById(R.id.txtKey2);
        value2Text = findViewById(R.id.txtValue2);
        avatarImage = findViewById(R.id.img_avatar);
        editProfileFab = findViewById(R.id.fab_edit_profile);
        logoutFab = findViewById(R.id.fab_log_out_profile);
        moreCard = findViewById(R.id.cv_more);
        temperamentText = findViewById(R.id.tv_mezaj);
        bloodTypeText = findViewById(R.id.tv_blood_type);
        heightText = findViewById(R.id.tv_height);
        weightText = findViewById(R.id.tv_weight);
        marriageText = findViewById(R.id.tv_marriage);
        weatherText = findViewById(R.id.tv_weather);
        educationText = findViewById(R.id.tv_education);
        bmiText = findViewById(R.id.tvBmi);
    }

    public void onCloseActivity(View view) {
        finish();
    }

    public void requestUserProfile() {
        String token;
        // Every request method starts the same way: an empty stored token becomes guest.
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals("")) {
            token = "guest";
        } else token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        LoadingDialog loader = new LoadingDialog(this);
        loader.show();
        String URL = "https://service.example/api/get-user-profile";
        // The body is sent as form fields, so the Content-Type header matches the url-encoded body
        // that addBodyParameter builds.
        ANRequest.PostRequestBuilder userRequest = AndroidNetworking.post(URL);
        userRequest.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        userRequest.addBodyParameter("token", token);
        // The user request runs at low priority, while the other three profile requests use high
        // priority.
        userRequest.setPriority(Priority.LOW);
        // getAsObject parses the JSON answer into UserProfileModel and passes it to
        // ProfileListener along with the loader.
        userRequest.build().getAsObject(UserProfileModel.class, new ProfileListener(this, loader));
    }


    public void requestAgentProfile() {
        String token;
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals("")) {
            token = "guest";
        } else token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        LoadingDialog loader = new LoadingDialog(this);
        loader.show();
        String URL = "https://service.example/api/get-agent-profile";
        ANRequest.PostRequestBuilder agentRequest = AndroidNetworking.post(URL);
        agentRequest.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        agentRequest.addBodyParameter("token", token);
        // The agent, doctor and partner requests each add the viewed person's id under their own
        // key, next to the token.
        agentRequest.addBodyParameter("agent_id", profileId);
        agentRequest.setPriority(Priority.HIGH);
        agentRequest.build().getAsObject(AgentProfileModel.class, new AgentProfileCallback(this, loader));
    }

    public void requestDoctorProfile() {
        String token;
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals("")) {
            token = "guest";
        } else token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        // ProgressDialog.show creates and displays an indeterminate dialog; this dialog, not a
        // LoadingDialog, is what DoctorProfileCallback receives.
        ProgressDialog progressDialog = ProgressDialog.show(ProfileActivity.this, "در حال دریافت اطلاعات", "لطفا صبر کنید...", true);
        progressDialog.show();
        String URL = "https://service.example/api/get-doctor-profile";
        ANRequest.PostRequestBuilder doctorRequest = AndroidNetworking.post(URL);
        doctorRequest.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        doctorRequest.addBodyParameter("token", token);
        doctorRequest.addBodyParameter("doctor_id", profileId);
        doctorRequest.setPriority(Priority.HIGH);
        doctorRequest.build().getAsObject(DoctorProfileModel.class, new DoctorProfileCallback(this, progressDialog));
    }

    public void requestPartnerProfile() {
        String token;
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals("")) {
            token = "guest";
        } else token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        ProgressDialog progressDialog = ProgressDialog.show(ProfileActivity.this, "در حال دریافت اطلاعات", "لطفا صبر کنید...", true);
        progressDialog.show();
        String URL = "https://service.example/api/get-partner-profile";
        ANRequest.PostRequestBuilder partnerRequest = AndroidNetworking.post(URL);
        partnerRequest.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        partnerRequest.addBodyParameter("token", token);
        partnerRequest.addBodyParameter("partner_id", profileId);
        partnerRequest.setPriority(Priority.HIGH);
        // The answer is parsed into PartnerProfileModel and handed to PartnerProfileCallback,
        // which either fills this screen or finishes it.
        partnerRequest.build().getAsObject(PartnerProfileModel.class, new PartnerProfileCallback(this, progressDialog));
    }

    /**
     * Wires the edit and logout buttons to their listeners; bindViews must have run first, or both
     * buttons are still null.
     */
    final void setupUserButtons(final UserProfileModel userProfileModel) {
        editProfileFab.setOnClickListener(new ProfileEditClickListener(this));
        logoutFab.setOnClickListener(new LogoutClickListener(this));
    }
}
