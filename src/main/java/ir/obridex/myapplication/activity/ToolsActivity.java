/*
 * Shows the tool categories in a two-column grid. The list comes from
 * DataFakeCategoriShope.buildCategories and is handed to ToolAdapter along with the application
 * context. onCloseActivity finishes the screen.
 */
package ir.obridex.myapplication.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ToolAdapter;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.model.DataFakeCategoriShope;

public class ToolsActivity extends DownloadActivity {
    private RecyclerView recyclerView;
    private ToolAdapter adapter;

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.rv_tools);
        // A span count of 2 places the items in rows of two, e.g. five items make three rows, with
        // one cell empty in the last.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ToolAdapter(DataFakeCategoriShope.buildCategories(getApplicationContext()), getApplicationContext());
        recyclerView.setAdapter(adapter);
    }

    public void onCloseActivity(View view) {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools);
        setupRecyclerView();
    }
}
