/*
 * Handles the parsed referral response for IntroductionActivity. On status 200 it shows the user's
 * first name and invited count, fills activity.levels with one hundred reward rows, and hands them
 * with the invited count to a new LevelAdapter on the activity's RecyclerView. Any other status,
 * or a network error, is sent to sendReport and shown as a toast. The loading dialog is hidden on
 * every path.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.interfaces.ParsedRequestListener;

import com.androidnetworking.error.ANError;

import app.adapter.LevelAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.LevelsModel;
import ir.obridex.myapplication.model.RefralModel;

class ReferralListener implements ParsedRequestListener<RefralModel> {

    final LoadingDialog loader;
    final IntroductionActivity activity;

    ReferralListener(IntroductionActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;

    }

    @Override
    public void onResponse(RefralModel response) {
        // The status checked here comes from the parsed body, while transport failures go to
        // onError instead.
        if (response.getStatus() == 200) {

            Log.e("web", response.toString());
            TextView name = activity.findViewById(R.id.tvName);
            TextView counter = activity.findViewById(R.id.tvCounter);

            name.setText(response.getUser().getFirstName());
            counter.setText("دوستان معرفی شده :" + response.getInvited());
            // Every tenth invited friend earns a course, the others earn credit
            for (int i = 1; i <= 100; i++) {
                // Rows are numbered 1 to 100, and multiples of ten become course rows while the
                // rest become credit rows, which gives 10 course rows and 90 credit rows.
                if (i % 10 == 0) {
                    // Course row i uses product i / 10 - 1, so i = 10 uses product 0 and i = 100
                    // uses product 9, which means the products list needs at least ten entries.
                    if (i == 10) {

                        activity.levels.add(new LevelsModel("دوره آموزشی " + response.getProducts().get(0).getTitle(),
                                "به ارزش : " + response.getProducts().get(0).getPrice() + " تومان"));


                    } else if (i == 20) {
                        activity.levels.add(new LevelsModel("دوره آموزشی " + response.getProducts().get(1).getTitle(),
                                "به ارزش : " + response.getProducts().get(1).getPrice() + " تومان"));


                    } else if (i == 30) {
                        activity.levels.add(new LevelsModel("دوره آموزشی " + response.getProducts().get(2).getTitle(),
                                "به ارزش : " + response.getProducts().get(2).getPrice() + " تومان"));


                    } else if (i == 40) {
                        activity.levels.add(new LevelsModel("دوره آموزشی " + response.getProducts().get(3).getTitle(),
                                "به ارزش : " + response.getProducts().get(3).getPrice() + " تومان"));


                    } else if (i == 50) {
                        activity.levels.add(new LevelsModel("دوره آموزشی " + response.getProducts().get(4).getTitle(),
                                "به ارزش : " + response.getProducts().get(4).getPrice() + " تومان"));


                    } else if (i == 60) {
                        activity.levels.add(new LevelsModel("دوره آموزشی " + response.getProducts().get(5).getTitle(),
                                "به ارزش : " + response.getProducts().get(5).getPrice() + " تومان"));


                    } else if (i == 70) {
                        activity.levels.add(new LevelsModel("دوره آموزشی " + response.getProducts().get(6).getTitle(),
                                "به ارزش : " + response.getProducts().get(6).getPrice() + " تومان"));


                    } else if (i == 80) {
                        activity.levels.add(new LevelsModel("دوره آموزشی " + response.getProducts().get(7).getTitle(),
                                "به ارزش : " + response.getProducts().get(7).getPrice() + " تومان"));


                    } else if (i == 90) {
                        activity.levels.add(new LevelsModel("دوره آموزشی " + response.getProducts().get(8).getTitle(),
                                "به ارزش : " + response.getProducts().get(8).getPrice() + " تومان"));


                    } else if (i == 100) {
                        activity.levels.add(new LevelsModel("دوره آموزشی " + response.getProducts().get(9).getTitle(),
                                "به ارزش : " + response.getProducts().get(9).getPrice() + " تومان"));

                    }

                } else {

                    // For example, i = 7 adds a credit row built from getAmount() and the friend
                    // number 7, and every credit row uses the same amount.
                    activity.levels.add(new LevelsModel(response.getAmount() + " تومان اعتبار هدیه", "بابت معرفی دوست " + i));
                }
            }

            // The rows are appended to activity.levels without clearing it first, and the adapter
            // also receives the invited count alongside the full list.
            activity.adapter = new LevelAdapter(activity.levels, activity, response.getInvited());
            activity.recyclerView.setAdapter(activity.adapter);


        } else if (response.getStatus() != 200) {
            // Reports under the "user-referral" key, with "onResponse" appended to the message to
            // tell it apart from reports sent by onError.
            activity.sendReport("user-referral", "" + response.getStatus(), response.getMsg() + "onResponse");
            Toast t = Toast.makeText(activity, "" + response.getMsg() + "", Toast.LENGTH_SHORT);
            t.show();
        }
        // Runs after either status branch, so the dialog closes whether or not the list was built.
        loader.hide();

    }

    @Override
    public void onError(ANError anError) {
        // A network failure reports its error code and message under the same key, then shows the
        // generic connection-failure string instead of a server message.
        activity.sendReport("user-referral", "" + anError.getErrorCode(), "" + anError.getMessage());
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));

        loader.hide();
    }
}
