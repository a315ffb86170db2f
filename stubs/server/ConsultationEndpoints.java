// Part of the backend stand-in (see AppServer): the doctors and their visit times (catalogue.json "consultation"),
// phone consultation bookings, hand-photo consultation forms and the diagnosis form. A booking is paid from the
// wallet when its credit covers the cost; otherwise its answer, like a form's, names the bank gateway's page, which
// can't be had here: it stays unpaid unless a test's own call sets it paid.
package server;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConsultationEndpoints {

    public static class Reservation {
        public String id, doctorId, day, date, startTime, endTime, mobile;
        public long price;
        public boolean paid;
    }

    public static class HandForm {
        public int id;
        public String mobile, registerTime, doctorDescription = "";
        public Map<String, String> fields;
        public boolean paid;
    }

    public final List<Reservation> reservations = new ArrayList<>();
    public final List<HandForm> handForms = new ArrayList<>();
    /** The diagnosis form answers each user sent, by mobile. */
    public final Map<String, String> diagnoses = new LinkedHashMap<>();
    private final AppServer server;

    ConsultationEndpoints(AppServer server) {
        this.server = server;
        server.on("clinic-api.example/api/get-time", (form, headers) -> {
            List<Map<String, Object>> days = new ArrayList<>();
            for (Object name : (List<?>) consultation().get("days")) {
                Map<String, Object> day = new LinkedHashMap<>();
                day.put("name", name);
                days.add(day);
            }
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("time_list", days);
            return json;
        });
        server.on("clinic-api.example/api/get-doctors-by-day", (form, headers) -> {
            List<Map<String, Object>> doctors = new ArrayList<>();
            for (Map<String, Object> doctor : doctors()) {
                if (visits(doctor, form.get("day"))) doctors.add(doctor);
            }
            Map<String, Object> json = AppServer.answer(200, doctors.isEmpty() ? "در این روز طبیبی حضور ندارد" : "");
            json.put("doctors", doctors);
            return json;
        });
        server.on("clinic-api.example/api/get-visit-shifts", (form, headers) -> {
            Map<String, Object> doctor = doctor(form.get("doctor_id"));
            if (doctor == null || !visits(doctor, form.get("day"))) return AppServer.answer(400, "این طبیب در این روز نوبت ندارد");
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("url", "");
            List<Map<String, Object>> morning = new ArrayList<>(), afternoon = new ArrayList<>();
            for (Map<String, Object> shift : shifts(doctor, form.get("day"))) {
                (LocalTime.parse((String) shift.get("start_time")).getHour() < 12 ? morning : afternoon).add(shift);
            }
            json.put("morning_shifts", morning);
            json.put("afternoon_shifts", afternoon);
            return json;
        });
        server.on("clinic-api.example/api/reserve-shift", (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, "ابتدا وارد شوید");
            for (Map<String, Object> doctor : doctors()) {
                for (Object day : (List<?>) doctor.get("days")) {
                    for (Map<String, Object> shift : shifts(doctor, String.valueOf(((Number) day).intValue()))) {
                        if (!shift.get("id").equals(form.get("visit_id"))) continue;
                        if ("1".equals(shift.get("is_reserved"))) return AppServer.answer(400, "این زمان قبلا رزرو شده است");
                        Reservation reservation = new Reservation();
                        reservation.id = form.get("visit_id");
                        reservation.doctorId = (String) doctor.get("id");
                        reservation.day = (String) ((List<?>) consultation().get("days")).get(((Number) day).intValue());
                        PersianCalendar date = new PersianCalendar(); // the visit: the next such weekday (0 Saturday)
                        while (date.get(Calendar.DAY_OF_WEEK) != (((Number) day).intValue() + 6) % 7 + 1) date.add(Calendar.DAY_OF_MONTH, 1);
                        reservation.date = String.format("%04d/%02d/%02d", date.getPersianYear(), date.getPersianMonth() + 1, date.getPersianDay());
                        reservation.startTime = (String) shift.get("start_time");
                        reservation.endTime = (String) shift.get("end_time");
                        reservation.mobile = user.mobile;
                        reservation.price = Long.parseLong((String) doctor.get("visit_cost"));
                        reservation.paid = fromWallet(user, reservation.price);
                        synchronized (reservations) {
                            reservations.add(reservation);
                        }
                        Map<String, Object> json = AppServer.answer(200, reservation.paid
                                ? "نوبت شما ثبت و هزینه آن از کیف پول پرداخت شد" : "نوبت شما رزرو شد، برای قطعی شدن آن را پرداخت کنید");
                        json.put("url", reservation.paid ? "" : gateway("visit", reservation.id));
                        return json;
                    }
                }
            }
            return AppServer.answer(400, "این نوبت وجود ندارد");
        });
        server.on("shop.example/api/get-doctors", (form, headers) -> {
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("doctors", doctors());
            return json;
        });
        server.on("clinic.example/api/treat-by-hand-list", (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, "ابتدا وارد شوید");
            List<Map<String, Object>> forms = new ArrayList<>();
            for (HandForm handForm : handForms(user)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", handForm.id);
                item.put("is_paid", handForm.paid ? 1 : 0);
                item.put("doctor_description", handForm.doctorDescription);
                item.put("register_time", handForm.registerTime);
                forms.add(item);
            }
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("forms", forms);
            return json;
        });
        server.on("clinic.example/api/pay-treat-by-hand", (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, "ابتدا وارد شوید");
            for (HandForm handForm : handForms(user)) {
                if (!String.valueOf(handForm.id).equals(form.get("form_id"))) continue;
                if (handForm.paid) return AppServer.answer(400, "این فرم قبلا پرداخت شده است");
                return payment(handForm);
            }
            return AppServer.answer(404, "فرم پیدا نشد");
        });
        server.on("backend.example/api/treat-by-hand", (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, "ابتدا وارد شوید");
            if (!form.containsKey("image_1") || !form.containsKey("image_2")) return AppServer.answer(400, "تصویر کف دست ارسال نشده است");
            HandForm handForm = new HandForm();
            handForm.mobile = user.mobile;
            handForm.registerTime = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date());
            handForm.fields = form;
            synchronized (handForms) {
                handForm.id = handForms.size() + 1;
                handForms.add(handForm);
            }
            return payment(handForm);
        });
        server.on("backend.example/api/get-tashkhis-questions", (form, headers) -> {
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("questions", consultation().get("tashkhis_questions"));
            return json;
        });
        server.on("backend.example/api/answer-tashkhis", (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, "ابتدا وارد شوید");
            diagnoses.put(user.mobile, form.getOrDefault("answer", ""));
            return AppServer.answer(200, "پاسخ های شما ثبت شد");
        });
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> consultation() {
        return (Map<String, Object>) server.catalogue().get("consultation");
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> doctors() {
        return (List<Map<String, Object>>) consultation().get("doctors");
    }

    private Map<String, Object> doctor(String id) {
        for (Map<String, Object> doctor : doctors()) if (doctor.get("id").equals(id)) return doctor;
        return null;
    }

    private static boolean visits(Map<String, Object> doctor, String day) {
        for (Object each : (List<?>) doctor.get("days")) if (String.valueOf(((Number) each).intValue()).equals(day)) return true;
        return false;
    }

    /** The doctor's half-hour visits on that day, each with whether it is booked. */
    private List<Map<String, Object>> shifts(Map<String, Object> doctor, String day) {
        List<Object> times = new ArrayList<>((List<?>) doctor.get("morning"));
        times.addAll((List<?>) doctor.get("afternoon"));
        List<Map<String, Object>> shifts = new ArrayList<>();
        for (int i = 0; i < times.size(); i++) {
            Map<String, Object> shift = new LinkedHashMap<>();
            String id = doctor.get("id") + "-" + day + "-" + (i + 1);
            Reservation reservation = reservation(id);
            shift.put("id", id);
            shift.put("shift_id", String.valueOf(i + 1));
            shift.put("start_time", times.get(i));
            shift.put("end_time", LocalTime.parse((String) times.get(i)).plusMinutes(30).toString());
            shift.put("is_reserved", reservation == null ? "0" : "1");
            shift.put("reserved_by", reservation == null ? "" : reservation.mobile);
            shifts.add(shift);
        }
        return shifts;
    }

    private Reservation reservation(String id) {
        synchronized (reservations) {
            for (Reservation reservation : reservations) if (reservation.id.equals(id)) return reservation;
        }
        return null;
    }

    private List<HandForm> handForms(AppServer.User user) {
        List<HandForm> list = new ArrayList<>();
        synchronized (handForms) {
            for (HandForm handForm : handForms) if (handForm.mobile.equals(user.mobile)) list.add(0, handForm);
        }
        return list;
    }

    private boolean fromWallet(AppServer.User user, long price) {
        synchronized (user) {
            if (user.credit < price) return false;
            user.credit -= price;
            return true;
        }
    }

    /** The hand-photo consultation's fee: its gateway page to pay it (the app opens it in the browser). */
    private Map<String, Object> payment(HandForm handForm) {
        Map<String, Object> json = AppServer.answer(200, "برای ثبت نهایی فرم هزینه مشاوره را پرداخت کنید");
        json.put("price", consultation().get("treat_by_hand_cost"));
        json.put("url", gateway("hand", String.valueOf(handForm.id)));
        return json;
    }

    private static String gateway(String kind, String id) {
        return "https://clinic.example/site/pay?" + kind + "=" + id;
    }
}
