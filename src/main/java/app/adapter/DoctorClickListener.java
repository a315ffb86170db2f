/*
 * Decides what tapping a doctor card does, based on which activity hosts the list.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import ir.obridex.myapplication.activity.GetDoctorActivity;
import ir.obridex.myapplication.activity.ProfileActivity;
import ir.obridex.myapplication.activity.ReservationTimeActivity;
import ir.obridex.myapplication.model.GetDoctorModel;

class DoctorClickListener implements View.OnClickListener {
    final DoctorAdapter adapter;
    final GetDoctorModel.DoctorsBean doctor;

    DoctorClickListener(DoctorAdapter adapter, GetDoctorModel.DoctorsBean doctor) {
        this.adapter = adapter;
        this.doctor = doctor;
    }

    @Override
    public void onClick(View view) {
        // The exact class is compared, so a subclass of GetDoctorActivity would take the selection
        // branch.
        if (adapter.activity.getClass() == GetDoctorActivity.class) {
            // In GetDoctorActivity
            GetDoctorActivity.items = doctor.getCProp();
            Intent intent = new Intent(adapter.activity, ProfileActivity.class);
            intent.putExtra("ProfileId", doctor.getId());
            intent.putExtra("ProfileType","doctor");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.activity.startActivity(intent);
        } else {
            // Any other host acts as a picker: the doctor's id, name and speciality are stored in
            // static fields of ReservationTimeActivity, then onBackPressed leaves the current
            // screen.
            ReservationTimeActivity.selectedDoctorId = doctor.getId();
            ReservationTimeActivity.selectedDoctorName = doctor.getName();
            ReservationTimeActivity.selectedShift = doctor.getSpeciality();
            adapter.activity.onBackPressed();
        }
    }
}
