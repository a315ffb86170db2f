/*
 * Runs a form screen that collects personal details and up to six photos, then sends them all in
 * one multipart upload. Each photo button has its own click listener. When the picker returns,
 * onActivityResult uses pickTarget to choose the slot. It stores the returned Uri there and shows
 * the decoded image on that slot's button. submitForm needs slots 1 and 2 to be filled. It turns
 * each stored Uri into a file path, builds the request, and passes progress to
 * UploadProgressListener4 and the parsed PayFactorModel to TreatmentResponseHandler.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.PayFactorModel;

import java.io.File;
import java.io.FileNotFoundException;

public class FindByHandActivity extends DownloadActivity {

    private TextInputEditText nameInput;

    private TextInputEditText weightInput;

    private TextInputEditText heightInput;

    private TextInputEditText jobInput;

    TextView genderText;

    TextView marriageText;

    private TextInputEditText ageInput;

    private TextInputEditText cityInput;

    TextView birthDateText;

    private TextInputEditText diseaseHistoryInput;

    private FloatingActionButton thirdPicButton;

    private FloatingActionButton secondPicButton;

    private FloatingActionButton firstPicButton;

    private FloatingActionButton sixthPicButton;

    private FloatingActionButton fifthPicButton;

    private FloatingActionButton fourthPicButton;

    /**
     * The six Uri fields stay null until their slot gets a picked image, and submitForm reads null
     * as "not chosen".
     */
    private Uri firstImageUri;

    private Uri secondImageUri;

    private Uri thirdImageUri;

    private Uri fourthImageUri;

    private Uri fifthImageUri;

    private Uri sixthImageUri;

    /**
     * Only the latest decoded image is kept here; each earlier image lives on only as its button's
     * drawable.
     */
    private Bitmap selectedBitmap;

    // which of the six image slots the picked image belongs to
    int pickTarget = 0;


    /**
     * requestCode is not checked, so any successful result goes to the slot named by pickTarget;
     * with pickTarget 0 or outside 1..6 the result is dropped with no message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out of the picker, only shows
        // a toast and leaves every slot unchanged.
        if (resultCode == RESULT_OK) {
            try {
                if (pickTarget == 1) {
                    // The Uri is stored before decoding, so if decodePickedImage throws, the slot
                    // still holds the Uri and submitForm will still try to send it.
                    firstImageUri = data.getData();
                    selectedBitmap = MyApplication.decodePickedImage(this, firstImageUri);
                    firstPicButton.setImageBitmap(selectedBitmap);
                } else if (pickTarget == 2) {
                    secondImageUri = data.getData();
                    selectedBitmap = MyApplication.decodePickedImage(this, secondImageUri);
                    secondPicButton.setImageBitmap(selectedBitmap);
                } else if (pickTarget == 3) {
                    thirdImageUri = data.getData();
                    selectedBitmap = MyApplication.decodePickedImage(this, thirdImageUri);
                    thirdPicButton.setImageBitmap(selectedBitmap);
                } else if (pickTarget == 4) {
                    fourthImageUri = data.getData();
                    selectedBitmap = MyApplication.decodePickedImage(this, fourthImageUri);
                    fourthPicButton.setImageBitmap(selectedBitmap);
                } else if (pickTarget == 5) {
                    fifthImageUri = data.getData();
                    selectedBitmap = MyApplication.decodePickedImage(this, fifthImageUri);
                    fifthPicButton.setImageBitmap(selectedBitmap);
                } else if (pickTarget == 6) {
                    sixthImageUri = data.getData();
                    selectedBitmap = MyApplication.decodePickedImage(this, sixthImageUri);
                    sixthPicButton.setImageBitmap(selectedBitmap);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                MyApplication.getInstance().showToast(this, "مشکلی پیش امده دوباره تلاش کنید");
            }
        } else {
            MyApplication.getInstance().showToast(this, "تصویری انتخاب نشده است");
        }
    }

    /**
     * Public with a View parameter so a layout onClick attribute can call it.
     */
    public void onCloseActivity(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kaf_dast_activity);

        // Views must be bound before listeners are attached, otherwise the buttons below are still
        // null.
        bindViews();
        // Each slot gets its own listener class that holds this activity, so a tap can reach
        // pickTarget and launchImagePicker.
        firstPicButton.setOnClickListener(new FindByHandModeOneListener(this));

        secondPicButton.setOnClickListener(new FindByHandModeTwoListener(this));

        thirdPicButton.setOnClickListener(new FindByHandModeThreeListener(this));
        fourthPicButton.setOnClickListener(new FindByHandSelect4Listener(this));
        fifthPicButton.setOnClickListener(new FindByHandSelect5Listener(this));
        sixthPicButton.setOnClickListener(new FindByHandSelect6Listener(this));

        marriageText.setOnClickListener(new MaritalStatusClickListener(this));
        genderText.setOnClickListener(new GenderDialogClickListener(this));
        birthDateText.setOnClickListener(new DatePickerClickListener2(this));
    }



    /**
     * Public with a View parameter so the layout's send button can call it.
     */
    public void onSend(View view) {
        submitForm();
    }

    private void bindViews() {
        nameInput = findViewById(R.id.edt_name);
        weightInput = findViewById(R.id.edt_weight);
        heightInput = findViewById(R.id.edt_height);
        jobInput = findViewById(R.id.edt_job);
        genderText = findViewById(R.id.tv_gender);
        marriageText = findViewById(R.id.tv_marriage);
        ageInput = findViewById(R.id.edt_old);
        cityInput = findViewById(R.id.edt_city);
        birthDateText = findViewById(R.id.tv_birth_date);
        diseaseHistoryInput = findViewById(R.id.disease_history);
        thirdPicButton = findViewById(R.id.fabGetPic3);
        secondPicButton = findViewById(R.id.fabGetPic2);
        firstPicButton = findViewById(R.id.fabGetPic1);
        sixthPicButton = findViewById(R.id.fabGetPic6);
        fifthPicButton = findViewById(R.id.fabGetPic5);
        fourthPicButton = findViewById(R.id.fabGetPic4);
    }

    /**
     * onActivityResult ignores request code 1, so pickTarget must name the slot before this is
     * called.
     */
    final void launchImagePicker() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, 1);
    }

    public void submitForm() {


        // An empty stored token is sent as "guest", so users who are not signed in can still
        // submit.
        String token = AppPreferences.getInstance(getApplicationContext()).getString("token").equals("") ? "guest" : AppPreferences.getInstance(getApplicationContext()).getString("token");
        // The dialog is created here but shown only after every path check passes, so an early
        // return never leaves it on screen.
        LoadingDialog dialog = new LoadingDialog(this);
        // Images 1 and 2 are required; images 3 to 6 are optional.
        if (firstImageUri != null && secondImageUri != null) {

            String path1 = null;
            String path2 = null;
            String path3 = null;
            String path4 = null;
            String path5 = null;
            String path6 = null;
            // if a path cannot be resolved, nothing is sent
            try {
                path1 = MyApplication.getRealPathFromUri(getApplicationContext(), firstImageUri);
                path2 = MyApplication.getRealPathFromUri(getApplicationContext(), secondImageUri);
                // An empty optional slot keeps a null path, which the upload code below reads as
                // "skip this file".
                path3 = thirdImageUri == null ? null : MyApplication.getRealPathFromUri(getApplicationContext(), thirdImageUri);
                path4 = fourthImageUri == null ? null : MyApplication.getRealPathFromUri(getApplicationContext(), fourthImageUri);
                path5 = fifthImageUri == null ? null : MyApplication.getRealPathFromUri(getApplicationContext(), fifthImageUri);
                path6 = sixthImageUri == null ? null : MyApplication.getRealPathFromUri(getApplicationContext(), sixthImageUri);

                Log.e("TAG", path1);
            } catch (Exception e) {
                e.printStackTrace();
                MyApplication.getInstance().showToast(this, "مشکلی پیش امده دوباره تلاش کنید");
                return;
            }
            // getRealPathFromUri can return null without throwing, so the two required paths are
            // checked again here.
            if (path1 == null || path2 == null) {
                MyApplication.getInstance().showToast(this, "مشکلی پیش امده دوباره تلاش کنید");
                return;
            }
            dialog.show();


            // Creating a new Multi Part Request
            ANRequest.MultiPartBuilder multipartRequest =
                    AndroidNetworking.upload("https://backend.example/api/treat-by-hand");
            multipartRequest.addHeaders("Content-Type", "application/x-www-form-urlencoded");
            multipartRequest.addMultipartFile("image_1", new File(path1));
            multipartRequest.addMultipartFile("image_2", new File(path2));
            // Optional files are added only when resolved, so the server receives image_3 to
            // image_6 only for filled slots.
            if (path3 != null) multipartRequest.addMultipartFile("image_3", new File(path3));
            if (path4 != null) multipartRequest.addMultipartFile("image_4", new File(path4));
            if (path5 != null) multipartRequest.addMultipartFile("image_5", new File(path5));
            if (path6 != null) multipartRequest.addMultipartFile("image_6", new File(path6));
            multipartRequest.addMultipartParameter("token", token);
            multipartRequest.addMultipartParameter("name", nameInput.getText().toString());
            multipartRequest.addMultipartParameter("height", heightInput.getText().toString());
            multipartRequest.addMultipartParameter("weight", weightInput.getText().toString());
            multipartRequest.addMultipartParameter("birth_date", birthDateText.getText().toString());
            multipartRequest.addMultipartParameter("disease_history", diseaseHistoryInput.getText().toString());
            multipartRequest.addMultipartParameter("job", jobInput.getText().toString());
            multipartRequest.addMultipartParameter("age", ageInput.getText().toString());
            // Gender and marriage are sent from the view tags, not their text, so both views must
            // have a tag set before sending; a null tag makes toString throw.
            multipartRequest.addMultipartParameter("gender", genderText.getTag().toString());
            multipartRequest.addMultipartParameter("marriage", marriageText.getTag().toString());
            multipartRequest.addMultipartParameter("city", cityInput.getText().toString());


            // The tag names this request inside the networking library, for example so it can be
            // cancelled by tag.
            multipartRequest.setTag("uploadTest");
            multipartRequest.setPriority(Priority.HIGH);
            // The progress listener is attached to the built request; getAsObject then starts the
            // upload and parses the reply into PayFactorModel.
            final ANRequest uploadRequest = multipartRequest.build();
            uploadRequest.setUploadProgressListener(new UploadProgressListener4(this));
            uploadRequest.getAsObject(PayFactorModel.class, new TreatmentResponseHandler(this, dialog));

        } else {
            MyApplication.getInstance().showToast(this, "تصویری انتخاب نشده است");
        }
    }

}
