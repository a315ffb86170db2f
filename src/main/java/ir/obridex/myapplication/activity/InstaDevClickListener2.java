package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class InstaDevClickListener2 implements View.OnClickListener {
    final NewDashboardActivity activity;

    InstaDevClickListener2(NewDashboardActivity newDashboardActivity) {
        this.activity = newDashboardActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.instagram.com/sampleclinic"));
        this.activity.startActivity(intent);
    }
}
