package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InfoProductAdapter;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.model.InfoProductModel;

import java.util.ArrayList;

/**
 * کلاس نمایش جزئیات محصول از فروشگاه
 * <p>
 * این کلاس مسئول موارد زیر است:
 * - دریافت شناسه محصول و بخش از Intent
 * - درخواست جزئیات محصول از سرور
 * - نمایش ویژگی‌های محصول در قالب RecyclerView
 * - مدیریت لودینگ و خطا
 */
public class ShopInfoProductActivity extends DownloadActivity {
    /*---------------------------- متغیرهای داده ----------------------------*/
    /**
     * شناسه محصول
     */
    String productId;


    /**
     * بخش محصول
     */
    String part;


    /**
     * Adapter نمایش ویژگی‌های محصول
     */
    InfoProductAdapter adapter;
    /*---------------------------- متغیرهای UI ----------------------------*/
    /**
     * RecyclerView نمایش ویژگی‌های محصول
     */
    RecyclerView recyclerView;
    /**
     * لیست ویژگی‌های محصول
     */
    ArrayList<InfoProductModel.AttributesBean> attributes = new ArrayList<>();

    /**
     * بستن صفحه
     *
     * @param v View کلیک شده
     */
    public void onCloseActivity(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_product);

        // مقداردهی ویجت‌ها
        initViews();

        // دریافت اطلاعات از Intent
        productId = getIntent().getStringExtra("productId");
        part = getIntent().getStringExtra("part");

        // بررسی اتصال اینترنت
        if (NetworkUtil.isConnected(getApplicationContext())) {
            // درخواست اطلاعات محصول
            fetchProductDetail();
        } else {
            startActivity(new Intent(getApplicationContext(), NoConnection.class));
            finish();
        }
    }

    /**
     * درخواست اطلاعات محصول از سرور
     */
    private void fetchProductDetail() {
        String token = (AppPreferences.getInstance(getApplicationContext()).getString("token").equals("")) ? "guest" : AppPreferences.getInstance(getApplicationContext()).getString("token");
        final LoadingDialog progressHelper = new LoadingDialog(this);
        progressHelper.show();
        ShopProductRequest request = new ShopProductRequest(this, Request.Method.POST,
                "https://backend.example/api/get-product-detail", new InfoProductResponseListener(this, progressHelper),
                new ShopProductErrorListener(this, progressHelper), token);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * مقداردهی ویجت‌ها
     * <p>
     * تنظیمات RecyclerView:
     * - LinearLayoutManager عمودی
     * - غیرفعال کردن Scroll تودرتو
     */
    private void initViews() {
        recyclerView = findViewById(R.id.recShopInfoProduct);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // غیرفعال کردن Scroll تودرتو
        recyclerView.setNestedScrollingEnabled(false);
    }
}
