/*
 * Collects a cooperation request: personal details typed into the form, a province and a city
 * picked from server lists, and two images, a person photo and a nid photo, chosen through another
 * activity. The pickTarget field ties a pick to its result: it names the expected image, and
 * onActivityResult decodes the returned image into the matching view and resets the field to 0.
 * The province and city lists come from Volley requests whose listeners receive this activity and
 * a progress dialog. submitRequest then uploads both images and all fields as one multipart
 * request through AndroidNetworking.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.model.CityModel;
import ir.obridex.myapplication.model.ProvinceModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class CooperationRequestActivity extends DownloadActivity {
    
    private Button sendButton;
    private EditText firstNameEdit;
    private EditText lastNameEdit;
    private EditText fatherNameEdit;
    private EditText birthDateEdit;
    private EditText educationFieldEdit;
    private EditText jobEdit;
    private EditText nidEdit;
    private EditText educationDegreeEdit;
    TextView stateText;
    TextView cityText;
    private EditText experienceEdit;
    private EditText specialtyEdit;
    private EditText socialLinksEdit;
    /**
     * Neither is assigned in this class. submitRequest sends them as state_id and city_id, and
     * loadCities refuses to run while stateId is null.
     */
    String stateId;
    String cityId;
    private ImageView personPhotoView;
    private FloatingActionButton nidPhotoView;
    Bitmap personPhoto;
    Bitmap nidPhoto;
    private Uri personPhotoUri;
    private Uri nidPhotoUri;
    ArrayList<ProvinceModel.ProvinceListBean> provinces = new ArrayList<>();
    ArrayList<CityModel.TimesListBean> cities = new ArrayList<>();
    ArrayList<String> provinceNames = new ArrayList<>();
    ArrayList<String> cityNames = new ArrayList<>();
    /**
     * Which image the next pick result fills: 1 for the person photo, 2 for the nid photo, and any
     * other value makes the result ignored.
     */
    int pickTarget = 0;
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not consulted; only pickTarget decides which image a successful result
        // fills. A canceled pick shows a toast and leaves pickTarget unchanged.
        if (resultCode == RESULT_OK) {
            InputStream imageStream = null;
            try {
                // The Uri is kept so submitRequest can later resolve it to a file path; the
                // decoded bitmap only feeds the view.
                if (pickTarget == 1) {
                    personPhotoUri = data.getData();
                    imageStream = getContentResolver().openInputStream(personPhotoUri);
                } else if (pickTarget == 2) {
                    nidPhotoUri = data.getData();
                    imageStream = getContentResolver().openInputStream(nidPhotoUri);
                }
                // Because pickTarget is reset to 0 before decoding, a further result without a new
                // pick fills nothing.
                if (pickTarget == 1) {
                    pickTarget = 0;
                    personPhoto = BitmapFactory.decodeStream(imageStream);
                    personPhotoView.setImageBitmap(personPhoto);
                    
                } else if (pickTarget == 2) {
                    pickTarget = 0;
                    nidPhoto = BitmapFactory.decodeStream(imageStream);
                    nidPhotoView.setImageBitmap(nidPhoto);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                MyApplication.getInstance().showToast(this, "مشکلی پیش امده دوباره تلاش کنید");
            } finally {
                // The stream is closed whenever one was opened, including after a missing-file
                // error; a failure to close is only logged.
                if (imageStream != null) {
                    try {
                        imageStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            MyApplication.getInstance().showToast(this, "تصویری انتخاب نشده است");
        }
    }
    
    public void onCloseActivity(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperation_request);
        initViews();
        // initViews runs first because the send button is only looked up there.
        sendButton.setOnClickListener(new CooperationSubmitClickListener(this));
    }
    
    /**
     * Runs only once stateId is set. The LoadingDialog is passed to CityListListener and
     * CooperationErrorListener, because the reply arrives after this method returns; without a
     * state, a toast is shown and nothing is sent.
     */
    final void loadCities() {
        if (stateId != null) {
            final LoadingDialog dialog = new LoadingDialog(this);
            dialog.show();
            String userToken = AppPreferences.getInstance(getApplicationContext()).getString("token");
            // An empty stored token is sent as "guest"; otherwise the preference is read a second
            // time and sent as is.
            userToken = userToken.equals("") ? "guest" : AppPreferences.getInstance(getApplicationContext()).getString("token");
            Request<String> request = new TokenProvinceRequest(this, Request.Method.POST,
                    "https://app.example/api/get-city",
                    new CityListListener(this, dialog),
                    new CooperationErrorListener(this, dialog),
                    userToken);
            // The first try gets 10000 ms and up to 3 retries follow, each doubling the timeout
            // under the default multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    10000,
                    3,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.getInstance().addToRequestQueue(request);
        } else {
            MyApplication.getInstance().showToast(this, "ابتدا استان خود را انتخاب نمایید ");
        }
    }
    
    /**
     * Unlike loadCities, this needs no earlier choice; the blocking ProgressDialog is handed to
     * both listeners.
     */
    final void loadProvinces() {
        final ProgressDialog dialog = ProgressDialog.show(this, "در حال دریافت اطلاعات", "لطفا صبر کنید...", true);
        dialog.show();
        String userToken = AppPreferences.getInstance(getApplicationContext()).getString("token");
        userToken = userToken.equals("") ? "guest" : AppPreferences.getInstance(getApplicationContext()).getString("token");
        Request<String> request = new CooperationTokenRequest(this, Request.Method.POST,
                "https://app.example/api/get-province",
                new CooperationProvinceListener(this, dialog),
                new CooperationErrorListener2(this, dialog),
                userToken);
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request);
    }
    
    /**
     * Binds the form fields by id. The state and city labels and both image views get their click
     * listeners here, so they respond only after onCreate has run this.
     */
    private void initViews() {
        sendButton = findViewById(R.id.btn_send_message);
        firstNameEdit = findViewById(R.id.edt1);
        lastNameEdit = findViewById(R.id.edt2);
        fatherNameEdit = findViewById(R.id.edt3);
        birthDateEdit = findViewById(R.id.edt4);
        educationFieldEdit = findViewById(R.id.edt5);
        jobEdit = findViewById(R.id.edt6);
        nidEdit = findViewById(R.id.edt7);
        educationDegreeEdit = findViewById(R.id.edt8);
        stateText = findViewById(R.id.edt9);
        cityText = findViewById(R.id.edt10);
        experienceEdit = findViewById(R.id.edt11);
        specialtyEdit = findViewById(R.id.edt12);
        socialLinksEdit = findViewById(R.id.edt13);
        personPhotoView = findViewById(R.id.img_avatar);
        nidPhotoView = findViewById(R.id.fabGetPic);
        stateText.setOnClickListener(new CooperationClickListener(this));
        cityText.setOnClickListener(new CooperationSubmitClickListener2(this));
        nidPhotoView.setOnClickListener(new ImagePickClickListener(this));
        personPhotoView.setOnClickListener(new PersonPhotoClickListener(this));
    }
    
    /**
     * Shows the progress dialog before any check. It then uploads only when at least one image Uri
     * exists and both Uris resolve to file paths.
     */
    public void submitRequest() {
        String userToken = AppPreferences.getInstance(getApplicationContext()).getString("token");
        userToken = userToken.equals("") ? "guest" : AppPreferences.getInstance(getApplicationContext()).getString("token");
        final ProgressDialog dialog = ProgressDialog.show(this, "در حال دریافت اطلاعات", "لطفا صبر کنید...", true);
        dialog.show();
        if (personPhotoUri != null || nidPhotoUri != null) {
            String personImagePath = null;
            String nidImagePath = null;
            // Failing to resolve either path is caught here. Any path not yet resolved stays
            // null, and then the upload is not started.
            try {
                personImagePath = MyApplication.getRealPathFromUri(getApplicationContext(), personPhotoUri);
                nidImagePath = MyApplication.getRealPathFromUri(getApplicationContext(), nidPhotoUri);
                Log.e("TAG", personImagePath);
            } catch (Exception er) {
            
            }
            // Both files are required: if either path is null the submission ends here. For
            // example, a resolved person photo with an unresolvable nid photo dismisses the
            // dialog, shows a toast and sends nothing.
            if (personImagePath == null || nidImagePath == null) {
                dialog.dismiss();
                MyApplication.getInstance().showToast(this, "مشکلی پیش امده دوباره تلاش کنید");
                return;
            }
            ANRequest.MultiPartBuilder builder = AndroidNetworking.upload("https://app.example/api/agency-request");
            builder.addHeaders("Content-Type", "application/x-www-form-urlencoded");
            // Each image goes as a file part next to the text parts. The text is read from the
            // views at this moment, so edits made during the upload are not sent.
            builder.addMultipartFile("person_photo", new File(personImagePath));
            builder.addMultipartFile("nid_photo", new File(nidImagePath));
            builder.addMultipartParameter("token", userToken);
            builder.addMultipartParameter("first_name", firstNameEdit.getText().toString());
            builder.addMultipartParameter("last_name", lastNameEdit.getText().toString());
            builder.addMultipartParameter("father_name", fatherNameEdit.getText().toString());
            builder.addMultipartParameter("birth_date", birthDateEdit.getText().toString());
            builder.addMultipartParameter("education_field", educationFieldEdit.getText().toString());
            builder.addMultipartParameter("job", jobEdit.getText().toString());
            builder.addMultipartParameter("nid", nidEdit.getText().toString());
            builder.addMultipartParameter("education_degree", educationDegreeEdit.getText().toString());
            builder.addMultipartParameter("state_id", stateId);
            builder.addMultipartParameter("city_id", cityId);
            builder.addMultipartParameter("experience", experienceEdit.getText().toString());
            builder.addMultipartParameter("specialty", specialtyEdit.getText().toString());
            builder.addMultipartParameter("social_links", socialLinksEdit.getText().toString());
            // The tag lets AndroidNetworking refer to this upload later, for example to cancel it
            // by tag.
            builder.setTag("uploadTest");
            builder.setPriority(Priority.HIGH);
            ANRequest uploader = builder.build();
            // Progress updates go to UploadProgressListener2, and the final string reply goes to
            // CooperationUploadListener, which also receives the dialog shown at the start.
            uploader.setUploadProgressListener(new UploadProgressListener2(this));
            uploader.getAsString(new CooperationUploadListener(this, dialog));
        }
    }
}
