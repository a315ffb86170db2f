package ir.obridex.myapplication.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.fragment.MyCustomDialogFragment;
import ir.obridex.myapplication.model.FinalOrderModel;

import java.util.ArrayList;

/**
 * Final invoice for the address chosen on ChooseLocationActivity ("addressID" extra). It shows the
 * amounts, offers a gift on large orders and sends the payment with an optional discount code.
 */
public class FinalOrderActivity extends DownloadActivity {

    /**
     * Set by CompetitionClickListener when a gift is picked in the gift dialog; cleared for each
     * new order.
     */
    public static String discountCode;
    public static ArrayList<FinalOrderModel.GiftProductsBean> giftProducts = new ArrayList<>();
    String addressId;
    EditText codeEdit;
    TextView totalText;
    TextView postText;
    TextView discountText;
    TextView paymentText;
    MyCustomDialogFragment dialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_order);
        addressId = getIntent().getStringExtra("addressID");
        discountCode = null;
        codeEdit = findViewById(R.id.edt_discount_code);
        totalText = findViewById(R.id.txt_total_price);
        postText = findViewById(R.id.txt_post_price);
        discountText = findViewById(R.id.txt_discount);
        paymentText = findViewById(R.id.txt_payment_price);
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        sendOrder("https://app.example/api/get-final-order", new FinalOrderHost(this, loadingDialog), loadingDialog);
    }

    public void onPay(View view) {
        // A gift picked in the gift dialog goes as the code when none was typed.
        if (discountCode != null && codeEdit.getText().toString().isEmpty())
            codeEdit.setText(discountCode);
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        sendOrder("https://app.example/api/pay-factor", new FinalOrderResponseListener(this, loadingDialog), loadingDialog);
    }

    /*region Network Calls*/

    /**
     * Both calls send the token (or "guest"), the address id and the discount code. The same
     * dialog goes to both listeners, so either outcome hides it.
     */
    private void sendOrder(String url, Response.Listener<String> listener, LoadingDialog loadingDialog) {
        String token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        token = token.equals("") ? "guest" : token;
        loadingDialog.show();
        Request<String> request = new FinalOrderRequest(this, Request.Method.POST, url, listener,
                new FinalOrderErrorListener(this, loadingDialog), token);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /*endregion*/
}
