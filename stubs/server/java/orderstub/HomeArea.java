// Stand-in for the app's order server, written for this app: home tab goods, search, cart adds, stock adjustment.
package orderstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Endpoints of the home tab (goods types, goods lists, search, stock adjust, label print records).
 * The seeded {@code goodsTypes} are GoodsTypeBean rows (lvl 1 classes and their sub-classes by
 * parentID); the seeded {@code goods} are GoodsBean rows whose {@code classNo} names their
 * sub-class. A store's own stock limits live in {@code goodsStock} (storeId, gid, lowinv, highinv,
 * curKucun) once it adjusted them, else the goods row's are used. Each goods answer carries the
 * store's draft cart quantity in {@code qty}.
 */
public class HomeArea implements OrderServer.Area {
    /** Rows per page of the goods lists (the app takes a shorter page as the last one). */
    static final int PAGE_SIZE = 20;
    private Db db;

    @Override
    public void register(OrderServer server) {
        db = server.db;
        server.on("orderAppController/goodsTypeTree", this::typeTree);
        server.on("orderAppController/goodsListByType", this::goodsByType);
        server.on("orderAppController/goodsListByQuery", this::goodsByQuery);
        server.on("orderAppController/goodsById", this::goodsById);
        server.on("orderAppController/addGoodsCart", this::addToCart);
        server.on("orderAppController/delDraftGoods", this::deleteDraft);
        server.on("orderAppController/adjustGoodsData", this::adjustStock);
    }

    private Object typeTree(Request request) {
        return Db.copy(db.table("goodsTypes"));
    }

    /** Whether the goods' class is classNo or lies below it. */
    private boolean inClass(JsonObject goods, String classNo) {
        JsonObject type = db.find("goodsTypes", "classNo", Db.str(goods, "classNo"));
        while (type != null) {
            if (classNo.equals(Db.str(type, "classNo"))) {
                return true;
            }
            int parent = (int) Db.num(type, "parentID");
            type = parent == 0 ? null : db.find("goodsTypes", "classID", parent);
        }
        return false;
    }

    /** The price the store orders at: the sale price while there is one, else the order price. */
    private static double orderPrice(JsonObject goods) {
        return Db.num(goods, "salesPrice") == 0 ? Db.num(goods, "whsprc") : Db.num(goods, "salesPrice");
    }

