package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.net.Uri;

/**
 * Hands the payment over to the bank gateway page in the browser. The result comes back to a new
 * ThankYouActivity through the clinicapp:// links, so this waiting screen is closed.
 */
class OpenUrlRunnable implements Runnable {
    final ThankYouActivity activity;
    final String url;

    OpenUrlRunnable(ThankYouActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
        activity.finish();
    }
}
