/*
 * Lets the user pick or manage a delivery address before payment. On creation it loads the saved
 * addresses, and the province and city rows fetch their lists on demand so the user can choose
 * from a dialog. Every server call reads the stored "token" preference and sends "guest" when it
 * is empty. Volley requests go through the shared queue in MyApplication with one retry policy,
 * while edits use AndroidNetworking. Separate listener classes handle replies and errors; they
 * receive this activity and write back into its package-visible fields, such as cities and
 * cityNames.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.androidnetworking.common.Priority;
import com.androidnetworking.common.ANRequest;

import app.adapter.AddressAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.customView.SmoothCheckBox;
import ir.obridex.myapplication.model.CityModel;
import ir.obridex.myapplication.model.DateModel;
import ir.obridex.myapplication.model.ListAddressModel;
import ir.obridex.myapplication.model.ProvinceModel;

import com.androidnetworking.AndroidNetworking;

import java.util.ArrayList;

public class ChooseLocationActivity extends DownloadActivity {
    
    RecyclerView addressList;
    SmoothCheckBox newAddressCheckBox;
    TextView provinceText;
    TextView cityText;
    private RelativeLayout cityLayout;
    private RelativeLayout provinceLayout;
    EditText addressEdit;
    EditText postCodeEdit;
    EditText deliverPersonEdit;
    Button continueButton;
    LinearLayout addAddressLayout;
    AddressAdapter addressAdapter;
    ArrayList<ListAddressModel.AddressesBean> addresses = new ArrayList<>();
    ArrayList<ProvinceModel.ProvinceListBean> provinces = new ArrayList<>();
    /**
     * Filled by CityResponseListener on a successful city reply, together with cityNames in the
     * same order, so an index picked in the city dialog also indexes this list.
     */
    ArrayList<CityModel.TimesListBean> cities = new ArrayList<>();
    /**
     * Not assigned in this class; while it is null, loadCities sends nothing and shows a toast
     * instead.
     */
    String provinceId;
    String cityId;
    MaterialDialog dialog;
    ArrayList<String> provinceNames = new ArrayList<>();
    ArrayList<String> cityNames = new ArrayList<>();
    TextView statusText;
    TextView hintText;
    
    
    /**
     * Ends the screen without setting a result, so a caller waiting for one gets the default
     * canceled result.
     */
    public void onCloseActivity(View view) {
       finish();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_location_acticity);
        // initViews must run first: the listeners below attach to views it looks up, and it also
        // starts the address download or, without a connection, opens NoConnection and finishes.
        initViews();
        provinceLayout.setOnClickListener(new ChooseLocationFirstClickListener(this));
        cityLayout.setOnClickListener(new ChooseLocationSecondClickListener(this));
        // Looked up after the listeners are attached; nothing above reads this field.
        addAddressLayout= findViewById(R.id.ll_add_address);
        newAddressCheckBox.setOnCheckedChangeListener(new ChooseLocationCheckListener(this));
        
    }
    
    /**
     * With a connection, both the address and the recipient name must be non-empty before
     * submitAddress is called; the postal code is not checked. For example, a filled address with
     * a blank recipient only shows a toast and sends nothing.
     */
    public void onGoToPayment(View view) {
        if (NetworkUtil.isConnected(getApplicationContext())) {
    
            if (!addressEdit.getText().toString().isEmpty() &&
                    !deliverPersonEdit.getText().toString().isEmpty()) {
      
                    submitAddress();
            } else {
                MyApplication.getInstance().showToast(this, "تمامی اطلاعات مورد نظر را وارد نمایید");
            }
        } else {
            // Without a connection the screen is replaced by NoConnection, and finish removes this
            // one from the back stack.
            startActivity(new Intent(getApplicationContext(), NoConnection.class));
            finish();
        }
    }
    
    /**
     * Inverts the new-address check box's state, so each call toggles it: checked becomes
     * unchecked and the reverse.
     */
    public void onNewAddress(View view) {
        if(newAddressCheckBox.isChecked()){
            newAddressCheckBox.setChecked(false,true);
        } else {
            newAddressCheckBox.setChecked(true,true);
        }
    }
    
    private void initViews() {
        addressList = findViewById(R.id.recAllAddress);
        newAddressCheckBox = findViewById(R.id.cb);
        provinceText = findViewById(R.id.txt_choose_ostan);
        cityText = findViewById(R.id.txt_choose_city);
        cityLayout = findViewById(R.id.reletive_choose_city);
        provinceLayout = findViewById(R.id.reletive_choose_ostan);
        addressEdit = findViewById(R.id.edtAddress);
        postCodeEdit = findViewById(R.id.edt_code_post);
        deliverPersonEdit = findViewById(R.id.edt_deliver_person);
        continueButton = findViewById(R.id.btn_continue);
        // Vertical, non-reversed list; with nested scrolling off, the list does not scroll on its
        // own when placed inside another scrolling view.
        addressList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        addressList.setNestedScrollingEnabled(false);
        // Addresses are requested only with a connection; otherwise the user is sent to
        // NoConnection and this screen closes.
        if (NetworkUtil.isConnected(getApplicationContext())) {
            loadAddresses();
        } else {
            startActivity(new Intent(getApplicationContext(), NoConnection.class));
            finish();
        }
    }
    
    /**
     * Asks the server to remove one saved address by id. The outcome goes to AddressDeleteListener
     * or ChooseLocationErrorListener3, each given this activity.
     */
    final void deleteAddress(final String addressId) {
        // An empty stored token is sent as "guest", while any other value is sent unchanged; every
        // request method here repeats this rule.
        String token = AppPreferences.getInstance(getApplicationContext()).getString("token").equals("") ? "guest" : AppPreferences.getInstance(getApplicationContext()).getString("token");
        Request<String> request = new ChooseLocationRequest3(this, Request.Method.POST,
                "https://app.example/api/del-user-address",
                new AddressDeleteListener(this),
                new ChooseLocationErrorListener3(this),
                token, addressId);
        // Volley gives the first attempt 10000 ms and retries up to 3 times. With the default
        // backoff multiplier of 1, each retry doubles the timeout, giving 10, 20, 40 and 80
        // seconds across at most four attempts.
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request);
    }
    
    /**
     * position is not used here; it is handed on to ProvinceResponseListener, which handles the
     * reply.
     */
    final void loadProvinces(final int position) {
        String token = AppPreferences.getInstance(getApplicationContext()).getString("token").equals("") ? "guest" : AppPreferences.getInstance(getApplicationContext()).getString("token");
        Request<String> request = new ChooseLocationRequest(this, Request.Method.POST,
                "https://app.example/api/get-province",
                new ProvinceResponseListener(this, position),
                new ChooseLocationErrorListener(this),
                token);
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request);
    }
    
    /**
     * Same flow as loadProvinces but for cities, and only once provinceId is non-null. position
     * travels to CityResponseListener.
     */
    final void loadCities(int position) {
        if (provinceId != null) {
            String token = AppPreferences.getInstance(getApplicationContext()).getString("token").equals("") ? "guest" : AppPreferences.getInstance(getApplicationContext()).getString("token");
            Request<String> request = new ChooseLocationRequest2(this, Request.Method.POST,
                    "https://app.example/api/get-city",
                    new CityResponseListener(this, position),
                    new ChooseLocationErrorListener2(this),
                    token);
            request.setRetryPolicy(new DefaultRetryPolicy(
                    10000,
                    3,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.getInstance().addToRequestQueue(request);
        } else {
            MyApplication.getInstance().showToast(this, "ابتدا استان خود را انتخاب نمایید ");
        }
    }
    
    /**
     * The LoadingDialog is shown before the request is queued. It is handed to both the success
     * and the error listener, because this method returns before any reply arrives.
     */
    final void loadAddresses() {
        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        String userToken = AppPreferences.getInstance(getApplicationContext()).getString("token");
        userToken = userToken.equals("") ? "guest" : userToken;
      Request<String> request = new ChooseLocationRequest(this, Request.Method.POST,
                "https://app.example/api/get-user-address",
                new ChooseLocationResponseListener(this, dialog),
                new ChooseLocationErrorListener4(this, dialog),
                userToken);
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request);
    }
    
    /**
     * Called only from onGoToPayment after its checks; the reply goes to
     * PayFactorResponseListener.
     */
    private void submitAddress() {
        String userToken = AppPreferences.getInstance(getApplicationContext()).getString("token");
        userToken = userToken.equals("") ? "guest" : AppPreferences.getInstance(getApplicationContext()).getString("token");
        Request<String> request = new AddressRequest(this, Request.Method.POST,
                "https://app.example/api/add-user-address",
                new PayFactorResponseListener(this),
                new AddressErrorListener(this),
                userToken);
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request);
    }
    
    /**
     * Updates one existing address, keyed by addressId, with every value sent as a form body
     * parameter. The caller supplies all values; the cityId and provinceId parameters shadow the
     * activity fields of the same names.
     */
    final void editAddress(String addressId, String deliverName, String postCode, String cityId, String provinceId, String address) {
        String token = AppPreferences.getInstance(getApplicationContext()).getString("token").equals("") ? "guest" : AppPreferences.getInstance(getApplicationContext()).getString("token");
        // Goes through AndroidNetworking rather than the Volley queue, so the retry policy used elsewhere
        // here does not apply to edits.
        ANRequest.PostRequestBuilder builder = AndroidNetworking.post("https://app.example/api/edit-user-address");
        builder.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        builder.addBodyParameter("token", token);
        builder.addBodyParameter("address_id", addressId);
        builder.addBodyParameter("address", address);
        builder.addBodyParameter("deliver_person", deliverName);
        builder.addBodyParameter("post_code", postCode);
        builder.addBodyParameter("city_id", cityId);
        builder.addBodyParameter("province_id", provinceId);
        builder.setPriority(Priority.HIGH);
        // The reply is parsed into a DateModel and delivered to EditAddressListener; HIGH priority
        // only orders it within AndroidNetworking's own queue.
        builder.build().getAsObject(DateModel.class, new EditAddressListener(this));
    }
}
