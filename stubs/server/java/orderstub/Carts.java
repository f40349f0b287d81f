// Stand-in for the app's order server, written for this app: the goods, draft cart and order tables areas share.
package orderstub;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * The tables that several areas share: the seeded {@code goods} (GoodsBean rows), each store's
 * purchase draft cart ({@code draftGoods}: ShoppingCartBean rows with {@code storeId}, whose
 * {@code qty} is kept in units, as addGoodsCart takes and answers it; the cart answers it in packs
 * of {@code goodsqpc}), and the
 * orders made ({@code orders}: OrderBean rows with {@code storeId} and {@code billtype};
 * {@code orderLines}: OrderDetailBean rows with {@code billId}, the order's uuid). A draft line
 * keeps its goods' warehouse {@code wrh}: one whose name holds "冷" is cold chain, any other room
 * temperature (the order confirmation totals them apart).
 */
public final class Carts {
    private Carts() {
    }

    public static JsonObject goods(Db db, String gid) {
        JsonObject goods = db.find("goods", "gid", gid);
        if (goods == null) {
            throw new OrderServer.Fail("商品不存在");
        }
        return goods;
    }

    /** Whether the draft line is cold chain (its warehouse's name holds "冷"). */
    public static boolean coldChain(JsonObject line) {
        return Db.str(line, "wrh").contains("冷");
    }

    public static JsonObject draftLine(Db db, int storeId, String gid) {
        for (JsonObject line : db.table("draftGoods")) {
            if (Db.num(line, "storeId") == storeId && gid.equals(Db.str(line, "gdgid"))) {
                return line;
            }
        }
        return null;
    }

    /** Sets the store's draft quantity of the goods (0 removes the line); answers the quantity now. */
    public static double setDraft(Db db, int storeId, String gid, double qty) {
        return setDraft(db, storeId, gid, qty, Db.num(goods(db, gid), "whsprc"));
    }

    /** The same; a new line is ordered at price (the price the app sent). */
    public static double setDraft(Db db, int storeId, String gid, double qty, double price) {
        JsonObject goods = goods(db, gid);
        JsonObject line = draftLine(db, storeId, gid);
        if (qty <= 0) {
            if (line != null) {
                db.table("draftGoods").remove(line);
            }
            return 0;
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("id", String.valueOf(db.nextId()));
            line.addProperty("storeId", storeId);
            line.addProperty("gdgid", gid);
            line.addProperty("gdname", Db.str(goods, "name"));
            line.addProperty("whsprc", price);
            line.addProperty("munit", Db.str(goods, "munit"));
            line.addProperty("wrh", Db.str(goods, "wrh"));
            line.addProperty("goodsqpc", Db.num(goods, "stkoutqpc"));
            line.addProperty("cxFlag", 0);
            line.addProperty("isXS", false);
            line.addProperty("ischecked", 1);
            db.insert("draftGoods", line);
        }
        line.addProperty("qty", (int) qty);
        return (int) qty;
    }

    /** One line of an order to make. */
    public static JsonObject orderLine(String gdname, String munit, double pric, double qty) {
        JsonObject line = new JsonObject();
        line.addProperty("gdname", gdname);
        line.addProperty("munit", munit);
        line.addProperty("pric", pric);
        line.addProperty("qty", qty);
        return line;
    }

    /**
     * Makes an order of the lines (each with gdname, munit, pric, qty) and answers it. Its total is
     * the sum of pric * qty.
     */
    public static JsonObject createOrder(Db db, int storeId, int billtype, List<JsonObject> lines) {
        return createOrder(db, storeId, billtype, lines, UUID.randomUUID().toString());
    }

    /** The same, for an order whose uuid is given (an instructor order keeps its own). */
    public static JsonObject createOrder(Db db, int storeId, int billtype, List<JsonObject> lines, String uuid) {
        double total = 0;
        for (JsonObject line : lines) {
            JsonObject stored = new JsonObject();
            stored.addProperty("billId", uuid);
            stored.addProperty("gdname", Db.str(line, "gdname"));
            stored.addProperty("munit", Db.str(line, "munit"));
            stored.addProperty("pric", Db.num(line, "pric"));
            stored.addProperty("qty", Db.num(line, "qty"));
            stored.addProperty("total", Db.num(line, "pric") * Db.num(line, "qty"));
            total += Db.num(stored, "total");
            db.insert("orderLines", stored);
        }
        Date now = new Date();
        JsonObject order = new JsonObject();
        order.addProperty("uuid", uuid);
        order.addProperty("storeId", storeId);
        order.addProperty("billtype", billtype);
        order.addProperty("indentcode", "DH" + new SimpleDateFormat("yyyyMMdd").format(now) + db.nextId());
        order.addProperty("fildate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        order.addProperty("state", "待审核");
        order.addProperty("total", Math.round(total * 100) / 100.0);
        db.insert("orders", order);
        return order;
    }
}
