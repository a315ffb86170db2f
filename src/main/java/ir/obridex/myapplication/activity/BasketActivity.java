/*
 * Shows the shopping cart. onCreate binds the list and total label. If the device is online it
 * calls loadCart; otherwise it opens NoConnection and closes itself. loadCart posts the token to
 * get-cart-products behind a loading dialog. modifyCart posts item changes to modify-cart without
 * a dialog. The Volley requests and listeners receive this activity to fill its package-visible
 * list, adapter and total.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import app.adapter.BasketAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.model.BasketModel;

import java.util.ArrayList;

public class BasketActivity extends DownloadActivity {

    RecyclerView basketRecycler;
    TextView totalText;
    BasketAdapter adapter;
    /**
     * Starts empty and is package-visible so the request listeners can fill it.
     */
    ArrayList<BasketModel.CardListBean> items = new ArrayList<>();

    public void onCloseActivity(View v) {
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basket_activity);
        initViews();

        // Connectivity is checked only once, at creation.
        if (NetworkUtil.isConnected(getApplicationContext())) {
            loadCart();
        } else {
            Intent newForm = new Intent(getApplicationContext(), NoConnection.class);
            startActivity(newForm);
            // Finishing removes the basket from the back stack, so going back from NoConnection
            // doesn't return to an empty cart.
            finish();
        }
    }

    /**
     * The basket stays on the back stack under the location picker.
     */
    public void onGoToAddress(View v) {
        startActivity(new Intent(this, ChooseLocationActivity.class));
    }

/*region Network Calls*/

    final void loadCart() {
        // An empty stored token becomes "guest", so a cart can be loaded without signing in.
        String token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        if (token.equals(""))
            token = "guest";
        else
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // The token is passed into BasketRequest, which supplies the request body. The dialog goes
        // to both listeners so either one can close it.
        final Request<String> stringRequest = new BasketRequest(this, Request.Method.POST, "https://healthapp.example/api/get-cart-products",
                new BasketResponseListener(this, loadingDialog), new BasketErrorListener(this, loadingDialog), token);
        // With multiplier 1.0 the timeout doubles on each retry: 10, 20, 40, 80 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /*endregion */

/*region Helper Methods*/

    private void initViews() {
        basketRecycler = findViewById(R.id.recBasket);
        totalText = findViewById(R.id.txtTotalPayment);
        basketRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        basketRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Unlike loadCart, this sends the stored token as-is, even when empty, and shows no loading
     * dialog. The part, productId, count and ids values are forwarded unchanged to
     * BasketStringRequest.
     */
    void modifyCart(final int productId, final String part, final String count, final int ids) {
        String token = AppPreferences.getInstance(getApplicationContext()).getString("token");

        final Request<String> stringRequest = new BasketStringRequest(this, Request.Method.POST, "https://healthapp.example/api/modify-cart",
                new BasketResponseListener2(this), new BasketErrorListener2(this), part, token, productId, count, ids);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /*endregion*/
}
