// Part of the backend stand-in (see AppServer): the course "163" with its lessons, the certificate types and the
// course exams of catalogue.json; the purchases (unpaid until the bank confirms them), the lessons each student
// passed and the exams they sent, graded against the catalogue.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public class LearningEndpoints {

    static final String COURSE = "163";

    /** A purchase of the course ("course", with or without a certificate) or of an exam's paper certificate. */
    public static class Order {
        public final String kind, mobile, learningId, licenseId, url;
        public final long price;
        public boolean paid;

        Order(String kind, String mobile, String learningId, String licenseId, long price, String url) {
            this.kind = kind;
            this.mobile = mobile;
            this.learningId = learningId;
            this.licenseId = licenseId;
            this.price = price;
            this.url = url;
        }
    }

    /** An exam a student sent: graded, or waiting for a teacher when it has written answers. */
    public static class Exam {
        public final String mobile, learningId, title, answers, grade, status;
        final String time = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date());

        Exam(String mobile, String learningId, String title, String answers, String grade, String status) {
            this.mobile = mobile;
            this.learningId = learningId;
            this.title = title;
            this.answers = answers;
            this.grade = grade;
            this.status = status;
        }
    }

    public final List<Order> orders = new ArrayList<>();
    public final List<Exam> exams = new ArrayList<>();
    final Map<String, Set<String>> passedLessons = new HashMap<>();
    private AppServer server;

    /** The bank's confirmation of the payment behind this gateway URL. */
    void paid(String url) {
        for (Order order : orders) if (order.url.equals(url)) order.paid = true;
    }

    boolean bought(AppServer.User user) {
        for (Order order : orders) {
            if (order.paid && order.kind.equals("course") && order.mobile.equals(user.mobile)) return true;
        }
        return false;
    }

    Map<String, Object> course() {
        return (Map<String, Object>) server.catalogue().get("tabib_course");
    }

    private Map<String, Object> license(String id) {
        for (Map<String, Object> license : (List<Map<String, Object>>) server.catalogue().get("licenses")) {
            if (license.get("id").equals(id)) return license;
        }
        return null;
    }

    /** The course price after the discount code (the course's own, or the discounts page's course code), or null for a code that is not known. */
    private Long price(String code) {
        long price = Long.parseLong((String) course().get("price"));
        if (code == null || code.isEmpty()) return price;
        Number percent = (Number) ((Map<String, Object>) course().get("codes")).get(code.trim().toUpperCase());
        if (percent == null) percent = ProfileEndpoints.percent(server, "learning", code.trim());
        return percent == null ? null : price * (100 - percent.intValue()) / 100;
    }

    private Map<String, Object> gateway(String kind, AppServer.User user, String learningId, String licenseId, long price) {
        Order order = new Order(kind, user.mobile, learningId, licenseId, price, "https://bank.example/pay?invoice=" + (5001 + orders.size()));
        orders.add(order);
        Map<String, Object> json = AppServer.answer(200, "");
        json.put("price", String.valueOf(price));
        json.put("url", order.url);
        return json;
    }

    void register(AppServer server) {
        this.server = server;
        AppServer.Endpoint lessons = (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            String code = form.get("code");
            Long price = price(code);
            Map<String, Object> json = AppServer.answer(200, code == null || code.isEmpty() ? "" : price == null ? "کد تخفیف نامعتبر است" : "کد تخفیف اعمال شد");
            boolean bought = user != null && bought(user);
            Set<String> passed = user == null ? new HashSet<>() : passedLessons.getOrDefault(user.mobile, new HashSet<>());
            // the student works on the lowest level with a lesson not passed yet
            int level = 3;
            List<List<Map<String, Object>>> levels = new ArrayList<>();
            for (int i = 0; i < 3; i++) levels.add(new ArrayList<>());
            for (Map<String, Object> lesson : (List<Map<String, Object>>) course().get("lessons")) {
                if (!passed.contains(lesson.get("id"))) level = Math.min(level, Integer.parseInt((String) lesson.get("level")));
            }
            for (Map<String, Object> lesson : (List<Map<String, Object>>) course().get("lessons")) {
                int lessonLevel = Integer.parseInt((String) lesson.get("level"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", lesson.get("id"));
                item.put("learning_id", COURSE);
                item.put("level", lesson.get("level"));
                item.put("pass_order", String.valueOf(levels.get(lessonLevel - 1).size() + 1));
                item.put("lesson_name", lesson.get("lesson_name"));
                item.put("lesson_image", lesson.get("lesson_image"));
                item.put("passed", passed.contains(lesson.get("id")) ? "1" : "0");
                item.put("can_see", bought && lessonLevel <= level ? "1" : "0");
                levels.get(lessonLevel - 1).add(item);
            }
            json.put("price", String.valueOf(price == null ? price("") : price));
            json.put("level_passed", String.valueOf(level));
            json.put("buy", bought ? 1 : 0);
            json.put("final_exam", passed.size() == ((List<?>) course().get("lessons")).size() ? "1" : "0");
            json.put("video", course().get("video"));
            json.put("image", course().get("image"));
            json.put("description", course().get("description"));
            for (int i = 0; i < 3; i++) json.put("lesson_" + (i + 1), levels.get(i));
            json.put("license_example", course().get("license_example"));
            return json;
        };
        server.on("app.example/api/get-tabib-lessons", lessons);
        server.on("backend.example/api/get-tabib-lessons", lessons);
        // the course page sends the chosen certificate and the discount code; the intro page neither
        AppServer.Endpoint buy = (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, "ابتدا وارد شوید");
            if (bought(user)) return AppServer.answer(400, "شما دانشجوی این دوره هستید");
            Map<String, Object> license = license(form.get("license_id"));
            if (form.containsKey("license_id") && license == null) return AppServer.answer(400, "مدرک انتخاب نشده است");
            Long price = price(form.get("code"));
            long total = (price == null ? price("") : price) + (license == null ? 0 : Long.parseLong((String) license.get("price")));
            return gateway("course", user, COURSE, license == null ? null : form.get("license_id"), total);
        };
        server.on("app.example/api/buy-tabib-course", buy);
        server.on("backend.example/api/buy-tabib-course", buy);
        server.on("app.example/api/get-license-list", (form, headers) -> {
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("licenses", server.catalogue().get("licenses"));
            return json;
        });
        server.on("app.example/api/request-paper-license", (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, "ابتدا وارد شوید");
            Map<String, Object> license = license(form.get("license_id"));
            if (license == null) return AppServer.answer(400, "مدرک انتخاب نشده است");
            for (Exam exam : exams) {
                if (exam.mobile.equals(user.mobile) && exam.learningId.equals(form.get("learning_id")) && exam.status.equals("قبول")) {
                    return gateway("certificate", user, exam.learningId, (String) license.get("id"), Long.parseLong((String) license.get("price")));
                }
            }
            return AppServer.answer(400, "برای این آزمون گواهینامه ای صادر نشده است");
        });
        server.on("app.example/api/get-user-exams", (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, "ابتدا وارد شوید");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Exam exam : exams) {
                if (!exam.mobile.equals(user.mobile)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("learning_id", exam.learningId);
                item.put("answer_time", exam.time);
                item.put("grade", exam.grade);
                item.put("status", exam.status);
                item.put("license_link", exam.status.equals("قبول") ? "/upload/license/" + exam.learningId + "-" + user.mobile + ".pdf" : "");
                item.put("learning_title", exam.title);
                list.add(0, item);
            }
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("exams", list);
            return json;
        });
        server.on("api-host.example/api/get-learning-questions", (form, headers) -> {
            if (server.byToken(form.getOrDefault("token", "")) == null) return AppServer.answer(401, "ابتدا وارد شوید");
            Map<String, Object> exam = (Map<String, Object>) ((Map<String, Object>) server.catalogue().get("learning_exams")).get(form.get("learning_id"));
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("questions", exam == null ? new ArrayList<>() : questions((List<Map<String, Object>>) exam.get("questions")));
            return json;
        });
        server.on("api-host.example/api/answer-learning-questions", (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, "ابتدا وارد شوید");
            if (sent(user, form.get("learning_id"), form.getOrDefault("answer", "")) == null) return AppServer.answer(404, "آزمونی برای این دوره نیست");
            return AppServer.answer(200, "پاسخ های شما ثبت شد");
        });
    }

    /** Grades and keeps the answers a student sent to a course exam; null when the course has no exam. */
    public Exam sent(AppServer.User user, String learningId, String answer) {
        Map<String, Object> exam = (Map<String, Object>) ((Map<String, Object>) server.catalogue().get("learning_exams")).get(learningId);
        if (exam == null) return null;
        Exam graded = grade(user, learningId, (String) exam.get("title"), (List<Map<String, Object>>) exam.get("questions"), answer);
        exams.add(graded);
        return graded;
    }

    /** A lesson's quiz, or with id "0" the final exam (every lesson's question, once all are passed); null when closed. */
    List<Map<String, Object>> quiz(AppServer.User user, String id) {
        List<Map<String, Object>> lessons = (List<Map<String, Object>>) course().get("lessons"), questions = new ArrayList<>();
        if (!bought(user) || id.equals("0") && passedLessons.getOrDefault(user.mobile, new HashSet<>()).size() < lessons.size()) return null;
        for (Map<String, Object> lesson : lessons) {
            if (id.equals("0") || lesson.get("id").equals(id)) questions.add((Map<String, Object>) lesson.get("question"));
        }
        return questions.isEmpty() ? null : questions;
    }

    /** A lesson answered all right is passed; the final exam is kept with the student's exams. */
    String answered(AppServer.User user, String id, String answer) {
        Exam graded = grade(user, COURSE, "طبیب شو", quiz(user, id), answer);
        if (id.equals("0")) {
            exams.add(graded);
            return "پاسخ های شما ثبت شد";
        }
        if (!graded.grade.equals("20")) return "پاسخ درست نبود، درس را دوباره ببینید";
        passedLessons.computeIfAbsent(user.mobile, mobile -> new HashSet<>()).add(id);
        return "درس با موفقیت پاس شد";
    }

    /** The questions as the app gets them: without their answers. */
    static List<Map<String, Object>> questions(List<Map<String, Object>> questions) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> question : questions) {
            Map<String, Object> item = new LinkedHashMap<>(question);
            item.remove("answer");
            list.add(item);
        }
        return list;
    }

    /** Grades the answers (joined with "___") out of 20; written answers wait for a teacher. */
    static Exam grade(AppServer.User user, String learningId, String title, List<Map<String, Object>> questions, String answer) {
        String[] answers = answer.split("___");
        int right = 0, choices = 0;
        boolean written = false;
        for (int i = 0; i < questions.size(); i++) {
            String given = i < answers.length ? answers[i].trim() : "";
            if (((List<?>) questions.get(i).get("options")).isEmpty()) {
                written |= !given.isEmpty() && !given.equals("بدون پاسخ");
            } else {
                choices++;
                if (given.equals(questions.get(i).get("answer"))) right++;
            }
        }
        int grade = choices == 0 ? 0 : right * 20 / choices;
        if (written) return new Exam(user.mobile, learningId, title, answer, "", "منتظر اعلام نمره");
        return new Exam(user.mobile, learningId, title, answer, String.valueOf(grade), grade >= 10 ? "قبول" : "مردود");
    }
}
