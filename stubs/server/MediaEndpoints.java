// Part of the backend stand-in (see AppServer): the live sessions (A08), from catalogue.json's "lives".
package server;

import java.util.Map;

class MediaEndpoints {

    static void register(AppServer server) {
        server.on("api-host.example/api/get-lives", (form, headers) -> {
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("lives", server.catalogue().get("lives"));
            return json;
        });
    }
}
