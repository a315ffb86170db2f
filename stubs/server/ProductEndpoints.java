// Part of the backend stand-in (see AppServer): the product page, its specs, a course's episodes and the comments.
// Products come from catalogue.json: its "product_details", then its "products" list; the Tabib course's page from
// its "tabib_course".
package server;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ProductEndpoints {

    private static final String[][] FIELDS = {{"title", ""}, {"price", "0"}, {"off_price", "0"}, {"off_percent", "0"},
            {"description", ""}, {"content", ""}, {"file_name", ""}, {"main_image", ""}, {"has_exam", "0"}, {"link", ""},
            {"type", "0"}, {"is_available", "1"}, {"seen_count", "0"}};

    private final AppServer server;
    private int lastCommentId = 100;

    ProductEndpoints(AppServer server) {
        this.server = server;
        server.on("backend.example/api/get-product", (form, headers) -> {
            Map<String, Object> product = page(form.get("product_id"));
            if (product == null) return AppServer.answer(404, "محصول یافت نشد");
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            product.put("seen_count", String.valueOf(Integer.parseInt(str(product.getOrDefault("seen_count", "0"))) + 1));
            Map<String, Object> page = new LinkedHashMap<>();
            for (String[] field : FIELDS) page.put(field[0], str(product.getOrDefault(field[0], field[1])));
            page.put("main_image", image(product));
            page.put("dynamics", product.getOrDefault("dynamics", new ArrayList<>()));
            List<Map<String, Object>> media = new ArrayList<>();
            for (Object file : (List<?>) product.getOrDefault("media", List.of(image(product)))) {
                media.add(Map.of("file_name", file, "type", file.toString().endsWith(".mp3") ? 3 : 1));
            }
            List<Map<String, Object>> similar = new ArrayList<>();
            for (Map<String, Object> other : all()) {
                if (other == product || !Objects.equals(str(other.get("part")), str(product.get("part")))) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"id", "title", "price", "off_price", "description", "type"}) item.put(key, str(other.get(key)));
                item.put("off_percent", Integer.parseInt(str(other.getOrDefault("off_percent", "0"))));
                item.put("main_image", image(other));
                if ("-1".equals(item.get("price"))) item.put("off_price", "-1");
                similar.add(item);
            }
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("product", page);
            json.put("buy", user != null && (product == server.learning().course() ? server.learning().bought(user) : server.basket.bought(user, str(product.get("id")))) ? "1" : "0");
            json.put("share_url", "https://shop.example/product/" + str(product.get("id")));
            json.put("cart_count", user == null ? 0 : server.basket.cart(user).size());
            json.put("media", media);
            json.put("similar", similar);
            json.put("attachments", product.getOrDefault("attachments", new ArrayList<>()));
            json.put("episodes", product.getOrDefault("episodes", new ArrayList<>()));
            return json;
        });
        server.on("backend.example/api/get-product-detail", (form, headers) -> {
            Map<String, Object> product = product(form.get("product_id"));
            if (product == null || !product.containsKey("attributes")) return AppServer.answer(404, "مشخصاتی برای این محصول ثبت نشده است");
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("attributes", product.get("attributes"));
            return json;
        });
        server.on("backend.example/api/get-learning-episode", (form, headers) -> {
            Map<String, Object> product = page(form.get("learning_id"));
            if (product == null) return AppServer.answer(404, "دوره یافت نشد");
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("episodes", product.getOrDefault("episodes", new ArrayList<>()));
            return json;
        });
        server.on("shop.example/api/get-comments", (form, headers) -> {
            if (page(form.get("product_id")) == null) return AppServer.answer(404, "محصول یافت نشد");
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("comments", comments(form.get("product_id")));
            return json;
        });
        server.on("shop.example/api/add-comment", (form, headers) -> comment(form, false));
        server.on("shop.example/api/add-replay-comment", (form, headers) -> comment(form, true));
    }

    /** The comments of a product or the Tabib course, with the replies to each under "replay_for". */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> comments(String productId) {
        return (List<Map<String, Object>>) page(productId).computeIfAbsent("comments", key -> new ArrayList<>());
    }

    /** The product with this id, or null. */
    Map<String, Object> product(String id) {
        for (Map<String, Object> product : all()) if (str(product.get("id")).equals(id)) return product;
        return null;
    }

    /** The product with this id, or the Tabib course, whose page the learning part keeps (LearningEndpoints). */
    private Map<String, Object> page(String id) {
        return LearningEndpoints.COURSE.equals(id) ? server.learning().course() : product(id);
    }

    private synchronized Map<String, Object> comment(Map<String, String> form, boolean reply) {
        AppServer.User user = server.byToken(form.getOrDefault("token", ""));
        if (user == null) return AppServer.answer(401, "برای ثبت نظر ابتدا وارد شوید");
        if (page(form.get("product_id")) == null) return AppServer.answer(404, "محصول یافت نشد");
        if (form.getOrDefault("content", "").trim().isEmpty()) return AppServer.answer(400, "متن نظر را بنویسید");
        List<Map<String, Object>> comments = comments(form.get("product_id"));
        if (reply) {
            for (Map<String, Object> parent : comments) {
                if (!str(parent.get("id")).equals(form.get("c_id"))) continue;
                ((List<Object>) parent.computeIfAbsent("replay_for", key -> new ArrayList<>())).add(Map.of("content", form.get("content")));
                return AppServer.answer(200, "پاسخ شما ثبت شد");
            }
            return AppServer.answer(404, "نظر یافت نشد");
        }
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("id", ++lastCommentId);
        comment.put("commenter_name", user.name);
        comment.put("title", form.getOrDefault("title", ""));
        comment.put("content", form.get("content"));
        comment.put("rate", form.getOrDefault("rate", "0"));
        comment.put("comment_time", LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd")));
        comment.put("replay_for", new ArrayList<>());
        comments.add(comment);
        return AppServer.answer(200, "نظر شما ثبت شد");
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> all() {
        List<Map<String, Object>> all = new ArrayList<>();
        for (String key : new String[]{"product_details", "products"}) {
            Object list = server.catalogue().get(key);
            if (list instanceof List) all.addAll((List<Map<String, Object>>) list);
        }
        return all;
    }

    private static String image(Map<String, Object> product) {
        return str(product.getOrDefault("main_image", product.getOrDefault("image", "")));
    }

    /** A catalogue value as the app reads it: JSON numbers come back from Gson as doubles (2.0 is "2"). */
    static String str(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) return String.valueOf(((Double) value).longValue());
        return value == null ? null : value.toString();
    }
}
