/*
 * Base activity that sends diagnostic reports and fetches files for viewing. sendReport posts
 * device and user details while a loader shows, and GetAgentsListener hides it. downloadAndOpen
 * picks a folder by type, downloads the file unless a copy already exists and opens it through a
 * FileProvider URI. folderPath is shared state: downloadAndOpen sets it and DownloadFinishListener
 * reads it later to rebuild the path, so a second call with a different type before a download
 * finishes changes the path the listener uses.
 */
package ir.obridex.myapplication.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.common.ANRequest;

import app.adapter.EpisodeAdapter;
import app.adapter.PdfAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.model.GetAgentsModel;

import java.io.File;

public class DownloadActivity extends AppCompatActivity {
    String folderName = "";
    String folderPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void sendReport(String webService, String code, String description) {
        String contentType;
        String token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        String androidVersion = "";
        // The stored token, or "guest" when none is saved, goes both into the Content-Type header
        // and the token body field.
        if (token.equals("")) {
            contentType = "guest";
        } else {
            contentType = AppPreferences.getInstance(getApplicationContext()).getString("token");
        }
        // The loader is shown before the request and hidden by GetAgentsListener on success or on
        // error.
        final LoadingDialog loader = new LoadingDialog(this);
        loader.show();
        // A failure while building the device string is printed and leaves androidVersion empty,
        // so the report is still sent.
        try {
            androidVersion = "manufacturer " + Build.MANUFACTURER + " \n model " + Build.MODEL + " \n version " + Build.VERSION.SDK_INT + " \n versionRelease " + Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRequest.PostRequestBuilder anRequest = AndroidNetworking.post("https://api.example/bot/index.php");
        anRequest.addHeaders("Content-Type", contentType);
        anRequest.addBodyParameter("token", contentType);
        anRequest.addBodyParameter("android_version", androidVersion);
        anRequest.addBodyParameter("webservice", webService);
        // username is the stored user_name, or empty when none is saved.
        anRequest.addBodyParameter("username", AppPreferences.getInstance(this).getString("user_name"));
        anRequest.addBodyParameter("app_version", "3.5.5");
        anRequest.addBodyParameter("description", description);
        anRequest.addBodyParameter("code", code);
        anRequest.setPriority(Priority.HIGH);
        // The reply is parsed into GetAgentsModel and passed to GetAgentsListener.
        anRequest.build().getAsObject(GetAgentsModel.class, new GetAgentsListener(this, loader));
    }

    /**
     * Type 1 stores under the library folder and opens as PDF; types 2 and 3 store under the
     * attach folder and open as video and audio. uuid is the download URL and its last nine
     * characters become the local file name, so it must be at least nine characters long: a URL
     * ending in file_abcd1.pdf saves as abcd1.pdf.
     */
    public void downloadAndOpen(final String uuid, final int type, PdfAdapter pdfCallback, EpisodeAdapter mediaCallback) {
        if (type == 1) {
            folderName = "/hakim/library";
            folderPath = "/hakim/library/";
        } else {
            folderName = "/hakim/learning/attach";
            folderPath = "/hakim/learning/attach/";
        }
        // The folder lives under the app-specific external Downloads directory and is created if
        // missing.
        File file = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File myNewFolder = new File(file.getAbsolutePath() + folderName);
        if (!myNewFolder.exists()) {
            myNewFolder.mkdirs();
        }
        final File directory = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + folderName);
        FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getApplicationContext().getPackageName() + ".provider", directory);
        // The target path repeats the folder path plus the nine-character name, so its existence
        // decides between downloading and opening the stored copy.
        final File newFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + folderPath + uuid.substring(uuid.length() - 9));
        if (!directory.exists()) {
            directory.mkdirs();
        }
        if (!newFile.exists()) {
            // The dialog cannot be cancelled while the progress bar runs. DownloadFinishListener
            // dismisses it when the download completes or fails.
            MaterialDialog mProgressDialog = new MaterialDialog.Builder(this).typeface(MyApplication.font, MyApplication.font).customView(R.layout.download_dialog, false).cancelable(false).show();
            final ProgressBar pb = (ProgressBar) mProgressDialog.findViewById(R.id.pb);
            // The file is written into directory under the same nine-character name that newFile
            // checks, so a later call for the same URL finds it and skips the download.
            ANRequest.DownloadBuilder downloadRequestBuilder = AndroidNetworking.download(uuid, directory.toString(),
                    uuid.substring(uuid.length() - 9));
            // The tag groups this request so the networking library can cancel it by tag.
            downloadRequestBuilder.setTag("downloadTest");
            downloadRequestBuilder.setPriority(Priority.MEDIUM);
            ANRequest downloadRequest = downloadRequestBuilder.build();
            // Progress goes to the bar in the dialog, and completion or failure goes to
            // DownloadFinishListener, which carries the adapters to refresh.
            downloadRequest.setDownloadProgressListener(new DownloadProgressListener(this, pb));
            downloadRequest.startDownload(new DownloadFinishListener(this, mProgressDialog, uuid, type, pdfCallback, mediaCallback));
        } else {
            File newFile2 = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + folderPath + uuid.substring(uuid.length() - 9));
            // A FileProvider content URI, with the package name plus .provider as authority, lets
            // another app read the private file once a read grant is added.
            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getApplicationContext().getPackageName() + ".provider", newFile2);
            // A type other than 1, 2 or 3 reaches no branch, so an existing file is not opened.
            if (type == 1) {
                openPdf(contentUri);
            } else if (type == 2) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(contentUri, "video/*");
                    // FLAG_GRANT_READ_URI_PERMISSION gives the viewer temporary read access;
                    // startActivity throws when no app handles video, and the catch turns that
                    // into a toast.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "ابتدا نرم افزار MxPlayer را نصب کنید", Toast.LENGTH_SHORT).show();
                }
            } else if (type == 3) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(contentUri, "audio/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            }
        }
    }

    /**
     * Opens a PDF URI only when queryIntentActivities finds at least one viewer, and otherwise
     * shows a toast asking for one to be installed. DownloadFinishListener also calls it after a
     * fresh download.
     */
    void openPdf(Uri contentUri) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(contentUri, "application/pdf");
        if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
            return;
        }
        Toast.makeText(this, "نرم افزاری برای بازکردن pdf وجود ندارد ابتدا یک نرم افزار pdf خوان نصب کنید", Toast.LENGTH_SHORT).show();
    }

}
