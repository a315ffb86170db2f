/*
 * Product search screen. The section to search comes from the part intent extra. When it is "all",
 * a five-tab bar appears, starting on news, and SearchTabSelectedListener handles tab changes. A
 * search can start from the keyboard action, the search button, or a non-empty text extra at
 * launch. Every search goes through requestSearch, which posts the stored token with
 * SearchProductResponseListener and SearchProductErrorListener. refreshAdapter builds a new
 * ProductAdapter when the RecyclerView tag is "first" and otherwise only notifies it.
 * performSearch resets the paging fields before each new query. modifyCart sends cart changes with
 * its own loading dialog.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ProductAdapter;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.tabs.TabLayout;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.customView.GridSpacingItemDecoration;
import ir.obridex.myapplication.model.ListPro;

import java.util.ArrayList;

public class SearchProductActivity extends DownloadActivity {

    EditText searchEdit;
    ListPro productList;
    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    /**
     * This default is overwritten in onCreate by the part extra.
     */
    String part = "shop";
    /**
     * The list handed to each new ProductAdapter in refreshAdapter.
     */
    ArrayList<ListPro.ProductsBean> products = new ArrayList<>();
    private ProductAdapter adapter;
    String sortType = "sale";
    String keyword;
    int offset = 0;
    int pageCount;
    int totalCount;
    /**
     * Reset to true, with offset 0 and searchPage 1, by performSearch at the start of every new
     * query.
     */
    boolean hasMore = true;
    int page = 1;
    int pageIndex;
    /**
     * Replaced by a fresh LoadingDialog each time showLoading runs.
     */
    LoadingDialog progressHelper;
    int resultCount = 0;
    LinearLayout loadMoreLayout;
    private TabLayout tabLayout;
    int searchPage = 1;
    String searchType;
    String query = "";
    private CardView subCatCard;
    private TextView titleText;

    public void onCloseActivity(View v) {
        // بستن صفحه
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_product);
        // مقداردهی ویجت‌ها
        initViews();
        // The part extra is required, because the next check calls equals on it.
        part = getIntent().getStringExtra("part");


        tabLayout = findViewById(R.id.tabSearch);
        // In "all" mode, part is switched to news so it matches the first tab, which is added
        // already selected.
        if (part.equals("all")) {
            // نمایش تب
            tabLayout.setVisibility(View.VISIBLE);
            // ایجاد تب‌ها
            part = "news";
            // Passing true makes this tab the selected one.
            tabLayout.addTab(tabLayout.newTab().setText("کانال مطالب"), true);
            tabLayout.addTab(tabLayout.newTab().setText("فروشگاه"));
            tabLayout.addTab(tabLayout.newTab().setText("آموزشگاه"));
            tabLayout.addTab(tabLayout.newTab().setText("کتابخانه"));
            tabLayout.addTab(tabLayout.newTab().setText("خانواده"));
            // مدیریت انتخاب تب
            tabLayout.setOnTabSelectedListener(new SearchTabSelectedListener(this));
        }


        // مدیریت کلیک دکمه جستجو کیبورد
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));

        // The scroll listener is given the activity and so shares its paging fields.
        recyclerView.addOnScrollListener(new SearchProductScrollListener(this));


        // The first search runs automatically only when the text extra is present and not empty.
        // Otherwise the screen waits for the user.
        if (getIntent().getStringExtra("text") != null && !getIntent().getStringExtra("text").equals("")) {
            // مقدار دهی متن جستجو
            searchEdit.setText(getIntent().getStringExtra("text"));
            // نمایش لودینگ
            showLoading();
            // اولین درخواست جستجو
            recyclerView.setTag("first");
            // The tag is set to "first" just before this call so that refreshAdapter builds a
            // fresh adapter for these results.
            requestSearch("search", sortType);
        }
    }

    public void onSearch(View v) {
        performSearch();
    }

    private void initViews() {
        searchEdit = findViewById(R.id.edt_search);
        recyclerView = findViewById(R.id.recShopListProduct);
        loadMoreLayout = findViewById(R.id.layout_loadmore_progress);
        // Two vertical columns. The span count 2 matches the first argument of the spacing
        // decoration added below.
        gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, true));
        recyclerView.setLayoutManager(gridLayoutManager);
        titleText = findViewById(R.id.txtTitleToolbar);

        subCatCard = findViewById(R.id.cardSubCat);
    }

    /**
     * به‌روزرسانی لیست با داده‌های جدید دریافت شده.
     */
    final void refreshAdapter() {
        // The tag must be set before the first call; both search entry points set it to "first".
        // Once it has been used, it is cleared to "", so later result pages only notify the
        // existing adapter.
        if (recyclerView.getTag().equals("first")) {
            recyclerView.setTag("");
            adapter = new ProductAdapter(this, products, part, new SearchProductQueryListener(this));
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * نمایش لودینگ
     */
    private void showLoading() {
        // نمایش لودینگ جستجو
        progressHelper = new LoadingDialog(this);
        // Each call creates and shows a new dialog and overwrites the progressHelper field.
        progressHelper.show();
    }

    /**
     * درخواست جستجو
     *
     * @param searchType عنوان سرویس جستجو
     * @param sortType   نوع مرتب‌سازی
     */
    final void requestSearch(String searchType, String sortType) {
        // توکن کاربر
        String token = (AppPreferences.getInstance(getApplicationContext()).getString("token").equals("")) ? "guest" : AppPreferences.getInstance(getApplicationContext()).getString("token");
        // The service name is kept on the activity along with the request.
        this.searchType = searchType;
        SearchProductRequest req = new SearchProductRequest(this, Request.Method.POST,
                "https://backend.example/api/search", new SearchProductResponseListener(this)
                , new SearchProductErrorListener(this), token);
        // Volley starts with a 10 s timeout and retries up to 3 times. With a multiplier of 1.0
        // the timeout doubles on each retry: 10, 20, 40, then 80 s.
        req.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
        MyApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * تغییر سبد خرید برای محصول مشخص.
     *
     * @param type      نوع سرویس
     * @param productId شناسه محصول
     */
    final void modifyCart(String type, final String productId) {
        // دریافت توکن
        String token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        // ایجاد لودینگ
        final LoadingDialog progressHelper = new LoadingDialog(this);
        // نمایش لودینگ
        progressHelper.show();
        // ایجاد ریکوست
        SearchAddRequest request = new SearchAddRequest(this, Request.Method.POST,
                "https://backend.example/api/modify-cart", new SearchProductLoginResponseListener(this, progressHelper),
                new SearchProductErrorListener2(this, progressHelper), token, productId);
        // تنظیم تایم‌اوت درخواست
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
        // ارسال درخواست
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * انجام جستجو و مدیریت خطا
     */
    final void performSearch() {
        // بررسی وضعیت اینترنت
        if (NetworkUtil.isConnected(getApplicationContext())) {
            // بررسی خالی بودن متن جستجو
            if (searchEdit.getText().toString().equals("")) {
                // نمایش پیام خالی بودن متن جستجو
                MyApplication.getInstance().showToast(this, "ابتدا متن مورد نظر را وارد کنید");
            } else {
                // صفحه‌بندی
                searchPage = 1;
                // A new query starts from the first page, so results from a previous keyword do
                // not carry over into its paging.
                offset = 0;
                hasMore = true;
                // نمایش لودینگ
                showLoading();
                // اولین درخواست جستجو
                recyclerView.setTag("first");
                // ارسال درخواست جستجو
                requestSearch("search", sortType);
            }
        } else {
            // With no connection the user is sent to NoConnection and this screen is closed.
            startActivity(new Intent(getApplicationContext(), NoConnection.class));
            finish();
        }
    }

}
