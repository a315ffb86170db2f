package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.NetworkUtil;

public class SplashActivity extends DownloadActivity {

    private TextView versionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        versionText = findViewById(R.id.txtVersion);
        versionText.setText("v.3.5.5");
        // بررسی اتصال اینترنت و نمایش اینترو در اولین اجرا
        if (NetworkUtil.isConnected(this)) {
            if (AppPreferences.getInstance(this).getString("first").equals("1")) {
                fetchConfig();
            } else {
                startActivity(new Intent(getApplicationContext(), IntroActivity.class));
                finish();
            }
        } else {
            startActivity(new Intent(getApplicationContext(), NoConnection.class));
            finish();
        }
    }

    /**
     * درخواست تنظیمات اولیه از سرور
     */
    private void fetchConfig() {
        String token = (AppPreferences.getInstance(getApplicationContext()).getString("user_phone").equals("")) ? "مهمان" : AppPreferences.getInstance(getApplicationContext()).getString("token");
        DeviceInfoRequest request = new DeviceInfoRequest(this, Request.Method.POST, "https://backend.example/api/get-config",
                new UpdateConfigListener(this), new SplashErrorListener(this), token);
        // تنظیم تایم‌اوت درخواست
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * شروع صفحه اصلی اپلیکیشن
     */
    final void startMain() {
        Intent intent = new Intent(this, NewDashboardActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * نمایش دیالوگ عدم دسترسی
     * <p>
     * این دیالوگ زمانی نمایش داده می‌شود که کاربر مجاز به استفاده از اپلیکیشن نیست
     * و فقط دکمه خروج دارد.
     */
    final void showAccessDeniedDialog() {
        new MaterialDialog.Builder(this)
                .title("عدم دسترسی")
                .titleGravity(GravityEnum.START)
                .content("شما مجاز به استفاده از اپلیکیشن نیستید با پشتیبانی تماس بگیرید.")
                .positiveText("خروج")
                .onPositive(new SplashDismissCallback(this))
                // تنظیم فونت دیالوگ
                .typeface(MyApplication.font, MyApplication.font)
                .show();
    }

    /**
     * نمایش دیالوگ به‌روزرسانی
     * <p>
     * دیالوگ قابل لغو نیست.
     *
     * @param mode     حالت دیالوگ
     * @param version  نسخه جدید اپلیکیشن
     * @param infoJson متن به‌روزرسانی
     * @param yesTitle عنوان دکمه تأیید
     * @param noTitle  عنوان دکمه عدم تأیید
     */
    final void showUpdateDialog(int mode, String version
            , String infoJson, String yesTitle, String noTitle) {
        new MaterialDialog.Builder(this)
                .title("بروزرسانی")
                .titleGravity(GravityEnum.START)
                .content(infoJson)
                .positiveText(yesTitle)
                .negativeText(noTitle)
                .onNegative(new SplashDialogCallback(this, mode))
                .onPositive(new UpdateDialogCallback(this, version))
                .typeface(MyApplication.font, MyApplication.font)
                .cancelable(false)
                .show();
    }


}
