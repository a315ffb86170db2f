package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.DateModel;
import ir.obridex.myapplication.model.UserProfileModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Edits the user's own profile. The fields are filled by EditProfileListener; saving posts them
 * again, as a multipart upload together with the avatar when a new image was picked.
 */
public class EditProfileActivity extends DownloadActivity {
    EditText nameEdit, fatherNameEdit, mobileEdit, emailEdit, addressEdit, postalCodeEdit;
    EditText educationEdit, heightEdit, weightEdit, bmiEdit, diseaseHistoryEdit;
    TextView birthDateText, bloodTypeText, genderText, marriageText, temperamentText, weatherText;
    private CircleImageView avatarImage;
    Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        bindViews();

        bloodTypeText.setOnClickListener(new BloodGroupClickListener(this));
        genderText.setOnClickListener(new GenderPickerClickListener(this));
        marriageText.setOnClickListener(new MaritalStatusClickListener2(this));
        birthDateText.setOnClickListener(new DatePickerClickListener(this));
        findViewById(R.id.btn_bmi).setOnClickListener(new BmiClickListener(this));
        findViewById(R.id.btn_save).setOnClickListener(new EditProfileClickListener(this));

        requestUserProfile();
    }

    private void bindViews() {
        avatarImage = findViewById(R.id.img_avatar);
        nameEdit = findViewById(R.id.edt_name);
        fatherNameEdit = findViewById(R.id.edt_father_name);
        mobileEdit = findViewById(R.id.edt_phone);
        emailEdit = findViewById(R.id.edt_email);
        addressEdit = findViewById(R.id.edtAddress);
        postalCodeEdit = findViewById(R.id.edt_code_post);
        educationEdit = findViewById(R.id.edt_education);
        heightEdit = findViewById(R.id.edt_height);
        weightEdit = findViewById(R.id.edt_weight);
        bmiEdit = findViewById(R.id.edt_bmi);
        diseaseHistoryEdit = findViewById(R.id.disease_history);
        birthDateText = findViewById(R.id.tv_birth_date);
        bloodTypeText = findViewById(R.id.tv_blood_type);
        genderText = findViewById(R.id.tv_gender);
        marriageText = findViewById(R.id.tv_marriage);
        temperamentText = findViewById(R.id.tv_mezaj);
        weatherText = findViewById(R.id.tv_weather);
    }

    public void onCloseActivity(View view) {
        finish();
    }

    public void onPickAvatar(View view) {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            imageUri = data.getData();
            avatarImage.setImageURI(imageUri);
        } else {
            MyApplication.getInstance().showToast(this, "تصویری انتخاب نشده است");
        }
    }

    private String getToken() {
        String token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        return token.equals("") ? "guest" : token;
    }

    public void requestUserProfile() {
        LoadingDialog loader = new LoadingDialog(this);
        loader.show();
        ANRequest.PostRequestBuilder userRequest = AndroidNetworking.post("https://service.example/api/get-user-profile");
        userRequest.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        userRequest.addBodyParameter("token", getToken());
        userRequest.setPriority(Priority.LOW);
        userRequest.build().getAsObject(UserProfileModel.class, new EditProfileListener(this, loader));
    }

    /**
     * The profile values under the keys get-user-profile returns them; marriage goes back as the
     * "0" (single) / "1" code.
     */
    private Map<String, String> profileParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("first_name", nameEdit.getText().toString());
        params.put("father_name", fatherNameEdit.getText().toString());
        params.put("phone", mobileEdit.getText().toString());
        params.put("email", emailEdit.getText().toString());
        params.put("address", addressEdit.getText().toString());
        params.put("post_code", postalCodeEdit.getText().toString());
        params.put("education", educationEdit.getText().toString());
        params.put("height", heightEdit.getText().toString());
        params.put("weight", weightEdit.getText().toString());
        params.put("bmi", bmiEdit.getText().toString());
        params.put("disease_history", diseaseHistoryEdit.getText().toString());
        params.put("birth_date", birthDateText.getText().toString());
        params.put("blood_type", bloodTypeText.getText().toString());
        params.put("gender", genderText.getText().toString());
        params.put("marriage", marriageText.getText().toString().trim().equals("مجرد") ? "0" : "1");
        params.put("mezaj", temperamentText.getText().toString());
        params.put("weather", weatherText.getText().toString());
        return params;
    }

    final void submitProfile() {
        ProgressDialog progressDialog = ProgressDialog.show(this, "در حال ارسال اطلاعات", "لطفا صبر کنید...", true);
        ANRequest.PostRequestBuilder editRequest = AndroidNetworking.post("https://service.example/api/edit-user-profile");
        editRequest.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        for (Map.Entry<String, String> param : profileParams().entrySet()) {
            editRequest.addBodyParameter(param.getKey(), param.getValue());
        }
        editRequest.setPriority(Priority.HIGH);
        editRequest.build().getAsObject(DateModel.class, new EditProfileResponseListener(this, progressDialog));
    }

    final void uploadAvatar() {
        // A picked image whose file path cannot be found is not sent.
        String avatarPath = MyApplication.getRealPathFromUri(getApplicationContext(), imageUri);
        if (avatarPath == null) {
            MyApplication.getInstance().showToast(this, "مشکلی پیش امده دوباره تلاش کنید");
            return;
        }
        LoadingDialog loader = new LoadingDialog(this);
        loader.show();
        ANRequest.MultiPartBuilder uploadRequest = AndroidNetworking.upload("https://service.example/api/edit-user-profile");
        uploadRequest.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        uploadRequest.addMultipartFile("avatar", new File(avatarPath));
        for (Map.Entry<String, String> param : profileParams().entrySet()) {
            uploadRequest.addMultipartParameter(param.getKey(), param.getValue());
        }
        uploadRequest.setTag("uploadTest");
        uploadRequest.setPriority(Priority.HIGH);
        uploadRequest.build().setUploadProgressListener(new UploadProgressListener3(this)).getAsString(new EditProfileUploadListener(this, loader));
    }

    /**
     * Opens a fresh profile screen in "user" mode and closes the editor.
     */
    final void goToProfile() {
        Intent intent = new Intent(getApplicationContext(), ProfileActivity.class);
        intent.putExtra("ProfileType", "user");
        startActivity(intent);
        finish();
    }
}
