package standin.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The stand-in server's home calls: the index (splash advert and banner).
 */
class Home {

    static void register(CanteenServer server) {
        server.calls.put("indexGetData", r -> {
            JsonObject index = server.store.data.getAsJsonObject("index").deepCopy();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            index.addProperty("isSign", r.member.has("signDate") && today.equals(r.member.get("signDate").getAsString()) ? "1" : "0");
            return index;
        });
    }
}
