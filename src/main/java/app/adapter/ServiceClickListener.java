/*
 * Routes a tapped tool card by its note. The note "bmi" opens the BMI screen, and any other note
 * is treated as an address and opened in the in-app web view.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import ir.obridex.myapplication.activity.ActivityBmi;
import ir.obridex.myapplication.activity.WebViewNewActivity;
import ir.obridex.myapplication.model.RequestedServices;

class ServiceClickListener implements View.OnClickListener {
    final ToolAdapter adapter;
    final RequestedServices service;

    ServiceClickListener(ToolAdapter adapter, RequestedServices service) {
        this.adapter = adapter;
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        // The note must not be null because equals is called on it, and the match is exact and
        // case-sensitive.
        if (service.getNote().equals("bmi")) {
            Intent intent = new Intent(adapter.context, ActivityBmi.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.context, WebViewNewActivity.class);
            intent.putExtra("url", service.getNote());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        }
    }
}
