/*
 * Lists products in a two-column grid. The list comes either from the category given in the intent
 * or, without one, from a general product list ordered by the intent's order key. onCreate reads
 * the intent, checks connectivity and calls loadProducts, which queues a Volley request; its
 * request and listener classes receive this activity and use its package-visible fields.
 * refreshProductList builds the adapter on the first fill and only notifies it afterwards, using
 * the recycler's tag as the marker. addToCart queues a separate cart-modification request.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import app.adapter.ProductAdapter;
import app.adapter.SubCategoryAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.customView.GridSpacingItemDecoration;
import ir.obridex.myapplication.model.ListPro;

import java.util.ArrayList;

public class ListProductActivity extends DownloadActivity {
    private GridLayoutManager gridManager;
    private RecyclerView productList;
    ArrayList<ListPro.CategoriesBean> categories = new ArrayList<>();
    ArrayList<ListPro.ProductsBean> products = new ArrayList<>();
    private TextView titleText;
    LoadingDialog progressHelper;
    RecyclerView categoryList;
    View loadingView;
    CardView subCatCard;


    String catId;
    /**
     * Sort key sent with category requests; it starts as "sale", the first entry of sortKeys.
     */
    String sortKey = "sale";
    /**
     * sortTitles and sortKeys are parallel lists filled in setupViews: the title at position i in
     * the dialog maps to the key at the same position.
     */
    ArrayList<String> sortTitles = new ArrayList<>();
    ArrayList<String> sortKeys = new ArrayList<>();
    /**
     * Position preselected in the sort dialog; 0 matches the default "sale".
     */
    int sortIndex = 0;
    private String blog;
    private String requestPath;
    String part;
    SubCategoryAdapter categoryAdapter;
    private ProductAdapter productAdapter;
    LinearLayout loadMoreProgress;
    private String orderKey = "";

    public void onCloseActivity(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_product);
        setupViews();
        String title = getIntent().getStringExtra("title");
        orderKey = getIntent().getStringExtra("order");

        catId = getIntent().getStringExtra("catID");

        blog = getIntent().getStringExtra("Blog");


        // Concatenating "" turns a missing extra into the string "null". That is why the check
        // below compares catId with "null" as well as with null.
        orderKey = orderKey + "";
        catId = catId + "";

        part = getIntent().getStringExtra("part");

        loadingView = findViewById(R.id.loadingView);
        titleText.setText(title);

        // The sort icon is hidden for blog lists and for any part other than "shop"; a null blog
        // or part leaves it shown.
        if (blog != null) if (blog.equals("Blog")) {
            (findViewById(R.id.img_sort)).setVisibility(View.GONE);
        }

        if (part != null)
            if (!part.equals("shop")) {
                (findViewById(R.id.img_sort)).setVisibility(View.GONE);
            }

        if (NetworkUtil.isConnected(getApplicationContext())) {
            // The "first" tag tells refreshProductList to build the adapter when the first
            // response arrives.
            productList.setTag("first");

            // With a category id, the list loads by category using the current sort key; otherwise
            // the general list uses orderKey and the sort icon is hidden.
            if (catId != null && !catId.equals("null")) {
                showProgress();
                loadProducts("get-list-by-category", sortKey);
            } else {
                showProgress();
                loadProducts("get-more-products", orderKey);
                findViewById(R.id.img_sort).setVisibility(View.GONE);
            }
        } else {
            // Without a connection, the NoConnection screen opens and this activity closes.
            startActivity(new Intent(getApplicationContext(), NoConnection.class));
            finish();
        }
    }


    /**
     * Opens a single-choice dialog over sortTitles with sortIndex preselected, and
     * ListProductCategorySelectListener handles the pick. Blog lists get no dialog.
     */
    public void onSortList(View v) {
        //Sort
        if (blog == null || !blog.equals("Blog")) {
                new MaterialDialog.Builder(this)
                        .title("مرتب سازی بر اساس :")
                        .typeface(MyApplication.font, MyApplication.font)
                        .items(sortTitles)
                        .itemsCallbackSingleChoice(sortIndex, new ListProductCategorySelectListener(this))
                        .show();
            }
    }

    /**
     * The first call clears the tag and creates the adapter over products. Later calls only notify
     * the existing adapter, so the same list is redrawn.
     */
    final void refreshProductList() {
        if (productList.getTag().equals("first")) {
            productList.setTag("");
            productAdapter = new ProductAdapter(this, products, part, new ListProductItemClickListener(this));
            productList.setAdapter(productAdapter);
        } else {
            productAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Each call replaces progressHelper with a new dialog, and an earlier dialog is no longer
     * referenced here.
     */
    final void showProgress() {
        progressHelper = new LoadingDialog(this);
        progressHelper.show();
    }

    private void setupViews() {
        sortTitles.add("پرفروش ترین");
        sortTitles.add("جدید ترین");
        sortTitles.add("پربازدید ترین");
        sortTitles.add("گران ترین");
        sortTitles.add("ارزان ترین");

        sortKeys.add("sale");
        sortKeys.add("new");
        sortKeys.add("seen");
        sortKeys.add("most_price");
        sortKeys.add("less_price");

        (findViewById(R.id.btn_basket)).setOnClickListener(new ListProductBasketClickListener(this));
        categoryList = findViewById(R.id.recCat);
        productList = findViewById(R.id.recShopListProduct);
        loadMoreProgress = findViewById(R.id.layout_loadmore_progress);

        // The third argument sets reverseLayout, so category items stack from the bottom.
        categoryList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, true));
        categoryList.setNestedScrollingEnabled(false);

        gridManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        productList.addItemDecoration(new GridSpacingItemDecoration(2, 20, true));
        productList.setLayoutManager(gridManager);

        titleText = findViewById(R.id.txtTitleToolbar);
        subCatCard = findViewById(R.id.cardSubCat);
    }


    /**
     * Queues a POST carrying the stored token, part and item id. Unlike loadProducts, it does not
     * substitute "guest" for an empty token.
     */
    final void addToCart(final String part, final String itemId) {
        final String token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        Request<String> request = new ListProductAddRequest(this, Request.Method.POST, "https://api-host.example/api/modify-cart", new ListProductResponseListener(this), new ListProductErrorListener(this), token, part, itemId);
        // Volley starts with a 10 s timeout and allows up to 3 retries; a multiplier of 1.0
        // doubles the timeout each retry, giving 10, 20, 40 and 80 s.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    private int page = 1;
    private int offset = 0;
    int startPage = 1;
    private int pageSize = 10;
    private boolean hasMore = true;

    /**
     * Stores path in requestPath and queues a POST to that API path. The token and order go to
     * ProductListRequest, and the two listener classes handle the outcome.
     */
    final void loadProducts(String path, final String order) {
        String token = "";
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals("")) {
            token = "guest";
        } else {
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        }

        final String url = "https://api-host.example/api/" + path;
        requestPath = path;
        final Request<String> request = new ProductListRequest(this, Request.Method.POST, url, new ProductListResponseListener(this), new ProductListErrorListener(this), token, order);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request);
    }
}
