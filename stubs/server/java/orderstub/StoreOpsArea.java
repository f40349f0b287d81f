// Stand-in for the app's order server, written for this app: loss reports, fresh food, receiving, differences.
package orderstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Endpoints of store operations (loss reports, fresh food, receiving, receiving differences).
 * <p>
 * Loss reports: the seeded {@code breakageSorts} and {@code breakageGoods} (BaoSunGoods rows whose
 * {@code sort} is their type's scode), each store's draft {@code breakageDrafts} (BaoSunCartBean
 * rows with {@code storeId}), and the submitted {@code breakageBills} with their
 * {@code breakageBillLines}. Fresh food: the seeded {@code xsSorts} and {@code xsGoods} (FoodBean
 * rows with their {@code sort} and their order {@code flag}, 1 by hand and 0 by the system), each
 * store's {@code xsDrafts} (quantities in single units); a submit makes a bill-type-2 order through
 * {@link Carts#createOrder}. Receiving: delivery documents {@code peihuodan} (PeiHuoDanBean rows
 * with {@code storeId} and {@code type}, 0 for the central warehouse and 1 for direct delivery)
 * with their {@code peihuodanLines} (PHDDetailBean rows); a receipt marks the document received and
 * records a difference document in {@code chayidan} with its {@code chayidanLines} for the lines
 * whose received quantity differs.
 */
public class StoreOpsArea implements OrderServer.Area {
    private static final String SHIPPED = "已发货";
    private static final String APPROVED = "已审核";
    private static final String RECEIVED = "已收货";
    private Db db;

    @Override
    public void register(OrderServer server) {
        db = server.db;
        server.on("orderAppController/getBreakageSortList", request -> Db.copy(db.table("breakageSorts")));
        server.on("orderAppController/getBreakageGoodsList", this::breakageGoods);
        server.on("orderAppController/breakageGoodAdd", this::addBreakage);
        server.on("orderAppController/delBreakageDraft", this::deleteBreakage);
        server.on("orderAppController/getBreakageDraft", this::breakageDraft);
        server.on("orderAppController/updBreakageDraft", this::updateBreakage);
        server.on("orderAppController/breakageSubmit", this::submitBreakage);
        server.on("orderAppController/breakageBill", request -> newestFirst(request, "breakageBills"));
        server.on("orderAppController/breakageBillDtl", this::breakageBillLines);

        server.on("orderAppController/xsSortList", request -> Db.copy(db.table("xsSorts")));
        server.on("orderAppController/xsGoodsList", this::xsGoods);
        server.on("orderAppController/xsGoodsAdd", this::addXs);
        server.on("orderAppController/xsGoodsCartList", this::xsCart);
        server.on("orderAppController/delDraft", this::deleteXs);
        server.on("orderAppController/xsSubmit", this::submitXs);

        server.on("orderAppController/getPeiHuoDan", request -> deliveries(request, 0));
        server.on("orderAppController/getZhiPeiChuHuoDan", request -> deliveries(request, 1));
        server.on("orderAppController/getPeiHuoDanDetail", request -> deliveryLines(request, 0));
        server.on("orderAppController/getZhiPeiChuHuoDanDetail", request -> deliveryLines(request, 1));
        server.on("orderAppController/commitPHDDiff", this::receive);
        server.on("orderAppController/getChayiDan", request -> newestFirst(request, "chayidan"));
        server.on("orderAppController/getCYDDetail", this::differenceLines);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A new document number: the prefix, the day of date and a running number. */
    private String number(String prefix, String date) {
        return prefix + date.substring(0, 10).replace("-", "") + db.nextId();
    }

    private static boolean ofStore(JsonObject row, int storeId) {
        return Db.num(row, "storeId") == storeId;
    }

    /** The store's rows of the table, the newest (last made) first. */
    private Object newestFirst(Request request, String table) {
        int storeId = request.getInt("storeId", 0);
        List<JsonObject> rows = db.where(table, row -> ofStore(row, storeId));
        Collections.reverse(rows);
        return Db.copy(rows);
    }

    // ---- loss reports ----

    /** The store's line of a draft table whose field holds value, or null. */
    private JsonObject draftLine(String table, String field, int storeId, String value) {
        List<JsonObject> lines = db.where(table, row -> ofStore(row, storeId) && value.equals(Db.str(row, field)));
        return lines.isEmpty() ? null : lines.get(0);
    }

    /** Removes the store's draft line named by the request's field; fails with missing when there is none. */
    private Object deleteDraftLine(Request request, String table, String field, String missing) {
        int storeId = request.getInt("storeId", 0);
        String value = request.require(field);
        if (db.remove(table, row -> ofStore(row, storeId) && value.equals(Db.str(row, field))) == 0) {
            throw new OrderServer.Fail(missing);
        }
        return new OrderServer.Reply(OrderServer.OK, "删除成功", null);
    }

    /** The goods of a type, or those whose name, code or gid holds the keyword; with the store's draft quantity. */
    private Object breakageGoods(Request request) {
        int storeId = request.getInt("storeId", 0);
        String type = request.get("classCondition");
        String keyword = request.get("goodsCondition").trim();
        JsonArray answer = new JsonArray();
        for (JsonObject goods : db.table("breakageGoods")) {
            boolean match = keyword.isEmpty() ? type.equals(Db.str(goods, "sort"))
                    : Db.str(goods, "name").contains(keyword) || Db.str(goods, "code").contains(keyword)
                    || Db.str(goods, "gid").equals(keyword);
            if (match) {
                JsonObject row = goods.deepCopy();
                JsonObject draft = draftLine("breakageDrafts", "goodsgid", storeId, Db.str(goods, "gid"));
                row.addProperty("draftqty", draft == null ? 0 : Db.num(draft, "qty"));
                answer.add(row);
            }
        }
        return answer;
    }

    private static void checkLoss(JsonObject goods, double qty) {
        if (qty <= 0) {
            throw new OrderServer.Fail("报损数量必须大于0");
        }
        if (qty > Db.num(goods, "curKucun")) {
            throw new OrderServer.Fail("报损数量不能大于库存");
        }
    }

    /** Sets the goods' loss quantity in the store's draft; answers the quantity now in the draft. */
    private Object addBreakage(Request request) {
        int storeId = request.getInt("storeId", 0);
        String gid = request.require("goodsgid");
        JsonObject goods = db.find("breakageGoods", "gid", gid);
        if (goods == null) {
            throw new OrderServer.Fail("商品不存在");
        }
        double qty = request.getDouble("qty", 0);
        checkLoss(goods, qty);
        JsonObject line = draftLine("breakageDrafts", "goodsgid", storeId, gid);
        if (line == null) {
            line = new JsonObject();
            line.addProperty("id", String.valueOf(db.nextId()));
            line.addProperty("storeId", storeId);
            line.addProperty("goodsgid", Integer.parseInt(gid));
            line.addProperty("name", Db.str(goods, "name"));
            line.addProperty("stockprice", request.getDouble("invprc", Db.num(goods, "invprc")));
            db.insert("breakageDrafts", line);
        }
        line.addProperty("qty", qty);
        line.addProperty("brekagetotal", qty * Db.num(line, "stockprice"));
        return qty;
    }

    private Object deleteBreakage(Request request) {
        return deleteDraftLine(request, "breakageDrafts", "goodsgid", "报损列表中没有该商品");
    }

    private Object breakageDraft(Request request) {
        int storeId = request.getInt("storeId", 0);
        return Db.copy(db.where("breakageDrafts", row -> ofStore(row, storeId)));
    }

    private Object updateBreakage(Request request) {
        int storeId = request.getInt("storeId", 0);
        JsonObject line = db.find("breakageDrafts", "id", request.require("draftId"));
        if (line == null || !ofStore(line, storeId)) {
            throw new OrderServer.Fail("报损列表中没有该商品");
        }
        double qty = request.getDouble("goodsQty", 0);
        checkLoss(db.find("breakageGoods", "gid", Db.str(line, "goodsgid")), qty);
        line.addProperty("qty", qty);
        line.addProperty("brekagetotal", qty * Db.num(line, "stockprice"));
        return new OrderServer.Reply(OrderServer.OK, "修改成功", null);
    }

    /** Turns the store's draft into a submitted loss bill and empties the draft. */
    private Object submitBreakage(Request request) {
        int storeId = request.getInt("storeId", 0);
        List<JsonObject> drafts = db.where("breakageDrafts", row -> ofStore(row, storeId));
        if (drafts.isEmpty()) {
            throw new OrderServer.Fail("报损列表为空");
        }
        String date = now();
        String num = number("BS", date);
        int lineNo = 1;
        for (JsonObject draft : drafts) {
            JsonObject goods = db.find("breakageGoods", "gid", Db.str(draft, "goodsgid"));
            JsonObject line = new JsonObject();
            line.addProperty("num", num);
            line.addProperty("line", lineNo++);
            line.addProperty("gdgid", Db.num(draft, "goodsgid"));
            line.addProperty("goodscode", goods == null ? "" : Db.str(goods, "code"));
            line.addProperty("name", Db.str(draft, "name"));
            line.addProperty("qty", Db.num(draft, "qty"));
            line.addProperty("createDate", date);
            db.insert("breakageBillLines", line);
        }
        JsonObject bill = new JsonObject();
        bill.addProperty("id", String.valueOf(db.nextId()));
        bill.addProperty("num", num);
        bill.addProperty("storeId", storeId);
        bill.addProperty("store", storeId);
        bill.addProperty("createDate", date);
        bill.addProperty("state", 0);
        bill.addProperty("msg", "共" + drafts.size() + "个商品");
        db.insert("breakageBills", bill);
        db.remove("breakageDrafts", row -> ofStore(row, storeId));
        return new OrderServer.Reply(OrderServer.OK, "报损提交成功", null);
    }

    private Object breakageBillLines(Request request) {
        int storeId = request.getInt("storeId", 0);
        JsonObject bill = db.find("breakageBills", "num", request.require("num"));
        if (bill == null || !ofStore(bill, storeId)) {
            throw new OrderServer.Fail("报损单不存在");
        }
        return Db.copy(db.where("breakageBillLines", row -> Db.str(bill, "num").equals(Db.str(row, "num"))));
    }

    // ---- fresh food ----

    /** The goods of a category and order flag, with the store's ordered packs (psqty). */
    private Object xsGoods(Request request) {
        int storeId = request.getInt("storeId", 0);
        String sort = request.require("classCondition");
        String flag = request.get("flag");
        JsonArray answer = new JsonArray();
        for (JsonObject goods : db.where("xsGoods", row -> sort.equals(Db.str(row, "sort"))
                && (flag.isEmpty() || flag.equals(Db.str(row, "flag"))))) {
            JsonObject row = goods.deepCopy();
            JsonObject draft = draftLine("xsDrafts", "gid", storeId, Db.str(goods, "gid"));
            row.addProperty("psqty", draft == null ? 0 : Db.num(draft, "qty") / Db.num(goods, "psqpc"));
            answer.add(row);
        }
        return answer;
    }

    /** Sets the ordered quantity (single units, whole packs) of a goods in the store's draft; 0 removes it. */
    private Object addXs(Request request) {
        int storeId = request.getInt("storeId", 0);
        String gid = request.require("goodsgid");
        JsonObject goods = db.find("xsGoods", "gid", gid);
        if (goods == null) {
            throw new OrderServer.Fail("商品不存在");
        }
        int qty = request.getInt("qty", -1);
        int pack = (int) Db.num(goods, "psqpc");
        if (qty < 0 || qty % pack != 0) {
            throw new OrderServer.Fail("订货数量须为" + pack + "的整数倍");
        }
        JsonObject line = draftLine("xsDrafts", "gid", storeId, gid);
        if (qty == 0) {
            if (line != null) {
                db.table("xsDrafts").remove(line);
            }
            return new OrderServer.Reply(OrderServer.OK, "已取消订货", null);
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("draftId", String.valueOf(db.nextId()));
            line.addProperty("storeId", storeId);
            line.addProperty("gid", gid);
            db.insert("xsDrafts", line);
        }
        line.addProperty("qty", qty);
        line.addProperty("alcprc", request.getDouble("alcprc", Db.num(goods, "whsprc")));
        return new OrderServer.Reply(OrderServer.OK, "订货成功", null);
    }

    /** The store's fresh-food cart as FoodCartBean rows: packs, pack size, unit price and line total. */
    private Object xsCart(Request request) {
        int storeId = request.getInt("storeId", 0);
        JsonArray answer = new JsonArray();
        for (JsonObject draft : db.where("xsDrafts", row -> ofStore(row, storeId))) {
            JsonObject goods = db.find("xsGoods", "gid", Db.str(draft, "gid"));
            double pack = Db.num(goods, "psqpc");
            double price = Db.num(draft, "alcprc");
            JsonObject row = new JsonObject();
            row.addProperty("id", Db.str(draft, "draftId"));
            row.addProperty("draftId", Db.str(draft, "draftId"));
            row.addProperty("gid", Db.str(draft, "gid"));
            row.addProperty("name", Db.str(goods, "name"));
            row.addProperty("code", Db.str(goods, "code"));
            row.addProperty("munit", Db.str(goods, "munit"));
            row.addProperty("psmunit", Db.str(goods, "munit"));
            row.addProperty("psqpc", (int) pack);
            row.addProperty("psqty", Db.num(draft, "qty") / pack);
            row.addProperty("alcprc", price);
            row.addProperty("draftGdprice", price);
            row.addProperty("draftCheck", 1);
            row.addProperty("xstotal", String.format("%.2f", price * Db.num(draft, "qty")));
            answer.add(row);
        }
        return answer;
    }

    private Object deleteXs(Request request) {
        return deleteDraftLine(request, "xsDrafts", "draftId", "订货车中没有该商品");
    }

    /** Makes a fresh-food order (bill type 2) of the store's cart and empties the cart. */
    private Object submitXs(Request request) {
        int storeId = request.getInt("storeId", 0);
        List<JsonObject> drafts = db.where("xsDrafts", row -> ofStore(row, storeId));
        if (drafts.isEmpty()) {
            throw new OrderServer.Fail("鲜食订货车为空");
        }
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject draft : drafts) {
            JsonObject goods = db.find("xsGoods", "gid", Db.str(draft, "gid"));
            lines.add(Carts.orderLine(Db.str(goods, "name"), Db.str(goods, "munit"),
                    Db.num(draft, "alcprc"), Db.num(draft, "qty")));
        }
        Carts.createOrder(db, storeId, 2, lines);
        db.remove("xsDrafts", row -> ofStore(row, storeId));
        return new OrderServer.Reply(OrderServer.OK, "鲜食订单提交成功", null);
    }

    // ---- receiving ----

    /** The store's documents of one kind; state 0 all, 1 not yet received, 2 received; code filters by number. */
    private Object deliveries(Request request, int kind) {
        int storeId = request.getInt("storeId", 0);
        String code = request.get("code").trim();
        int state = request.getInt("type", 0);
        return Db.copy(db.where("peihuodan", row -> ofStore(row, storeId) && Db.num(row, "type") == kind
                && (state == 0 || (state == 2) == RECEIVED.equals(Db.str(row, "statName")))
                && (code.isEmpty() || Db.str(row, "stkNum").contains(code) || Db.str(row, "jsdnum").contains(code))));
    }

    /** The store's document of that number and kind, or a failure. */
    private JsonObject delivery(int storeId, String stkNum, int kind) {
        JsonObject doc = db.find("peihuodan", "stkNum", stkNum);
        if (doc == null || !ofStore(doc, storeId) || (kind >= 0 && Db.num(doc, "type") != kind)) {
            throw new OrderServer.Fail("配货单不存在：" + stkNum);
        }
        return doc;
    }

    /** The lines of the documents named in code ('A','B'), by document and line. */
    private Object deliveryLines(Request request, int kind) {
        int storeId = request.getInt("storeId", 0);
        Set<String> numbers = new LinkedHashSet<>();
        for (String part : request.require("code").split(",")) {
            String number = part.trim().replace("'", "");
            if (!number.isEmpty()) {
                numbers.add(number);
            }
        }
        JsonArray answer = new JsonArray();
        for (String number : numbers) {
            delivery(storeId, number, kind);
            List<JsonObject> lines = db.where("peihuodanLines", row -> number.equals(Db.str(row, "stkNum")));
            lines.sort((a, b) -> Double.compare(Db.num(a, "line"), Db.num(b, "line")));
            answer.addAll(Db.copy(lines));
        }
        return answer;
    }

    /**
     * Receives documents: content is a list of {stkNum, line, goodsCode, RCVQTY} covering every line
     * of each document. Each document becomes received; one whose lines differ gets a difference
     * document (its number is kept as the document's ordernum).
     */
    private Object receive(Request request) {
        int storeId = request.getInt("storeId", 0);
        JsonArray content = new JsonParser().parse(request.require("content")).getAsJsonArray();
        Set<String> numbers = new LinkedHashSet<>();
        for (JsonElement entry : content) {
            numbers.add(Db.str(entry.getAsJsonObject(), "stkNum"));
        }
        // Every check first, so a refused receipt changes nothing.
        for (String number : numbers) {
            JsonObject doc = delivery(storeId, number, -1);
            if (RECEIVED.equals(Db.str(doc, "statName"))) {
                throw new OrderServer.Fail("配货单已收货：" + number);
            }
            for (JsonObject line : db.where("peihuodanLines", row -> number.equals(Db.str(row, "stkNum")))) {
                JsonObject entry = received(content, number, (int) Db.num(line, "line"));
                if (entry == null) {
                    throw new OrderServer.Fail("实收数不完整：" + number);
                }
                double qty = Db.num(entry, "RCVQTY");
                if (qty < 0 || qty > Db.num(line, "qty")) {
                    throw new OrderServer.Fail("实收数不能大于配货数：" + Db.str(line, "goodsName"));
                }
            }
        }
        int differing = 0;
        for (String number : numbers) {
            JsonObject doc = db.find("peihuodan", "stkNum", number);
            List<JsonObject> diffLines = new ArrayList<>();
            for (JsonObject line : db.where("peihuodanLines", row -> number.equals(Db.str(row, "stkNum")))) {
                double qty = Db.num(received(content, number, (int) Db.num(line, "line")), "RCVQTY");
                if (qty != Db.num(line, "qty")) {
                    JsonObject diff = new JsonObject();
                    diff.addProperty("stknum", number);
                    diff.addProperty("gdcode", Db.str(line, "goodsCode"));
                    diff.addProperty("gdname", Db.str(line, "goodsName"));
                    diff.addProperty("qty", Db.num(line, "qty"));
                    diff.addProperty("rcvqty", qty);
                    diff.addProperty("diffqty", Db.num(line, "qty") - qty);
                    diff.addProperty("auditqty", 0);
                    diffLines.add(diff);
                }
            }
            doc.addProperty("statName", RECEIVED);
            if (!diffLines.isEmpty()) {
                String date = now();
                String ordernum = number("CY", date);
                JsonObject diffDoc = new JsonObject();
                diffDoc.addProperty("ordernum", ordernum);
                diffDoc.addProperty("stknum", number);
                diffDoc.addProperty("storeId", storeId);
                diffDoc.addProperty("createDate", date);
                diffDoc.addProperty("flag", 0);
                diffDoc.addProperty("remark", "收货差异" + diffLines.size() + "项");
                db.insert("chayidan", diffDoc);
                for (JsonObject diff : diffLines) {
                    diff.addProperty("ordernum", ordernum);
                    db.insert("chayidanLines", diff);
                }
                doc.addProperty("ordernum", ordernum);
                differing++;
            }
        }
        return new OrderServer.Reply(OrderServer.OK,
                differing == 0 ? "收货成功" : "收货成功，已生成" + differing + "张差异单", null);
    }

    private static JsonObject received(JsonArray content, String stkNum, int line) {
        for (JsonElement element : content) {
            JsonObject entry = element.getAsJsonObject();
            if (stkNum.equals(Db.str(entry, "stkNum")) && Db.num(entry, "line") == line) {
                return entry;
            }
        }
        return null;
    }

    /** The lines of the store's difference document for the delivery document code (its stknum). */
    private Object differenceLines(Request request) {
        int storeId = request.getInt("storeId", 0);
        String stknum = request.require("code");
        JsonObject doc = null;
        for (JsonObject row : db.where("chayidan", row -> ofStore(row, storeId) && stknum.equals(Db.str(row, "stknum")))) {
            doc = row;
        }
        if (doc == null) {
            throw new OrderServer.Fail("差异单不存在");
        }
        String ordernum = Db.str(doc, "ordernum");
        return Db.copy(db.where("chayidanLines", row -> ordernum.equals(Db.str(row, "ordernum"))));
    }
}
