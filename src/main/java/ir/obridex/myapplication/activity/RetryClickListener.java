/*
 * Handles the retry button on the NoConnection screen. If checkConnection now succeeds, it reads
 * the stored token and starts the next screen, then finishes NoConnection. Otherwise it shows a
 * short "no connection" toast and stays.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ir.obridex.myapplication.core.AppPreferences;

class RetryClickListener implements View.OnClickListener {

    final NoConnection connection;

    RetryClickListener(NoConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onClick(View v) {
        if (connection.checkConnection()) {
            // AppPreferences is read with the NoConnection activity itself as the context.
            String token = AppPreferences.getInstance(connection).getString("token");
            if (token != null || token != "") {
                Intent newForm = new Intent(connection.getApplicationContext(), NewDashboardActivity.class);
                connection.startActivity(newForm);
                // Finishing means pressing back from the new screen won't return to the offline
                // page.
                connection.finish();
            } else {
                Intent newForm = new Intent(connection.getApplicationContext(), LoginActivity.class);
                connection.startActivity(newForm);
                connection.finish();
            }
        } else
            Toast.makeText(connection.getApplicationContext(), "اتصال اینترنت برقرار نیست!", Toast.LENGTH_SHORT).show();
    }

}
