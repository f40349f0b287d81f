package orderstub;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Endpoints of the report and stock screens (convenience fund, daily sales, prize goods, low
 * margin, shortage, price labels).
 */
public class ReportArea implements OrderServer.Area {
    private Db db;

    @Override
    public void register(OrderServer server) {
        db = server.db;
        server.on("orderAppController/addPriceTagLog", this::addPriceTagLog);
    }

    /** Records one printed price label (table priceTagLog). */
    private Object addPriceTagLog(Request request) {
        JsonObject log = new JsonObject();
        log.addProperty("storeId", request.getInt("storeId", 0));
        log.addProperty("goodscode", request.require("goodscode"));
        log.addProperty("barcode", request.get("barcode"));
        log.addProperty("type", request.get("type"));
        log.addProperty("price", request.getDouble("price", 0));
        log.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        db.insert("priceTagLog", log);
        return new OrderServer.Reply(OrderServer.OK, "打印记录已保存", null);
    }
}