    /** sort 0: price up, 1: price down, anything else: as seeded. */
    private Object goodsByType(Request request) {
        String classNo = request.require("classNo");
        List<JsonObject> found = db.where("goods", goods -> inClass(goods, classNo));
        int sort = request.getInt("sort", 2);
        if (sort == 0 || sort == 1) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(HomeArea::orderPrice);
            found.sort(sort == 0 ? byPrice : byPrice.reversed());
        }
        return answer(request.getInt("storeId", 0), Db.page(found, request.getInt("page", 1), PAGE_SIZE));
    }

    /** Goods whose name holds the query, or whose barcode or eight-digit code starts with it. */
    private Object goodsByQuery(Request request) {
        String query = request.require("query").trim();
        List<JsonObject> found = db.where("goods", goods -> Db.str(goods, "name").contains(query)
                || Db.str(goods, "code").startsWith(query) || Db.str(goods, "eightCode").startsWith(query));
        return answer(request.getInt("storeId", 0), Db.page(found, request.getInt("page", 1), PAGE_SIZE));
    }

    /** One goods by its gid or its barcode. */
    private Object goodsById(Request request) {
        String id = request.require("id");
        JsonObject goods = db.find("goods", "gid", id);
        if (goods == null) {
            goods = db.find("goods", "code", id);
        }
        if (goods == null) {
            throw new OrderServer.Fail("商品不存在");
        }
        List<JsonObject> one = new ArrayList<>();
        one.add(goods);
        return answer(request.getInt("storeId", 0), one);
    }

    /**
     * Sets the goods' quantity in the store's purchase draft; answers the quantity now in it. A new
     * line keeps the price sent (a promotion's price), else the goods' order price.
     */
    private Object addToCart(Request request) {
        int storeId = request.getInt("storeId", 0);
        JsonObject goods = Carts.goods(db, request.require("gdgid"));
        double qty = request.getDouble("goodsQty", 0);
        if (goods.has("qhflag") && Db.num(goods, "qhflag") == 0) {
            throw new OrderServer.Fail("商品暂时缺货");
        }
        if (Db.num(goods, "limitedQty") > 0 && qty > Db.num(goods, "limitedQty")) {
            throw new OrderServer.Fail("超出限购数量");
        }
        if (qty < 0) {
            throw new OrderServer.Fail("数量不正确");
        }
        return Carts.setDraft(db, storeId, Db.str(goods, "gid"), qty,
                request.getDouble("goodsPrice", Db.num(goods, "whsprc")));
    }

    /** Removes one goods from the store's draft, or with goodsGid -1 every checked line. */
    private Object deleteDraft(Request request) {
        int storeId = request.getInt("storeId", 0);
        String gid = request.require("goodsGid");
        if ("-1".equals(gid)) {
            int removed = db.remove("draftGoods", line -> Db.num(line, "storeId") == storeId
                    && Db.num(line, "ischecked") == 1);
            if (removed == 0) {
                throw new OrderServer.Fail("请先勾选要删除的商品");
            }
        } else if (Carts.draftLine(db, storeId, gid) == null) {
            throw new OrderServer.Fail("进货车中没有该商品");
        } else {
            Carts.setDraft(db, storeId, gid, 0);
        }
        return new OrderServer.Reply(OrderServer.OK, "删除成功", null);
    }

    /**
     * Stores the store's new stock limits and stock, when the old ones sent are still the stored
     * ones (else another adjustment came first).
     */
    private Object adjustStock(Request request) {
        int storeId = request.getInt("storeId", 0);
        JsonObject goods = Carts.goods(db, request.require("gid"));
        int newLow = request.getInt("newlow", -1);
        int newHigh = request.getInt("newhigh", -1);
        int newCur = request.getInt("newcur", -1);
        if (newLow < 0 || newHigh < 0 || newCur < 0) {
            throw new OrderServer.Fail("库存数值不正确");
        }
        if (newLow > newHigh) {
            throw new OrderServer.Fail("库存下限不能大于库存上限");
        }
        JsonObject stock = stock(storeId, goods);
        if (request.getInt("low", -1) != Db.num(stock, "lowinv") || request.getInt("high", -1) != Db.num(stock, "highinv")
                || request.getInt("cur", -1) != Db.num(stock, "curKucun")) {
            throw new OrderServer.Fail("库存数据已变化，请刷新后再调整");
        }
        stock.addProperty("lowinv", newLow);
        stock.addProperty("highinv", newHigh);
        stock.addProperty("curKucun", newCur);
        if (!db.table("goodsStock").contains(stock)) {
            db.insert("goodsStock", stock);
        }
        JsonObject shown = withStock(storeId, goods);
        JsonObject answer = new JsonObject();
        answer.addProperty("low", newLow);
        answer.addProperty("high", newHigh);
        answer.addProperty("cur", newCur);
        answer.addProperty("proposenum", Db.num(shown, "proposenum"));
        answer.addProperty("lowandhighshow", Db.num(shown, "lowandhighshow"));
        answer.addProperty("curshow", Db.num(shown, "kucunshow"));
        return new OrderServer.Reply(OrderServer.OK, "库存调整成功", answer);
    }

    /** The store's stock row of the goods: its stored one, or a new one from the goods row. */
    private JsonObject stock(int storeId, JsonObject goods) {
        String gid = Db.str(goods, "gid");
        for (JsonObject row : db.table("goodsStock")) {
            if (Db.num(row, "storeId") == storeId && gid.equals(Db.str(row, "gid"))) {
                return row;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("storeId", storeId);
        row.addProperty("gid", gid);
        row.addProperty("lowinv", Db.num(goods, "lowinv"));
        row.addProperty("highinv", Db.num(goods, "highinv"));
        row.addProperty("curKucun", Db.num(goods, "curKucun"));
        return row;
    }

    /** GoodsBean text fields that every answered goods carries ("" where a row has none). */
    private static final String[] TEXT_FIELDS = {"name", "code", "eightCode", "munit", "spec", "wholeqpc",
            "lifetime", "wrh", "maolilv", "dzDetail", "picture"};

    /**
     * A copy of the goods with the store's stock: limits unset (both 0) are flagged, stock below
     * the lower limit is flagged, and then the whole packs up to the upper limit are proposed.
     * Goods seeded without the text fields or the stock-out flag answer "" and in stock.
     */
    private JsonObject withStock(int storeId, JsonObject goods) {
        JsonObject row = goods.deepCopy();
        for (String field : TEXT_FIELDS) {
            row.addProperty(field, Db.str(goods, field));
        }
        if (!goods.has("qhflag")) {
            row.addProperty("qhflag", 1);
        }
        JsonObject stock = stock(storeId, goods);
        int low = (int) Db.num(stock, "lowinv");
        int high = (int) Db.num(stock, "highinv");
        int cur = (int) Db.num(stock, "curKucun");
        double qpc = Math.max(1, Db.num(goods, "stkoutqpc"));
        row.addProperty("lowinv", low);
        row.addProperty("highinv", high);
        row.addProperty("curKucun", cur);
        row.addProperty("lowandhighshow", low == 0 && high == 0 ? 1 : 0);
        row.addProperty("kucunshow", cur < low ? 1 : 0);
        row.addProperty("proposenum", cur < low ? (int) (Math.floor((high - cur) / qpc) * qpc) : 0);
        return row;
    }

    private JsonArray answer(int storeId, List<JsonObject> goods) {
        JsonArray rows = new JsonArray();
        for (JsonObject one : goods) {
            JsonObject row = withStock(storeId, one);
            JsonObject line = Carts.draftLine(db, storeId, Db.str(one, "gid"));
            row.addProperty("qty", line == null ? 0 : Db.num(line, "qty"));
            rows.add(row);
        }
        return rows;
    }
}
