/*
 * Full-text screen that shows a title and a body passed in the starting intent's extras.
 */
package ir.obridex.myapplication.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.DownloadActivity;

public class TextActivity extends DownloadActivity {

    // ===== UI Components =====
    private TextView titleView;
    private TextView bodyView;

    // ===== Data =====
    private String title;
    private String description;
    private String productId;
    private String part;


    /**
     * Must run after setContentView, because findViewById searches the layout set there.
     */
    private void initViews() {

        titleView = findViewById(R.id.txtTitlePage);
        bodyView = findViewById(R.id.txtFullText);

    }

    public void onCloseActivity(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_text);
        initViews();

        // The extra keys differ in case: the title comes from "TITLE" but the body from lowercase
        // "description", and a missing extra gives null, which TextView shows as empty text.
        title = getIntent().getStringExtra("TITLE");
        description = getIntent().getStringExtra("description");
        productId = getIntent().getStringExtra("productId");
        part = getIntent().getStringExtra("part");

        titleView.setText(title);
        bodyView.setText(description);
    }
}
