// Part of the backend stand-in (see AppServer): the live sessions, from catalogue.json's "lives", and the
// files the catalogue names (episodes, PDFs, attachments) for download.
package server;

import java.util.List;
import java.util.Map;

class MediaEndpoints {

    static void register(AppServer server) {
        server.on("api-host.example/api/get-lives", (form, headers) -> {
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("lives", server.catalogue().get("lives"));
            return json;
        });
    }

    /** The content of the file at HOST/PATH when the catalogue names PATH as a file, else null (images stay 404). */
    static byte[] file(AppServer server, String key) {
        return !key.endsWith(".png") && names(server.catalogue(), key.substring(key.indexOf('/'))) ? new byte[16 * 1024] : null;
    }

    private static boolean names(Object value, String path) {
        if (value instanceof List) for (Object item : (List<?>) value) if (names(item, path)) return true;
        if (!(value instanceof Map)) return false;
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            if (List.of("filename", "pdf_file", "file_name").contains(entry.getKey()) && path.equals(entry.getValue())) return true;
            if (names(entry.getValue(), path)) return true;
        }
        return false;
    }
}
