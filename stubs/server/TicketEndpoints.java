// Part of the backend stand-in (see AppServer): each user's support tickets with their messages (a test's own
// call answers one, as support staff would), and the treatment reports users send.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps tickets in memory in one list, synchronizing on it; a ticket's id is its position plus one
 * and its owner is the user's mobile. of() returns a user's tickets newest first, and the list,
 * the lookup by ticket_id and the unread count all go through it. add() stores the user's messages
 * as createdBy "0" and already read, and a new message sets the status back to WAITING. reply()
 * adds an unread "1" message and sets ANSWERED. ticket-detail marks that ticket's messages read
 * before counting, so its unread figure covers only the user's other tickets.
 */
public class TicketEndpoints {

    static final String WAITING = "در انتظار پاسخ", ANSWERED = "پاسخ داده شده";

    public static class Ticket {
        public String id, subject, status, createdAt, owner;
        public final List<Message> messages = new ArrayList<>();
    }

    public static class Message {
        public String message, filename, createdBy, createdAt;
        boolean read;
    }

    private final List<Ticket> tickets = new ArrayList<>();
    /** The treatment reports sent, each with its fields. */
    public final List<Map<String, String>> treatments = new ArrayList<>();

    TicketEndpoints(AppServer server) {
        server.on("clinic.example/api/ticket-list", (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, "ابتدا وارد شوید");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Ticket ticket : of(user)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", ticket.id);
                item.put("subject", ticket.subject);
                item.put("status", ticket.status);
                item.put("created_at", ticket.createdAt);
                list.add(item);
            }
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("tickets", list);
            return json;
        });
        server.on("backend.example/api/ticket-detail", (form, headers) -> {
            Ticket ticket = ticket(server, form);
            if (ticket == null) return AppServer.answer(404, "تیکت پیدا نشد");
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (tickets) {
                for (Message message : ticket.messages) {
                    message.read = true;
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("message", message.message);
                    item.put("filename", message.filename);
                    item.put("created_at", message.createdAt);
                    item.put("created_by", message.createdBy);
                    item.put("profile_image", "/upload/profile/" + message.createdBy + ".png");
                    list.add(item);
                }
            }
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("unread", String.valueOf(unread(server.byToken(form.get("token")))));
            json.put("tickets", list);
            return json;
        });
        server.on("backend.example/api/new-message", (form, headers) -> {
            Ticket ticket = ticket(server, form);
            if (ticket == null) return AppServer.answer(404, "تیکت پیدا نشد");
            if (!add(ticket, form)) return AppServer.answer(400, "متن پیام خالی است");
            ticket.status = WAITING;
            return AppServer.answer(200, "پیام ارسال شد");
        });
        server.on("healthapp.example/api/new-ticket", (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, "ابتدا وارد شوید");
            if (form.getOrDefault("subject", "").trim().isEmpty()) return AppServer.answer(400, "موضوع خالی است");
            Ticket ticket = new Ticket();
            ticket.subject = form.get("subject");
            ticket.status = WAITING;
            ticket.createdAt = now();
            ticket.owner = user.mobile;
            if (!add(ticket, form)) return AppServer.answer(400, "متن پیام خالی است");
            synchronized (tickets) {
                ticket.id = String.valueOf(tickets.size() + 1);
                tickets.add(ticket);
            }
            return AppServer.answer(200, "تیکت ثبت شد");
        });
        server.on("healthapp.example/api/send-treatment", (form, headers) -> {
            for (String field : new String[]{"person_name", "person_phone", "title", "description"}) {
                if (form.getOrDefault(field, "").trim().isEmpty()) return AppServer.answer(400, "همه موارد را پر کنید");
            }
            synchronized (treatments) {
                treatments.add(form);
            }
            return AppServer.answer(200, "پیام شما ثبت شد");
        });
    }

    /** The tickets this user opened, newest first. */
    public List<Ticket> of(AppServer.User user) {
        List<Ticket> list = new ArrayList<>();
        synchronized (tickets) {
            for (Ticket ticket : tickets) if (ticket.owner.equals(user.mobile)) list.add(0, ticket);
        }
        return list;
    }

    /** How many of support's answers to this user's tickets they have not opened yet. */
    int unread(AppServer.User user) {
        int unread = 0;
        for (Ticket ticket : of(user)) {
            for (Message message : ticket.messages) if (!message.read) unread++;
        }
        return unread;
    }

    /** Support staff answer the ticket, from their own panel. */
    public void reply(Ticket ticket, String text) {
        Message message = new Message();
        message.message = text;
        message.filename = "";
        message.createdBy = "1";
        message.createdAt = now();
        synchronized (tickets) {
            ticket.messages.add(message);
            ticket.status = ANSWERED;
        }
    }

    private Ticket ticket(AppServer server, Map<String, String> form) {
        AppServer.User user = server.byToken(form.getOrDefault("token", ""));
        if (user == null) return null;
        for (Ticket ticket : of(user)) if (ticket.id.equals(form.get("ticket_id"))) return ticket;
        return null;
    }

    /** Adds the user's message, with the picture sent as "image" if any; an empty one is refused. */
    private boolean add(Ticket ticket, Map<String, String> form) {
        boolean image = form.containsKey("image");
        if (form.getOrDefault("message", "").trim().isEmpty() && !image) return false;
        Message message = new Message();
        message.message = form.getOrDefault("message", "");
        message.createdBy = "0";
        message.createdAt = now();
        message.read = true;
        synchronized (tickets) {
            message.filename = image ? "/upload/ticket/" + ticket.owner + "-" + ticket.messages.size() + ".jpg" : "";
            ticket.messages.add(message);
        }
        return true;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date());
    }
}
