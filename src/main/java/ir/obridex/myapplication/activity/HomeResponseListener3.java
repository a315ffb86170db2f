/*
 * Parses the dashboard home reply with Gson into a HomeModel. On status 200 it may toast a daily
 * credit award, stores credit, name, avatar and unread count in AppPreferences, and fills the
 * credit, name, avatar and unread views. It then may open a changelog dialog and hands the whole
 * model to bindHome. On any other status it only toasts the server message, and only when that
 * message is non-empty. The dialog's confirm button goes to UpdateDialogCallback2, which reaches
 * the activity through this listener's owner field.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.model.HomeModel;

class HomeResponseListener3 implements Response.Listener<String> {
    final NewDashboardActivity owner;
    /**
     * An empty string here is what opens the changelog dialog further down; any other value skips
     * it.
     */
    final String updateVersion;

    HomeResponseListener3(NewDashboardActivity newDashboardActivity, String updateVersion) {
        this.owner = newDashboardActivity;
        this.updateVersion = updateVersion;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);

        final Gson gson = new Gson();
        HomeModel resultModel = gson.fromJson(response, HomeModel.class);

        if (resultModel.getStatus() == 200) {
            // The award toast appears only when the field is present and non-empty, so a reply
            // without an award stays silent.
            if (resultModel.getCreditAward() != null && !resultModel.getCreditAward().equals("")) {
                Toast.makeText(this.owner, resultModel.getCreditAward() + " تومان اعتبار هدیه بابت ورود روزانه به اپلیکیشن نمونه برای شما منظور شد.", Toast.LENGTH_LONG).show();
            }

            // user_credit is written first and read back to fill the credit label, so the label
            // shows the stored value. It goes through Integer.valueOf into formatPrice; for
            // example, "12500" is passed on as 12500 and then followed by the toman suffix.
            AppPreferences.getInstance(this.owner.getApplicationContext()).putString("user_credit", resultModel.getUserInfo().getCredit());
            AppPreferences.getInstance(this.owner.getApplicationContext()).putString("user_name", resultModel.getUserInfo().getFullName());
            AppPreferences.getInstance(this.owner.getApplicationContext()).putString("user_avatar", resultModel.getUserInfo().getAvatar());
            ((TextView) this.owner.findViewById(R.id.txtCredit)).setText(NetworkUtil.formatPrice(Integer.valueOf(AppPreferences.getInstance(this.owner.getApplicationContext()).getString("user_credit"))) + " تومان");
            this.owner.headerMenuText.setText(resultModel.getUserInfo().getFullName());
            // An empty avatar path skips Glide and leaves the image view as it was. A non-empty
            // path is appended to the content host and loaded into the circular avatar.
            if (!resultModel.getUserInfo().getAvatar().equals("")) {
                Glide.with(this.owner.getApplicationContext()).load("https://content.example" + resultModel.getUserInfo().getAvatar()).into((CircleImageView) this.owner.findViewById(R.id.img_avatar));
            }
            // The "" + prefix turns the unread count into text, so UN_READ_MSG and the badge both
            // hold a string such as "3".
            AppPreferences.getInstance(this.owner.getApplicationContext()).putString("UN_READ_MSG", "" + resultModel.getUnreadMsg());
            this.owner.unreadMsgText.setText("" + resultModel.getUnreadMsg());
            // The dialog body is lastUpdateInfo's description and uses the app font for title and
            // content. Confirming it runs UpdateDialogCallback2 with this listener as its owner.
            if (this.updateVersion.equals("")) {
                MaterialDialog.Builder title = new MaterialDialog.Builder(this.owner).typeface(MyApplication.font, MyApplication.font).title("تغییرات اپلیکیشن").content(resultModel.getLastUpdateInfo().getDescription()).positiveText("تایید").onPositive(new UpdateDialogCallback2(this));
                title.show();
            }

            resultModel.getLastUpdateInfo().getVersion().equals("3.5.5");
            // bindHome receives the model only on a 200 reply; on other statuses nothing on the
            // dashboard is rebound.
            this.owner.bindHome(resultModel);
        } else if (resultModel.getMsg() != null && !resultModel.getMsg().equals("")) {
            Toast.makeText(this.owner.getApplicationContext(), resultModel.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }
}
