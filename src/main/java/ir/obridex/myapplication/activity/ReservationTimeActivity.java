/*
 * Phone-visit booking flow. onCreate hides the doctor and shift cards and loads the available
 * days; loadDoctorsByDay fetches doctors for a day, loadShifts fetches a doctor's morning and
 * afternoon shifts, and onReservation matches selectedTime to a loaded shift and posts its id to
 * the reserve endpoint. Each step is an AndroidNetworking form POST whose result goes to its own
 * listener along with the dialog it showed. The static doctor list and selected doctor id and name
 * are shared across instances, and onReservation can only succeed once shifts holds data and
 * selectedTime equals one of its start times.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.google.gson.annotations.SerializedName;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.customView.chipcloud.ChipCloud;
import ir.obridex.myapplication.customView.chipcloud.FlowLayout;
import ir.obridex.myapplication.fragment.MyCustomDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ReservationTimeActivity extends DownloadActivity {


    /**
     * Static, so these outlive a single instance and are visible to other classes; onBackPressed
     * reads selectedDoctorId and selectedDoctorName.
     */
    public static List<DoctorsResponse.DoctorsItem> doctors = new ArrayList<>();
    public static String selectedDoctorId;

    public static String selectedDoctorName;
    /**
     * Distinct from the local selectedShift in onReservation, which shadows this field there.
     */
    public static String selectedShift;
    private ChipCloud dayChips;
    ChipCloud morningChips, afternoonChips;
    private TextView doctorText;
    private TextView selectDoctorText;
    private CardView doctorCard;
    CardView shiftCard;
    /**
     * Searched by findSelectedShift; while it is null no shift can be found and onReservation only
     * shows its toast.
     */
    List<ShiftsResponse.ShiftsItem> shifts;
    /**
     * Set by showCustomDialog; onBackPressed treats a non-null value as a sign that the picker
     * dialog was shown.
     */
    DialogFragment dialog;
    /**
     * Recorded by loadDoctorsByDay and reused by onBackPressed when reloading shifts.
     */
    private String selectedDay;
    /**
     * Endpoint paths such as api/get-visit-shifts are appended without a separator, so this prefix
     * must end with a slash.
     */
    private String baseUrl = "https://clinic-api.example/";
    /**
     * Compared with each shift's startTime; the empty default matches only a shift whose start
     * time is also empty.
     */
    String selectedTime = "";
    List<String> days = new ArrayList<>();


    @Override
    public void onBackPressed() {
        // With a dialog shown and a doctor id set, the doctor's shifts for selectedDay are
        // reloaded and the doctor name replaces the prompt. dialog is not reset here, so later
        // back presses repeat this. super.onBackPressed() runs in every case, popping the dialog's
        // back-stack entry if there is one, or else leaving the screen.
        if (dialog != null)
            if (selectedDoctorId != null && !selectedDoctorId.equals("")) {
                loadShifts(selectedDoctorId, selectedDay);
                selectDoctorText.setVisibility(View.GONE);
                doctorText.setVisibility(View.VISIBLE);
                doctorText.setText("" + selectedDoctorName);
                showCard(doctorCard);

            }
        super.onBackPressed();

    }

    public void onCloseActivity(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_time);

        // initViews ends by calling loadTimes, so the day request goes out as soon as the layout
        // is set.
        initViews();
    }

    public void onReservation(View view) {
        // A null result (no shifts loaded, or none whose start time equals selectedTime) shows a
        // toast instead of sending anything.
        ShiftsResponse.ShiftsItem selectedShift = findSelectedShift();
        String shiftId;
        if (selectedShift != null) {
            shiftId = selectedShift.getId();
            reserveShift(shiftId);
        } else
            Toast.makeText(this, "لطفا پزشک و زمان تماس را انتخاب کنید!", Toast.LENGTH_LONG).show();
    }

    private void initViews() {
        doctorCard = findViewById(R.id.cardViewDoctor);
        shiftCard = findViewById(R.id.cardViewShift);

        // Both cards start hidden; showDoctorName and onBackPressed reveal the doctor card later.
        hideCard(doctorCard);
        hideCard(shiftCard);

        doctorText = findViewById(R.id.textViewDoctor);
        selectDoctorText = findViewById(R.id.textViewSelectDoctor);

        dayChips = findViewById(R.id.chip_cloud_day_id);
        morningChips = findViewById(R.id.chip_cloud_time_morning_id);
        afternoonChips = findViewById(R.id.chip_cloud_time_afternon_id);

        // Called last, after every view field is assigned, so the chip clouds exist before any
        // response arrives.
        loadTimes();
    }

    /**
     * The customer id goes to OpenUrlDialogCallback, which handles the positive button;
     * cancelable(false) stops back presses and outside taps from dismissing the dialog, so the
     * user must pick a button.
     */
    final void showConfirmDialog(final String customerId) {
        new MaterialDialog.Builder(this)
                .title("اطلاع رسانی")
                .titleGravity(GravityEnum.START)
                .content("پس از اتمام عملیات پرداخت اطلاعات تماس با مشاور به تلفن همراه شما پیامک خواهد شد .")
                .positiveText("پرداخت")
                .negativeText("انصراف")
                .onPositive(new OpenUrlDialogCallback(this, customerId))
                .typeface(MyApplication.font, MyApplication.font)
                .cancelable(false)
                .show();
    }

    public void reserveShift(String shiftId) {
        // Unlike the other requests here it sends the saved token instead of "guest", together
        // with the shift id as visit_id.
        String token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        // Indeterminate dialog (last argument true) that is passed to ReserveShiftListener with
        // the request.
        ProgressDialog progressDialog = ProgressDialog.show(this, "در حال دریافت اطلاعات", "لطفا صبر کنید...", true);

        progressDialog.show();

        ANRequest.PostRequestBuilder Request = AndroidNetworking.post(baseUrl + "api/reserve-shift");
        Request.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        Request.addBodyParameter("token", token);
        Request.addBodyParameter("visit_id", shiftId);
        Request.setPriority(Priority.LOW);
        // The reply is parsed into ShiftsResponse, which also carries url and status alongside the
        // shift lists.
        Request.build().getAsObject(ShiftsResponse.class, new ReserveShiftListener(this, progressDialog));

    }

    public void loadTimes() {
        // Posts as guest to a fully spelled-out URL rather than baseUrl, and passes the parsed
        // TimesModel and the loading dialog to TimesLoadListener.
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        String url = "https://clinic-api.example/api/get-time";
        ANRequest.PostRequestBuilder Request = AndroidNetworking.post(url);
        Request.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        Request.addBodyParameter("token", "guest");
        Request.setPriority(Priority.LOW);
        Request.build().getAsObject(TimesModel.class, new TimesLoadListener(this, loadingDialog));
    }

    public void loadDoctorsByDay(String _day) {
        // The day is stored first so onBackPressed can later request shifts for the same day.
        selectedDay = _day;
        ProgressDialog progressDialog = ProgressDialog.show(this, "در حال دریافت اطلاعات", "لطفا صبر کنید...", true);

        progressDialog.show();


        ANRequest.PostRequestBuilder Request = AndroidNetworking.post(baseUrl + "api/get-doctors-by-day");
        Request.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        Request.addBodyParameter("token", "guest");
        Request.addBodyParameter("day", _day);
        Request.setPriority(Priority.LOW);
        // The day also goes to DoctorsByDayListener along with the progress dialog.
        Request.build().getAsObject(DoctorsResponse.class, new DoctorsByDayListener(this, _day, progressDialog));

    }

    /**
     * Rebuilds the day chip cloud from items as right-aligned, single-select chips;
     * ReservationTimeChipListener receives the activity so taps can act on it.
     */
    void showDayChips(String[] items) {
        ChipCloud.Builder builder = new ChipCloud.Builder();
        builder.chipCloud(dayChips);
        builder.gravity(FlowLayout.Gravity.RIGHT);
        builder.labels(items);
        builder.mode(ChipCloud.Mode.SINGLE);
        builder.chipListener(new ReservationTimeChipListener(this));
        builder.build();


    }

    final void showCard(CardView cardView) {
        cardView.setVisibility(View.VISIBLE);
    }

    /**
     * Linear scan returning the first shift whose startTime equals selectedTime, so with duplicate
     * times the earlier entry wins; startTime is dereferenced, so each loaded shift needs one.
     */
    private ShiftsResponse.ShiftsItem findSelectedShift() {
        if (shifts != null) {
            for (ShiftsResponse.ShiftsItem shift : shifts) {
                if (shift.startTime.equals(selectedTime))
                    return shift;
            }
        }
        return null;
    }

    /**
     * An empty title hides the doctor card, any other shows it; in both cases the shift card is
     * hidden, the title goes into the prompt text, the doctor text is hidden and both time chip
     * clouds are emptied, so earlier times are cleared.
     */
    final void showDoctorName(String title) {
        if (title.equals(""))
            hideCard(doctorCard);
        else
            showCard(doctorCard);
        hideCard(shiftCard);
        selectDoctorText.setVisibility(View.VISIBLE);
        selectDoctorText.setText(title);
        doctorText.setVisibility(View.GONE);
        resetChips();
    }

    /**
     * Any fragment already tagged "dialog" is removed in the same transaction before a new
     * MyCustomDialogFragment is shown, so only one is attached; addToBackStack lets Back remove it
     * and triggers the logic in onBackPressed.
     */
    public void showCustomDialog(List<String> data, List<String> morningData, String title) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        dialog = new MyCustomDialogFragment();
        dialog.show(ft, "dialog");
    }

    public class DoctorsResponse {

        @SerializedName("msg")
        String message;
        @SerializedName("doctors")
        private List<DoctorsItem> doctors;
        @SerializedName("status")
        private int status;

        @Override
        public String toString() {
            return
                    "DoctorsResponse{" +
                            "msg = '" + message + '\'' +
                            ",doctors = '" + doctors + '\'' +
                            ",status = '" + status + '\'' +
                            "}";
        }

        public List<DoctorsItem> getDoctors() {
            return doctors;
        }

        /**
         * One doctor entry with every field kept as the received String, visit_cost included;
         * toString leaves out cost, image and phone.
         */
        public class DoctorsItem {

            @SerializedName("education")
            private String education;
            @SerializedName("name")
            private String name;
            @SerializedName("description")
            private String description;
            @SerializedName("id")
            private String id;
            @SerializedName("visit_cost")
            private String visitCost;
            @SerializedName("doctor_image")
            private String doctorImage;
            @SerializedName("visit_phone")
            private String visitPhone;

            public String getDescription() {
                return description;
            }

            public String getDoctorImage() {
                return doctorImage;
            }

            public String getEducation() {
                return education;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getVisitCost() {
                return visitCost;
            }

            public String getVisitPhone() {
                return visitPhone;
            }

            @Override
            public String toString() {
                return
                        "DoctorsItem{" +
                                "education = '" + education + '\'' +
                                ",name = '" + name + '\'' +
                                ",description = '" + description + '\'' +
                                ",id = '" + id + '\'' +
                                "}";
            }
        }
    }

    /**
     * Rebuilds both time clouds with an empty label array, clearing shown times while keeping
     * single-select mode and separate listeners for morning and afternoon.
     */
    final void resetChips() {
        ChipCloud.Builder morningBuilder = new ChipCloud.Builder();
        morningBuilder.chipCloud(morningChips);
        morningBuilder.gravity(FlowLayout.Gravity.RIGHT);
        morningBuilder.labels(new String[0]);
        morningBuilder.mode(ChipCloud.Mode.SINGLE);
        morningBuilder.chipListener(new ReservationChipListener(this));
        morningBuilder.build();
        ChipCloud.Builder afternoonBuilder = new ChipCloud.Builder();
        afternoonBuilder.chipCloud(afternoonChips);
        afternoonBuilder.gravity(FlowLayout.Gravity.RIGHT);
        afternoonBuilder.labels(new String[0]);
        afternoonBuilder.mode(ChipCloud.Mode.SINGLE);
        afternoonBuilder.chipListener(new ReservationChipListener2(this));
        afternoonBuilder.build();
    }

    /**
     * Posts day and doctor_id as guest; the reply goes to ReservationShiftsListener together with
     * the loading dialog.
     */
    public void loadShifts(String doctorId, String day) {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        ANRequest.PostRequestBuilder Request = AndroidNetworking.post(baseUrl + "api/get-visit-shifts");
        Request.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        Request.addBodyParameter("token", "guest");
        Request.addBodyParameter("day", day);
        Request.addBodyParameter("doctor_id", doctorId);
        Request.setPriority(Priority.LOW);
        Request.build().getAsObject(ShiftsResponse.class, new ReservationShiftsListener(this, loadingDialog));

    }

    /**
     * Parsed from both the shift-list and the reservation replies, so it holds morning and
     * afternoon lists alongside msg, url and status.
     */
    public class ShiftsResponse {

        @SerializedName("msg")
        String message;
        @SerializedName("url")
        private String url;
        @SerializedName("afternoon_shifts")
        private List<ShiftsItem> afternoonShifts;
        @SerializedName("morning_shifts")
        private List<ShiftsItem> morningShifts;
        @SerializedName("status")
        private int status;

        public List<ShiftsItem> getMorningShifts() {
            return morningShifts;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            return
                    "ShiftsResponse{" +
                            "msg = '" + message + '\'' +
                            ",afternoon_shifts = '" + afternoonShifts + '\'' +
                            ",morning_shifts = '" + morningShifts + '\'' +
                            ",status = '" + status + '\'' +
                            "}";
        }

        public List<ShiftsItem> getAfternoonShifts() {
            return afternoonShifts;
        }

        /**
         * startTime is package-visible because findSelectedShift compares it directly; id, not
         * shift_id, is what onReservation sends as visit_id.
         */
        public class ShiftsItem {

            @SerializedName("is_reserved")
            private String isReserved;
            @SerializedName("start_time")
            String startTime;
            @SerializedName("shift_id")
            private String shiftId;
            @SerializedName("end_time")
            private String endTime;
            @SerializedName("reserved_by")
            private String reservedBy;
            @SerializedName("id")
            private String id;

            @Override
            public String toString() {
                return
                        "ShiftsItem{" +
                                "is_reserved = '" + isReserved + '\'' +
                                ",start_time = '" + startTime + '\'' +
                                ",shift_id = '" + shiftId + '\'' +
                                ",end_time = '" + endTime + '\'' +
                                ",reserved_by = '" + reservedBy + '\'' +
                                ",id = '" + id + '\'' +
                                "}";
            }

            public String getId() {
                return id;
            }
        }
    }


    /**
     * GONE rather than INVISIBLE, so a hidden card takes no layout space.
     */
    private void hideCard(CardView cardView) {
        cardView.setVisibility(View.GONE);
    }
}
