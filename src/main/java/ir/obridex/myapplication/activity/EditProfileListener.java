/*
 * Fills the EditProfileActivity form from a parsed user-profile reply. On status 200 each edit
 * field and label gets the matching user value. Any other status sends a report, shows a toast and
 * closes the screen. A network failure only reports and toasts, leaving the screen open; every
 * path hides the loader.
 */
package ir.obridex.myapplication.activity;

import android.widget.Toast;

import com.androidnetworking.interfaces.ParsedRequestListener;

import com.androidnetworking.error.ANError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.UserProfileModel;

class EditProfileListener implements ParsedRequestListener<UserProfileModel> {
    final EditProfileActivity activity;
    final LoadingDialog loader;

    EditProfileListener(EditProfileActivity editProfileActivity, LoadingDialog loadingDialog) {
        this.activity = editProfileActivity;
        this.loader = loadingDialog;
    }

    @Override
    public void onResponse(UserProfileModel userProfileModel) {
        if (userProfileModel.getStatus() == 200) {
            // The postal code is converted with toString, while the other values are passed
            // straight to setText.
            activity.postalCodeEdit.setText(userProfileModel.getUser().getPostCode().toString());
            activity.mobileEdit.setText(userProfileModel.getUser().getPhone());
            activity.emailEdit.setText(userProfileModel.getUser().getEmail());
            activity.addressEdit.setText(userProfileModel.getUser().getAddress());
            activity.nameEdit.setText(userProfileModel.getUser().getFirstName());
            activity.temperamentText.setText(userProfileModel.getUser().getMezaj());
            activity.bloodTypeText.setText(userProfileModel.getUser().getBloodType());
            activity.educationEdit.setText(userProfileModel.getUser().getEducation());
            activity.heightEdit.setText(userProfileModel.getUser().getHeight());
            activity.weightEdit.setText(userProfileModel.getUser().getWeight());
            activity.weatherText.setText(userProfileModel.getUser().getWeather());
            activity.bmiEdit.setText(userProfileModel.getUser().getBmi());
            activity.diseaseHistoryEdit.setText(userProfileModel.getUser().getDiseaseHistory());
            // Father name, birth date and gender are replaced with an empty string when null, so
            // those fields show blank when the server leaves them out.
            activity.fatherNameEdit.setText(userProfileModel.getUser().getFatherName() == null ? "" : userProfileModel.getUser().getFatherName());
            activity.birthDateText.setText(userProfileModel.getUser().getBirthDate() == null ? "" : userProfileModel.getUser().getBirthDate());
            activity.genderText.setText(userProfileModel.getUser().getGender() == null ? "" : userProfileModel.getUser().getGender());
            // Marriage is a string flag: exactly "0" picks the first fixed label, and any other
            // value picks the second.
            if (userProfileModel.getUser().getMarriage().equals("0")) {
                activity.marriageText.setText(" مجرد");
            } else {
                activity.marriageText.setText(" متاهل");
            }
        } else {
            // A non-200 status finishes the activity after the toast, so no partly filled form
            // stays on screen; the report tags the call as get-user-profile.
            activity.sendReport("get-user-profile", "" + userProfileModel.getStatus(), "onResponse");
            Toast.makeText(activity, "خطا در اتصال", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
        loader.hide();
    }

    @Override
    public void onError(ANError error) {
        // Unlike the non-200 branch, a network error leaves the activity open with whatever the
        // fields held before.
        activity.sendReport("get-user-profile", "" + error.getErrorCode(), "" + error.getMessage());
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        loader.hide();
    }
}
