// Stand-in for the app's order server, written for this app: cart, order confirmation, order centre, instructor orders.
package orderstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Endpoints of the cart tab, order confirmation, order centre and instructor orders. Tables: the
 * store's draft cart {@code draftGoods} (see {@link Carts}), the ordering minimums
 * {@code orderLimits} (storeId, changwenLimit, lenglianLimit; a store without a row has none),
 * {@code instructorOrders} (InstructorOrderBean rows with storeId) and their lines
 * {@code instructorOrderLines} (InstructorOrderDetailBean rows with orderUuid), and
 * {@code instructorOpen} (per store, the instructor order last opened, which the line changes,
 * sent with the goods id only, apply to).
 */
public class CartArea implements OrderServer.Area {
    private Db db;

    @Override
    public void register(OrderServer server) {
        db = server.db;
        server.on("orderAppController/getOrderList", this::orderList);
        server.on("orderAppController/getOrderLineList", this::orderLines);
        server.on("orderAppController/getDraftGoods", this::draftGoods);
        server.on("orderAppController/changeDraftGoodsChecked", this::changeChecked);
        server.on("orderAppController/getorderTotal", this::orderTotal);
        server.on("orderAppController/orderSubmit", this::orderSubmit);
        server.on("orderAppController/getInstructorOrder", this::instructorOrders);
        server.on("orderAppController/getInstructorOrderDetail", this::instructorLines);
        server.on("orderAppController/updateInstructorOrderGoods", this::updateInstructorLine);
        server.on("orderAppController/deleteInstructorOrderGoods", this::deleteInstructorLines);
        server.on("orderAppController/commitInstructorOrder", this::commitInstructorOrder);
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

    private List<JsonObject> draft(int storeId, boolean checkedOnly) {
        return db.where("draftGoods", row -> Db.num(row, "storeId") == storeId
                && (!checkedOnly || Db.num(row, "ischecked") == 1));
    }

    /** The store's draft lines, qty in packs; a query keeps those whose name or goods id holds it. */
    private Object draftGoods(Request request) {
        String query = request.get("query");
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject line : draft(request.getInt("storeId", 0), false)) {
            if (Db.str(line, "gdname").contains(query) || Db.str(line, "gdgid").contains(query)) {
                lines.add(line);
            }
        }
        JsonArray answer = Db.copy(lines);
        for (JsonElement line : answer) {
            JsonObject row = line.getAsJsonObject();
            double qpc = Db.num(row, "goodsqpc");
            row.addProperty("qty", qpc > 0 ? (int) (Db.num(row, "qty") / qpc) : (int) Db.num(row, "qty"));
        }
        return answer;
    }

    /** Checks (1) or unchecks (0) one draft line, or all of the store's with "-1". */
    private Object changeChecked(Request request) {
        int storeId = request.getInt("storeId", 0);
        String id = request.require("draftUuid");
        int checked = request.getInt("isChecked", -1);
        if (checked != 0 && checked != 1) {
            throw new OrderServer.Fail("勾选状态错误");
        }
        List<JsonObject> lines = draft(storeId, false);
        if (!"-1".equals(id)) {
            lines.removeIf(line -> !id.equals(Db.str(line, "id")));
            if (lines.isEmpty()) {
                throw new OrderServer.Fail("进货车中没有该商品");
            }
        }
        for (JsonObject line : lines) {
            line.addProperty("ischecked", checked);
        }
        return new OrderServer.Reply(OrderServer.OK, "修改成功", null);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /**
     * The checked lines split into room temperature and cold chain: changwen / lenglian count the
     * lines, phcChangwen / phcLenglian sum whsprc * qty (units), the limits are the store's
     * minimums, and result is true when each kind of goods checked reaches its minimum (a store
     * without a row has none).
     */
    private JsonObject total(int storeId) {
        JsonObject limits = db.find("orderLimits", "storeId", storeId);
        int changwen = 0;
        int lenglian = 0;
        double phcChangwen = 0;
        double phcLenglian = 0;
        for (JsonObject line : draft(storeId, true)) {
            double amount = Db.num(line, "whsprc") * Db.num(line, "qty");
            if (Carts.coldChain(line)) {
                lenglian++;
                phcLenglian += amount;
            } else {
                changwen++;
                phcChangwen += amount;
            }
        }
        JsonObject total = new JsonObject();
        total.addProperty("changwen", changwen);
        total.addProperty("lenglian", lenglian);
        total.addProperty("phcChangwen", round(phcChangwen));
        total.addProperty("phcLenglian", round(phcLenglian));
        total.addProperty("changwenLimit", limits == null ? 0 : Db.num(limits, "changwenLimit"));
        total.addProperty("lenglianLimit", limits == null ? 0 : Db.num(limits, "lenglianLimit"));
        total.addProperty("result", !under(total, "Changwen") && !under(total, "Lenglian"));
        return total;
    }

    /** Whether the checked goods of a kind (Changwen, Lenglian) stay under the store's minimum. */
    private static boolean under(JsonObject total, String kind) {
        String count = kind.toLowerCase();
        return Db.num(total, count) > 0 && Db.num(total, "phc" + kind) < Db.num(total, count + "Limit");
    }

    private Object orderTotal(Request request) {
        return total(request.getInt("storeId", 0));
    }

    /**
     * Makes a purchase order (billtype 1) of the checked draft lines and removes them; answers the
     * order's total. Refused with nothing checked, or when a kind of goods ordered stays under the
     * store's minimum.
     */
    private Object orderSubmit(Request request) {
        int storeId = request.getInt("storeId", 0);
        List<JsonObject> checked = draft(storeId, true);
        if (checked.isEmpty()) {
            throw new OrderServer.Fail("请先勾选要订货的商品");
        }
        JsonObject total = total(storeId);
        if (under(total, "Changwen")) {
            throw new OrderServer.Fail("常温商品未达起订金额" + Db.str(total, "changwenLimit") + "元");
        }
        if (under(total, "Lenglian")) {
            throw new OrderServer.Fail("冷链商品未达起订金额" + Db.str(total, "lenglianLimit") + "元");
        }
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject draftLine : checked) {
            lines.add(Carts.orderLine(Db.str(draftLine, "gdname"), Db.str(draftLine, "munit"),
                    Db.num(draftLine, "whsprc"), Db.num(draftLine, "qty")));
        }
        JsonObject order = Carts.createOrder(db, storeId, 1, lines);
        db.table("draftGoods").removeAll(checked);
        return new OrderServer.Reply(OrderServer.OK, "订单提交成功", Db.num(order, "total"));
    }

