package orderstub;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

/**
 * Endpoints of the cart tab, order confirmation, order centre and instructor orders.
 */
public class CartArea implements OrderServer.Area {
    private Db db;

    @Override
    public void register(OrderServer server) {
        db = server.db;
        server.on("orderAppController/getOrderList", this::orderList);
        server.on("orderAppController/getOrderLineList", this::orderLines);
    }

    /** The store's orders of one bill type (1 purchase, 2 fresh food), newest first. */
    private Object orderList(Request request) {
        int storeId = request.getInt("storeId", 0);
        int billtype = request.getInt("billtype", 1);
        List<JsonObject> orders = db.where("orders",
                row -> Db.num(row, "storeId") == storeId && Db.num(row, "billtype") == billtype);
        Collections.reverse(orders);
        return Db.copy(orders);
    }

    /** The lines of one of the store's orders. */
    private Object orderLines(Request request) {
        int storeId = request.getInt("storeId", 0);
        JsonObject order = db.find("orders", "uuid", request.require("billId"));
        if (order == null || Db.num(order, "storeId") != storeId) {
            throw new OrderServer.Fail("订单不存在");
        }
        return Db.copy(db.where("orderLines", row -> Db.str(order, "uuid").equals(Db.str(row, "billId"))));
    }
}
