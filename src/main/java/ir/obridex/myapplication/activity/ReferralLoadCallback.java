/*
 * Builds the referral rewards screen from the parsed referral response. On status 200 it shows the
 * user's first name and invited count. It then generates 100 reward levels into the activity's
 * levels list and attaches a LevelAdapter that also receives the invited count. Non-200 statuses
 * are reported and toasted, network errors get a generic failure toast, and the loading dialog is
 * hidden on every path.
 */
package ir.obridex.myapplication.activity;

import android.widget.TextView;
import android.widget.Toast;

import app.adapter.LevelAdapter;

import com.androidnetworking.interfaces.ParsedRequestListener;

import com.androidnetworking.error.ANError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.LevelsModel;
import ir.obridex.myapplication.model.RefralModel;

class ReferralLoadCallback implements ParsedRequestListener<RefralModel> {
    final RefralActivity activity;
    final LoadingDialog callback;

    ReferralLoadCallback(RefralActivity activity, LoadingDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResponse(RefralModel response) {
        if (response.getStatus() == 200) {
            // The views are looked up on each response rather than cached.
            TextView user = activity.findViewById(R.id.tvName);
            TextView counter = activity.findViewById(R.id.tvCounter);
            user.setText(response.getUser().getFirstName());
            counter.setText("دوستان معرفی شده :" + response.getInvited());
            // every tenth referral unlocks a special reward, the others a credit gift
            for (int i = 0; i < 100; i++) {
                // i runs from 0 to 99 and the level number is i + 1. So exactly ten levels (10,
                // 20, ... 100) take this branch, and the other 90 get a credit entry.
                if ((i + 1) % 10 == 0) {
                    // Levels 10 through 50 give discount codes, rising by 5 percent each step,
                    // from 5 at level 10 to 25 at level 50.
                    if (i + 1 == 10) {
                        activity.levels.add(new LevelsModel("کد تخفیف 5 درصدی",
                                "کد تخفیف : " + "score5"));
                    } else if (i + 1 == 20) {
                        activity.levels.add(new LevelsModel("کد تخفیف 10 درصدی",
                                "کد تخفیف : " + "score10"));
                    } else if (i + 1 == 30) {
                        activity.levels.add(new LevelsModel("کد تخفیف 15 درصدی",
                                "کد تخفیف : " + "score15"));
                    } else if (i + 1 == 40) {
                        activity.levels.add(new LevelsModel("کد تخفیف 20 درصدی",
                                "کد تخفیف : " + "score20"));
                    } else if (i + 1 == 50) {
                        activity.levels.add(new LevelsModel("کد تخفیف 25 درصدی",
                                "کد تخفیف : " + "score25"));
                    } else if (i + 1 == 60) {
                        // Levels 60 to 90 read products 0 to 3 in order: level 60 uses product 0
                        // and level 90 uses product 3. The response must therefore carry at least
                        // four products, or get throws.
                        activity.levels.add(new LevelsModel("دوره آموزشی " + ((RefralModel.ProductsItem) response.getProducts().get(0)).getTitle(),
                                "به ارزش : " + ((RefralModel.ProductsItem) response.getProducts().get(0)).getPrice() + " تومان"));
                    } else if (i + 1 == 70) {
                        activity.levels.add(new LevelsModel("دوره آموزشی " + ((RefralModel.ProductsItem) response.getProducts().get(1)).getTitle(),
                                "به ارزش : " + ((RefralModel.ProductsItem) response.getProducts().get(1)).getPrice() + " تومان"));
                    } else if (i + 1 == 80) {
                        activity.levels.add(new LevelsModel("دوره آموزشی " + ((RefralModel.ProductsItem) response.getProducts().get(2)).getTitle(),
                                "به ارزش : " + ((RefralModel.ProductsItem) response.getProducts().get(2)).getPrice() + " تومان"));
                    } else if (i + 1 == 90) {
                        activity.levels.add(new LevelsModel("دوره آموزشی " + ((RefralModel.ProductsItem) response.getProducts().get(3)).getTitle(),
                                "به ارزش : " + ((RefralModel.ProductsItem) response.getProducts().get(3)).getPrice() + " تومان"));
                    } else if (i + 1 == 100) {
                        // Level 100 has a fixed title and value, not taken from the response.
                        activity.levels.add(new LevelsModel("پکیج آموزشی طبیب شو",
                                "به ارزش 1,500,000 تومان"));
                    }
                    // Skipping the credit entry below means each tenth level gets only its special
                    // reward.
                    continue;
                }
                // Every ordinary level shows the response's credit amount and its own friend
                // number; for example, i = 0 yields the entry for friend 1.
                activity.levels.add(new LevelsModel(response.getAmount() + " تومان اعتبار هدیه",
                        "بابت معرفی دوست " + (i + 1)));
            }
            // levels is appended to, not cleared, so a second successful response would add
            // another 100 entries.
            activity.adapter = new LevelAdapter(activity.levels, activity,response.getInvited());
            activity.recyclerView.setAdapter(activity.adapter);
        } else {
            // Non-200 statuses are reported under "user-referral" and the server message is
            // toasted, with no levels built.
            activity.sendReport("user-referral", "" + response.getStatus(), response.getMsg() + "onResponse");
            Toast.makeText(activity, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
        }
        callback.hide();
    }

    @Override
    public void onError(ANError anError) {
        activity.sendReport("user-referral", "" + anError.getErrorCode(), "" + anError.getMessage());
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        callback.hide();
    }
}
