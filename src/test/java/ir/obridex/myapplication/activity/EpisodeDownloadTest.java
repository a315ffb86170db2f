/*
 * Plays and downloads course episodes and library PDFs from the product page. episodes waits for
 * the episode list's adapter and lays the list out at a fixed size so that rows exist to tap.
 * opened waits for the next launched intent. The course test checks that the play icon swaps the
 * pager for the in-page player, and that a download ends in a video view intent. The library test
 * registers a PDF reader, then checks the online viewer and the PDF view intent.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** On the product page: a course's episodes played and downloaded, a library item's PDF downloaded and read. */
public class EpisodeDownloadTest extends AppTest {

    private static RecyclerView episodes(DetailProductsActivity detail) {
        RecyclerView list = detail.findViewById(R.id.recEpisode);
        waitUntil(() -> list.getAdapter() != null);
        // Without measure and layout the RecyclerView has no bound children, and getChildAt(0)
        // would be null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static Intent opened() {
        waitUntil(() -> started() != null);
        return started();
    }

    @Test
    public void anEpisodePlaysInThePageAndDownloadsToAVideoViewer() {
        signIn("09121234567", "سارا");
        DetailProductsActivity detail = DetailProductsActivityTest.loaded(DetailProductsActivityTest.open("201", "دوره طب سنتی مقدماتی", "learning"));
        RecyclerView list = episodes(detail);
        list.getChildAt(0).findViewById(R.id.img_icon).performClick();
        assertEquals(View.VISIBLE, detail.mediaPlayer.getVisibility());
        // Playing hides the pager so the player takes its place, loaded with the episode's own
        // URL.
        assertEquals(View.GONE, detail.pager.getVisibility());
        assertEquals("https://media-host.example/upload/learning/201-1.mp4", detail.mediaPlayer.jzDataSource.getCurrentUrl().toString());

        list.getChildAt(0).findViewById(R.id.img_download).performClick();
        // The view intent starts only once the download is done, hence the wait instead of reading
        // started() at once.
        Intent view = opened();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        // The file is shared through a content URI from the app's provider, under a folder named
        // by the part and, for learning, an attach subfolder.
        assertEquals(true, view.getDataString().startsWith("content://ir.obridex.myapplication.provider/"));
        assertEquals(true, view.getDataString().endsWith("/hakim/learning/attach/201-1.mp4"));
    }

    @Test
    public void aLibraryPdfDownloadsToAPdfReaderOrIsReadOnline() throws Exception {
        // A reader activity with an ACTION_VIEW filter for application/pdf in the default category
        // is registered, so that a PDF view intent has an activity to resolve to.
        ComponentName reader = new ComponentName("org.pdf.reader", "org.pdf.reader.View");
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addDataType("application/pdf");
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(reader);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(reader, pdf);
        DetailProductsActivity detail = DetailProductsActivityTest.loaded(DetailProductsActivityTest.open("301", "رساله مزاج شناسی", "library"));
        RecyclerView list = episodes(detail);

        list.getChildAt(0).findViewById(R.id.imgShowPdf).performClick();
        // Reading online opens WebViewActivity, whose url extra passes the PDF's address to a
        // hosted document viewer.
        Intent online = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), online.getComponent().getClassName());
        assertEquals("https://docs.google.com/viewerng/viewer?url=https://clinic.example/upload/library/301-1.pdf", online.getStringExtra("url"));

        // For a library item, img_icon downloads rather than plays, and ends in a PDF view intent
        // for the file under the library folder.
        list.getChildAt(0).findViewById(R.id.img_icon).performClick();
        Intent view = opened();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(true, view.getDataString().endsWith("/hakim/library/301-1.pdf"));
    }
}