    private JsonObject instructorOrder(int storeId, String uuid) {
        JsonObject order = db.find("instructorOrders", "uuid", uuid);
        if (order == null || Db.num(order, "storeId") != storeId) {
            throw new OrderServer.Fail("教官订单不存在");
        }
        return order;
    }

    private List<JsonObject> instructorLinesOf(String uuid) {
        return db.where("instructorOrderLines", row -> uuid.equals(Db.str(row, "orderUuid")));
    }

    /** The order's total is the sum of its lines' totals. */
    private void retotal(JsonObject order) {
        double total = 0;
        for (JsonObject line : instructorLinesOf(Db.str(order, "uuid"))) {
            total += Db.num(line, "total");
        }
        order.addProperty("total", round(total));
    }

    /** The instructor order last opened by the store, which must still wait for confirmation. */
    private JsonObject openInstructorOrder(int storeId) {
        JsonObject open = db.find("instructorOpen", "storeId", storeId);
        if (open == null) {
            throw new OrderServer.Fail("请先打开教官订单");
        }
        JsonObject order = instructorOrder(storeId, Db.str(open, "uuid"));
        if (Db.num(order, "stateno") == 1) {
            throw new OrderServer.Fail("教官订单已确认，不能修改");
        }
        return order;
    }

    private Object instructorOrders(Request request) {
        int storeId = request.getInt("storeId", 0);
        return Db.copy(db.where("instructorOrders", row -> Db.num(row, "storeId") == storeId));
    }

    /** The order's lines; the order becomes the store's open one. */
    private Object instructorLines(Request request) {
        int storeId = request.getInt("storeId", 0);
        JsonObject order = instructorOrder(storeId, request.require("uuid"));
        db.remove("instructorOpen", row -> Db.num(row, "storeId") == storeId);
        JsonObject open = new JsonObject();
        open.addProperty("storeId", storeId);
        open.addProperty("uuid", Db.str(order, "uuid"));
        db.insert("instructorOpen", open);
        return Db.copy(instructorLinesOf(Db.str(order, "uuid")));
    }

    /** Sets the open order's quantity (in units) of the goods; answers the quantity now. */
    private Object updateInstructorLine(Request request) {
        JsonObject order = openInstructorOrder(request.getInt("storeId", 0));
        String gid = request.require("gid");
        double qty = request.getDouble("qty", 0);
        if (qty <= 0) {
            throw new OrderServer.Fail("数量必须大于0");
        }
        for (JsonObject line : instructorLinesOf(Db.str(order, "uuid"))) {
            if (gid.equals(Db.str(line, "gdgid"))) {
                line.addProperty("qty", qty);
                line.addProperty("total", round(qty * Db.num(line, "pric")));
                retotal(order);
                return qty;
            }
        }
        throw new OrderServer.Fail("教官订单中没有该商品");
    }

    /** Removes goods from the open order: one id, or a list of quoted ids ('g1','g2'). */
    private Object deleteInstructorLines(Request request) {
        JsonObject order = openInstructorOrder(request.getInt("storeId", 0));
        List<String> gids = Arrays.asList(request.require("gid").replace("'", "").split(","));
        int removed = db.remove("instructorOrderLines",
                row -> Db.str(order, "uuid").equals(Db.str(row, "orderUuid")) && gids.contains(Db.str(row, "gdgid")));
        if (removed == 0) {
            throw new OrderServer.Fail("教官订单中没有该商品");
        }
        retotal(order);
        return new OrderServer.Reply(OrderServer.OK, "删除成功", null);
    }

    /** Confirms an instructor order: it becomes a purchase order of the same uuid. */
    private Object commitInstructorOrder(Request request) {
        int storeId = request.getInt("storeId", 0);
        JsonObject order = instructorOrder(storeId, request.require("uuid"));
        if (Db.num(order, "stateno") == 1) {
            throw new OrderServer.Fail("教官订单已确认");
        }
        List<JsonObject> lines = instructorLinesOf(Db.str(order, "uuid"));
        if (lines.isEmpty()) {
            throw new OrderServer.Fail("教官订单中没有商品");
        }
        Carts.createOrder(db, storeId, 1, lines, Db.str(order, "uuid"));
        order.addProperty("stateno", 1);
        return new OrderServer.Reply(OrderServer.OK, "教官订单已确认", null);
    }
}
