/*
 * Fills ProfileActivity from a parsed user-profile reply. On status 200 it hides the cradRec view,
 * loads the avatar with Glide, keeps postal code, phone, email and address in the activity's
 * extraValue fields and writes values into the labels. It then lets the activity build its buttons
 * from the same model. Any other status reports, toasts and closes the screen; a network error
 * only reports and toasts, and the loader is hidden on every path.
 */
package ir.obridex.myapplication.activity;

import android.view.View;
import android.widget.Toast;

import com.androidnetworking.interfaces.ParsedRequestListener;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.UserProfileModel;

class ProfileListener implements ParsedRequestListener<UserProfileModel> {
    final ProfileActivity activity;
    final LoadingDialog loader;

    ProfileListener(ProfileActivity profileActivity, LoadingDialog loadingDialog) {
        this.activity = profileActivity;
        this.loader = loadingDialog;
    }

    @Override
    public void onResponse(UserProfileModel userProfileModel) {
        if (userProfileModel.getStatus() == 200) {
            activity.findViewById(R.id.cradRec).setVisibility(View.GONE);
            // The avatar path from the server is prefixed with the fixed host; a failed load shows
            // the ic_user2 drawable instead.
            Glide.with(activity.getApplicationContext()).load("https://app.example" + userProfileModel.getUser().getAvatar()).error(R.drawable.ic_user2)
                    .into(activity.avatarImage);
            // extraValue1 to extraValue4 hold postal code, email, phone and address in that
            // mapping, not in the order assigned; the labels below read from these fields.
            activity.extraValue1 = userProfileModel.getUser().getPostCode();
            activity.extraValue3 = userProfileModel.getUser().getPhone();
            activity.extraValue2 = userProfileModel.getUser().getEmail();
            activity.extraValue4 = userProfileModel.getUser().getAddress();
            activity.nameText.setText(userProfileModel.getUser().getFirstName());
            activity.addressText.setText(activity.extraValue4);
            activity.emailText.setText(activity.extraValue2);
            activity.phoneText.setText(activity.extraValue3);
            // Most labels keep their current text and get the value appended, so the layout's
            // label text stays in front of the value; name, address, email, phone and postal code
            // are replaced outright.
            activity.temperamentText.setText(String.format("%s%s", activity.temperamentText.getText(), userProfileModel.getUser().getMezaj()));
            activity.postalCodeText.setText(activity.extraValue1);
            activity.bloodTypeText.setText(activity.bloodTypeText.getText() + userProfileModel.getUser().getBloodType());
            activity.educationText.setText(String.format("%s%s", activity.educationText.getText(), userProfileModel.getUser().getEducation()));
            activity.heightText.setText(String.format("%s%s", activity.heightText.getText(), userProfileModel.getUser().getHeight()));
            activity.weightText.setText(String.format("%s%s", activity.weightText.getText(), userProfileModel.getUser().getWeight()));
            activity.weatherText.setText(activity.weatherText.getText() + userProfileModel.getUser().getWeather());
            activity.bmiText.setText(activity.bmiText.getText() + userProfileModel.getUser().getBmi());
            // Same flag rule as the edit screen: exactly "0" appends the first fixed label, and
            // any other value appends the second.
            if (userProfileModel.getUser().getMarriage().equals("0")) {
                activity.marriageText.setText(activity.marriageText.getText() + " مجرد");
            } else {
                activity.marriageText.setText(activity.marriageText.getText() + " متاهل");
            }
            // Runs last on success, after all fields are set, with the whole model.
            activity.setupUserButtons(userProfileModel);
        } else {
            activity.sendReport("get-user-profile", "" + userProfileModel.getStatus(), "onResponse");
            Toast.makeText(activity, "خطا در اتصال", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
        loader.hide();
    }

    @Override
    public void onError(ANError error) {
        activity.sendReport("get-user-profile", "" + error.getErrorCode(), "" + error.getMessage());
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        loader.hide();
    }
}
