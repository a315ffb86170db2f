/*
 * One dialog lists either doctors or gift products in a vertical list, and the exact class of the
 * host activity decides which. For a ReservationTimeActivity host it copies that activity's static
 * doctors list into new beans for a DoctorAdapter. Any other host gets the non-excluded entries of
 * FinalOrderActivity's static giftProducts list in a CompetitionAdapter, under the text stored by
 * setDescription. onResume then widens the dialog window to the full screen width.
 */
package ir.obridex.myapplication.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CompetitionAdapter;
import app.adapter.DoctorAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.activity.FinalOrderActivity;
import ir.obridex.myapplication.activity.ReservationTimeActivity;
import ir.obridex.myapplication.model.GetDoctorModel;
import ir.obridex.myapplication.model.MatchModel;

import java.util.ArrayList;

public class MyCustomDialogFragment extends DialogFragment {
    private RecyclerView recyclerView;
    private TextView titleView, descriptionView;
    /**
     * Read only in the gift branch of onCreateView, so setDescription must run before the dialog's
     * view is created or the description view gets null text.
     */
    private String description;
    private CompetitionAdapter competitionAdapter;
    private DoctorAdapter doctorAdapter;


    /**
     * Only description is stored; callers must invoke this before showing the dialog, because
     * onCreateView reads the field once.
     */
    public void setDescription(String title, String description) {
        this.description = description;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_custom_dialog, container, false);

        titleView = view.findViewById(R.id.txtTitleDialog);
        descriptionView = view.findViewById(R.id.txtDescriptionDialog);
        recyclerView = view.findViewById(R.id.rv_doctors);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.scheduleLayoutAnimation();
        // The classes are compared with ==, not instanceof, so a subclass of
        // ReservationTimeActivity falls into the gift branch. getActivity() is non-null only while
        // the fragment is attached.
        if (getActivity().getClass() == ReservationTimeActivity.class) {
            titleView.setText("انتخاب طبیب");
            descriptionView.setText("طبیب مورد نظر خود را انتخاب کنید.");

            ArrayList<GetDoctorModel.DoctorsBean> doctors = new ArrayList<>();
            // Each doctor's id, name, education, description, visit cost and image go into a new
            // DoctorsBean with null as the last argument, so the adapter holds its own list rather
            // than the static one.
            for (int i = 0; i < ReservationTimeActivity.doctors.size(); i++) {
                doctors.add(new GetDoctorModel.DoctorsBean(ReservationTimeActivity.doctors.get(i).getId(),
                        ReservationTimeActivity.doctors.get(i).getName(),
                        ReservationTimeActivity.doctors.get(i).getEducation(),
                        ReservationTimeActivity.doctors.get(i).getDescription(),
                        ReservationTimeActivity.doctors.get(i).getVisitCost(),
                        ReservationTimeActivity.doctors.get(i).getDoctorImage(),
                        null));
            }

            doctorAdapter = new DoctorAdapter(doctors, getActivity());
            recyclerView.setAdapter(doctorAdapter);
        } else {
            titleView.setText("هدیه");
            descriptionView.setText(description);

            ArrayList<MatchModel.CompetitionsBean> competitionSelects = new ArrayList<>();
            for (int i = 0; i < FinalOrderActivity.giftProducts.size(); i++) {
                // Gifts whose type equals this label are skipped. getType() must not return null,
                // or equals throws a NullPointerException.
                if (!FinalOrderActivity.giftProducts.get(i).getType().equals("گردونه شانس")) {
                    // The product id arrives as a string and goes through Integer.parseInt, so a
                    // non-numeric id throws NumberFormatException and the dialog's view is never
                    // built. getType() fills three constructor slots.
                    competitionSelects.add(new MatchModel.CompetitionsBean(
                            Integer.parseInt(FinalOrderActivity.giftProducts.get(i).getProductId()),
                            FinalOrderActivity.giftProducts.get(i).getTitle(),
                            FinalOrderActivity.giftProducts.get(i).getType(),
                            FinalOrderActivity.giftProducts.get(i).getType(),
                            FinalOrderActivity.giftProducts.get(i).getType(),
                            null,
                            FinalOrderActivity.giftProducts.get(i).getMainImage(),
                            null));
                }
            }

            competitionAdapter = new CompetitionAdapter(competitionSelects, getActivity(), false, getActivity());
            recyclerView.setAdapter(competitionAdapter);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Get existing layout params for the window
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Assign window width to fill the parent
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // With WRAP_CONTENT height, the dialog grows with the list instead of filling the screen
        // vertically.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Writing the params back is the step that applies the width and height. This runs in
        // onResume because the dialog window exists by then.
        getDialog().getWindow().setAttributes(params);
    }
}
