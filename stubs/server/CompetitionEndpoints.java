// Part of the backend stand-in (see AppServer): the competitions of catalogue.json (their dates counted in days from
// today, so some run and some have ended), the answers users send to them, their announced winners, the quiz game's
// questions in turn, and the course quizzes (is_tabib) the same quiz screen takes, which LearningEndpoints grades.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("unchecked")
public class CompetitionEndpoints {

    /** One user's answers to a competition, with how many were right. */
    public static class Entry {
        public final String mobile, answers;
        public final int right;

        Entry(String mobile, String answers, int right) {
            this.mobile = mobile;
            this.answers = answers;
            this.right = right;
        }
    }

    public final Map<Integer, List<Entry>> entries = new HashMap<>();
    final Map<String, Integer> gameTurns = new HashMap<>();

    private static String day(Map<String, Object> competition, String key) {
        long days = ((Number) competition.get(key)).longValue();
        return new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days)));
    }

    private static boolean ended(Map<String, Object> competition) {
        return ((Number) competition.get("end")).intValue() < 0;
    }

    private boolean entered(AppServer.User user, int id) {
        for (Entry entry : entries.getOrDefault(id, new ArrayList<>())) if (user != null && entry.mobile.equals(user.mobile)) return true;
        return false;
    }

    void register(AppServer server, LearningEndpoints learning) {
        List<Map<String, Object>> competitions = (List<Map<String, Object>>) server.catalogue().get("competitions");
        for (boolean over : new boolean[]{false, true}) {
            server.on("health-app.example/api/" + (over ? "ended-competition-list" : "get-competition-list"), (form, headers) -> {
                AppServer.User user = server.byToken(form.getOrDefault("token", ""));
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> competition : competitions) {
                    if (ended(competition) != over) continue;
                    Map<String, Object> item = new LinkedHashMap<>();
                    int id = ((Number) competition.get("id")).intValue();
                    item.put("id", id);
                    item.put("title", competition.get("title"));
                    item.put("start_time", day(competition, "start"));
                    item.put("end_time", day(competition, "end"));
                    for (String key : new String[]{"description", "filename", "quiz_answer", "awards"}) item.put(key, competition.get(key));
                    item.put("participate", entered(user, id) ? "1" : "0");
                    list.add(item);
                }
                Map<String, Object> json = AppServer.answer(200, "");
                json.put("competitions", list);
                return json;
            });
        }
        // the quiz screen takes a competition, or with is_tabib a lesson of the course ("0": its final exam)
        for (boolean answering : new boolean[]{false, true}) {
            server.on("health-app.example/api/" + (answering ? "answer-competition-questions" : "get-competition-questions"), (form, headers) -> {
                AppServer.User user = server.byToken(form.getOrDefault("token", ""));
                if (user == null) return AppServer.answer(401, "ابتدا وارد شوید");
                String id = form.getOrDefault("competition_id", "");
                List<Map<String, Object>> questions = null;
                if ("true".equals(form.get("is_tabib"))) {
                    questions = learning.quiz(user, id);
                    if (questions == null) return AppServer.answer(403, "این آزمون برای شما باز نیست");
                    if (answering) return AppServer.answer(200, learning.answered(user, id, form.getOrDefault("answer", "")));
                } else {
                    for (Map<String, Object> competition : competitions) {
                        if (!String.valueOf(((Number) competition.get("id")).intValue()).equals(id)) continue;
                        if (ended(competition)) return AppServer.answer(400, "این مسابقه به پایان رسیده است");
                        if (entered(user, Integer.parseInt(id))) return AppServer.answer(400, "شما در این مسابقه شرکت کرده اید");
                        questions = (List<Map<String, Object>>) competition.get("questions");
                    }
                    if (questions == null) return AppServer.answer(404, "مسابقه پیدا نشد");
                    if (answering) {
                        String[] given = form.getOrDefault("answer", "").split("___");
                        int right = 0;
                        for (int i = 0; i < questions.size() && i < given.length; i++) if (given[i].trim().equals(questions.get(i).get("answer"))) right++;
                        entries.computeIfAbsent(Integer.parseInt(id), key -> new ArrayList<>()).add(new Entry(user.mobile, form.get("answer"), right));
                        return AppServer.answer(200, "پاسخ های شما ثبت شد");
                    }
                }
                Map<String, Object> json = AppServer.answer(200, "");
                json.put("questions", LearningEndpoints.questions(questions));
                return json;
            });
        }
        server.on("health-app.example/api/get-winners", (form, headers) -> {
            for (Map<String, Object> competition : competitions) {
                if (!String.valueOf(((Number) competition.get("id")).intValue()).equals(form.get("competition_id"))) continue;
                if (!ended(competition)) return AppServer.answer(202, "برندگان پس از پایان مسابقه اعلام می شوند");
                // the winners in their ranking, their mobile numbers partly hidden
                List<Map<String, Object>> winners = new ArrayList<>();
                for (Map<String, Object> winner : (List<Map<String, Object>>) competition.get("winners")) {
                    Map<String, Object> item = new LinkedHashMap<>(winner);
                    String mobile = (String) winner.get("mobile");
                    item.put("mobile", mobile.substring(0, 4) + "***" + mobile.substring(7));
                    winners.add(item);
                }
                Map<String, Object> json = AppServer.answer(200, "");
                json.put("winners", winners);
                return json;
            }
            return AppServer.answer(404, "مسابقه پیدا نشد");
        });
        // each player gets the game's questions in turn
        server.on("backend.example/api/get-game-questions", (form, headers) -> {
            List<Object> questions = (List<Object>) server.catalogue().get("game_questions");
            int turn = gameTurns.merge(form.getOrDefault("token", ""), 1, Integer::sum) - 1;
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("questions", questions.get(turn % questions.size()));
            return json;
        });
    }
}
