/*
 * Lists discount codes in a two-column grid. onCreate binds the RecyclerView and at once posts the
 * user's token to the discount endpoint. DiscountResponseCallback then receives the parsed
 * DiscountModel together with the loading dialog shown while the request runs.
 */
package ir.obridex.myapplication.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.common.ANRequest;

import app.adapter.DiscountAdapter;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.model.DiscountModel;

public class DiscountActivity extends DownloadActivity{
    RecyclerView recyclerView;
    DiscountAdapter adapter;

    private void initViews() {
        recyclerView = findViewById(R.id.rv_discount);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

    }

    public void onCloseActivity(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        initViews();

        // initViews runs first, so the recycler already has its grid layout manager when the
        // response comes back.
        loadDiscounts();

    }

    public void loadDiscounts() {
        String token;
        // When no one is logged in, the stored token is empty, and the server is sent "guest"
        // instead.
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals("")) {
            token = "guest";
        } else {
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        }
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ANRequest.PostRequestBuilder builder = AndroidNetworking.post("https://backend.example/api/app-discount-code");
        builder.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        builder.addBodyParameter("token", token);
        builder.setPriority(Priority.HIGH);
        builder.build().getAsObject(DiscountModel.class, new DiscountResponseCallback(this, loadingDialog));
    }
}
