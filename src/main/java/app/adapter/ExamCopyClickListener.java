/*
 * For an exam with the passed status, opens its certificate in WebViewActivity; for any other
 * status it shows a short toast. The "url" extra is an online document-viewer address that wraps
 * the exam's site-relative license link behind a fixed host.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ir.obridex.myapplication.activity.WebViewActivity;
import ir.obridex.myapplication.model.GetUserExamsModel;

class ExamCopyClickListener implements View.OnClickListener {

    final ExamAdapter adapter;
    final GetUserExamsModel.ExamsBean exam;

    ExamCopyClickListener(ExamAdapter adapter, GetUserExamsModel.ExamsBean exam) {
        this.adapter = adapter;
        this.exam = exam;
    }

    @Override
    public void onClick(View view) {

        // Only passed exams have a license to show
        if (exam.getStatus().equals("قبول")) {

            Intent intent = new Intent(adapter.context, WebViewActivity.class);
            intent.putExtra("url", "https://drive.google.com/viewerng/viewer?embedded=true&url=https://clinic.example" + exam.getLicenseLink());
            // Starting an activity from a context that is not an Activity requires this flag, and
            // the adapter's context may be of any kind.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);

        } else {
            Toast.makeText(adapter.context, "برای این آزمون گواهینامه ای صادر نشده است", Toast.LENGTH_SHORT).show();
        }

    }

}
