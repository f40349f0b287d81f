// Stand-in for the app's order server, written for this app: returns, H6 returns and recalls.
package orderstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Endpoints of returns (reback, reback H6) and recalls. Returnable goods ({@code rebackGoods},
 * {@code rebackH6Goods} by return category {@code type}: 0 goods, 1 prize items) are the same for
 * every store; a row with {@code purrtn} "W" needs one of its {@code reason}s. Each store has a
 * return cart ({@code rebackCart}, its H6 lines marked {@code h6}) and a recall cart
 * ({@code recallCart}) over its {@code recallGoods}; photos of a return cart line are kept in
 * {@code rebackPhotos}. A submit turns the named cart lines into an order: return and recall
 * orders in {@code rebackOrders} ({@code kind} reback / recall) with {@code rebackOrderLines},
 * H6 orders in {@code rebackH6Orders} with {@code rebackH6OrderLines}.
 */
public class ReturnsArea implements OrderServer.Area {
    static final int PAGE_SIZE = 10;
    static final int MAX_PHOTOS = 10;
    private static final String[] H6_TYPES = {"商品退货", "兑奖物"};
    private Db db;

    @Override
    public void register(OrderServer server) {
        db = server.db;
        server.on("orderAppController/queryRebackGoods", r -> goods(r, false));
        server.on("orderAppController/queryRebackH6Goods", r -> goods(r, true));
        server.on("orderAppController/addRebackGoods", r -> addReback(r, false));
        server.on("orderAppController/addRebackGoodsH6", r -> addReback(r, true));
        server.on("orderAppController/getRebackCart", r -> rebackCart(r, false));
        server.on("orderAppController/getRebackCartH6", r -> rebackCart(r, true));
        server.on("orderAppController/updateRebackCart", r -> updateLine(r, "rebackCart"));
        server.on("orderAppController/deleteRebackCart", r -> deleteLines(r, "rebackCart", false));
        server.on("orderAppController/deleteRebackCartH6", r -> deleteLines(r, "rebackCart", true));
        server.on("orderAppController/commitRebackCartList", r -> commitReback(r, "reback"));
        server.on("orderAppController/commitRebackCartH6List", this::commitH6);
        server.on("orderAppController/getRebackOrderList", r -> orders(r, "reback"));
        server.on("orderAppController/getRebackOrderDetail", this::orderLines);
        server.on("orderAppController/getRebackOrderListH6", this::h6Orders);
        server.on("orderAppController/getRebackOrderDetailH6", this::h6OrderLines);
        server.on("orderAppController/getRebackCartPhotoDetail", this::photos);
        server.on("orderAppController/uploadRebackCartPhoto", this::upload);
        server.on("orderAppController/recallGoodsList", this::recallGoods);
        server.on("orderAppController/addRecallGoods", this::addRecall);
        server.on("orderAppController/getRecallCart", r -> Db.copy(lines(r, "recallCart", false)));
        server.on("orderAppController/updateRecallCart", r -> updateLine(r, "recallCart"));
        server.on("orderAppController/deleteRecallCart", r -> deleteLines(r, "recallCart", false));
        server.on("orderAppController/commitRecallCart", r -> commitReback(r, "recall"));
        server.on("orderAppController/getRecallOrderList", r -> orders(r, "recall"));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static boolean isH6(JsonObject line) {
        return line.has("h6") && line.get("h6").getAsBoolean();
    }

    /** The store's lines of a cart table (of the H6 cart or the other one). */
    private List<JsonObject> lines(Request request, String table, boolean h6) {
        int storeId = request.getInt("storeId", 0);
        return db.where(table, row -> Db.num(row, "storeId") == storeId && isH6(row) == h6);
    }

    private JsonObject line(List<JsonObject> lines, String field, String value) {
        for (JsonObject line : lines) {
            if (Db.str(line, field).equals(value)) {
                return line;
            }
        }
        return null;
    }

    /** The cart lines named by "cartIds" ("a,b,"); fails when none of them is in the cart. */
    private List<JsonObject> named(Request request, String table, boolean h6) {
        List<String> ids = Arrays.asList(request.require("cartIds").split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject line : lines(request, table, h6)) {
            if (ids.contains(Db.str(line, "cartID"))) {
                found.add(line);
            }
        }
        if (found.isEmpty()) {
            throw new OrderServer.Fail("所选商品不在退货车中");
        }
        return found;
    }

    /** Returnable goods matching the keyword (name, bar code or id), a page, with the cart count. */
    private Object goods(Request request, boolean h6) {
        String keyword = request.get("queryValue");
        int type = request.getInt("type", 0);
        List<JsonObject> cart = lines(request, "rebackCart", h6);
        List<JsonObject> found = db.where(h6 ? "rebackH6Goods" : "rebackGoods", row ->
                (!h6 || Db.num(row, "type") == type)
                        && (Db.str(row, "name").contains(keyword) || Db.str(row, "serialCode").contains(keyword)
                        || Db.str(row, "gdgid").equals(keyword)));
        JsonArray answer = new JsonArray();
        for (JsonObject row : Db.page(found, request.getInt("page", 1), PAGE_SIZE)) {
            JsonObject goods = row.deepCopy();
            JsonObject line = line(cart, "gdgid", Db.str(row, "gdgid"));
            goods.addProperty("num", line == null ? 0 : (int) Db.num(line, "qty"));
            answer.add(goods);
        }
        return answer;
    }

    /** Changes the goods' return quantity by "number" (a difference); a line at 0 leaves the cart. */
    private Object addReback(Request request, boolean h6) {
        String gid = request.require("gid");
        int type = request.getInt("type", 0);
        JsonObject goods = db.find(h6 ? "rebackH6Goods" : "rebackGoods", "gdgid", gid);
        if (goods == null || h6 && Db.num(goods, "type") != type) {
            throw new OrderServer.Fail("该商品不可退货");
        }
        String reasonName = "";
        String reasonCode = request.get("reasonCode");
        for (JsonElement reason : goods.getAsJsonArray("reason")) {
            if (Db.str(reason.getAsJsonObject(), "rCode").equals(reasonCode)) {
                reasonName = Db.str(reason.getAsJsonObject(), "rName");
            }
        }
        if ("W".equals(Db.str(goods, "purrtn")) && reasonName.isEmpty()) {
            throw new OrderServer.Fail("请选择退货原因！");
        }
        JsonObject line = line(lines(request, "rebackCart", h6), "gdgid", gid);
        int qty = (line == null ? 0 : (int) Db.num(line, "qty")) + request.getInt("number", 0);
        if (line == null && qty <= 0) {
            throw new OrderServer.Fail("退货车中没有该商品");
        }
        if (qty <= 0) {
            db.remove("rebackCart", row -> row == line);
            return new OrderServer.Reply(OrderServer.OK, "已移出退货车", null);
        }
        JsonObject cartLine = line;
        if (cartLine == null) {
            cartLine = db.insert("rebackCart", new JsonObject());
            cartLine.addProperty("storeId", request.getInt("storeId", 0));
            cartLine.addProperty("h6", h6);
            cartLine.addProperty("cartID", String.valueOf(db.nextId()));
            cartLine.addProperty("gdgid", gid);
            cartLine.addProperty("code", Db.str(goods, "serialCode"));
            cartLine.addProperty("name", Db.str(goods, "name"));
            cartLine.addProperty("munit", Db.str(goods, "munit"));
            cartLine.addProperty("psprice", Db.num(goods, "price"));
        }
        cartLine.addProperty("qty", qty);
        if (h6) {
            cartLine.addProperty("rewardType", type);
        }
        if (!reasonName.isEmpty() || line == null) {
            cartLine.addProperty("reason", reasonName);
            cartLine.addProperty("type", reasonName.isEmpty() ? (h6 ? H6_TYPES[type] : "门店退货") : reasonName);
        }
        return new OrderServer.Reply(OrderServer.OK, "已加入退货车", null);
    }

    /** The store's return cart lines with the number of their uploaded photos. */
    private Object rebackCart(Request request, boolean h6) {
        JsonArray answer = Db.copy(lines(request, "rebackCart", h6));
        for (JsonElement line : answer) {
            String cartId = Db.str(line.getAsJsonObject(), "cartID");
            line.getAsJsonObject().addProperty("imageNum",
                    db.where("rebackPhotos", photo -> Db.str(photo, "draftid").equals(cartId)).size());
        }
        return answer;
    }

    /** Sets a cart line's quantity ("number", at least 1). */
    private Object updateLine(Request request, String table) {
        int storeId = request.getInt("storeId", 0);
        String cartId = request.require("cartId");
        int qty = request.getInt("number", 0);
        List<JsonObject> found = db.where(table,
                row -> Db.num(row, "storeId") == storeId && Db.str(row, "cartID").equals(cartId));
        if (found.isEmpty()) {
            throw new OrderServer.Fail("该商品不在退货车中");
        }
        if (qty <= 0) {
            throw new OrderServer.Fail("数量必须大于0");
        }
        JsonObject line = found.get(0);
        if ("recallCart".equals(table)) {
            recallStock(storeId, Db.str(line, "gdgid"), qty);
        }
        line.addProperty("qty", qty);
        return new OrderServer.Reply(OrderServer.OK, "修改成功", null);
    }

    private Object deleteLines(Request request, String table, boolean h6) {
        List<JsonObject> doomed = named(request, table, h6);
        db.remove(table, doomed::contains);
        for (JsonObject line : doomed) {
            db.remove("rebackPhotos", photo -> Db.str(photo, "draftid").equals(Db.str(line, "cartID")));
        }
        return new OrderServer.Reply(OrderServer.OK, "删除成功", null);
    }

    /** Turns the named return (or recall) cart lines into one order of that kind. */
    private Object commitReback(Request request, String kind) {
        String table = "reback".equals(kind) ? "rebackCart" : "recallCart";
        List<JsonObject> doomed = named(request, table, false);
        String orderId = ("reback".equals(kind) ? "TH" : "ZH") + db.nextId();
        double total = 0;
        for (JsonObject line : doomed) {
            double lineTotal = Db.num(line, "psprice") * Db.num(line, "qty");
            total += lineTotal;
            JsonObject orderLine = db.insert("rebackOrderLines", new JsonObject());
            orderLine.addProperty("orderid", orderId);
            orderLine.addProperty("name", Db.str(line, "name"));
            orderLine.addProperty("number", (int) Db.num(line, "qty"));
            orderLine.addProperty("munit", Db.str(line, "munit"));
            orderLine.addProperty("total", money(lineTotal));
            orderLine.addProperty("state", "待审核");
        }
        JsonObject order = db.insert("rebackOrders", new JsonObject());
        order.addProperty("storeId", request.getInt("storeId", 0));
        order.addProperty("kind", kind);
        order.addProperty("orderid", orderId);
        order.addProperty("total", money(total));
        order.addProperty("fildate", now());
        order.addProperty("state", "已提交");
        order.addProperty("type", "reback".equals(kind) ? "门店退货" : "召回退货");
        db.remove(table, doomed::contains);
        return new OrderServer.Reply(OrderServer.OK, "提交成功", null);
    }

    /**
     * Turns the named H6 cart lines into one order per return category; its warehouse {@code wrh}
     * is that of its first line's goods.
     */
    private Object commitH6(Request request) {
        Map<Integer, List<JsonObject>> byType = new LinkedHashMap<>();
        for (JsonObject line : named(request, "rebackCart", true)) {
            byType.computeIfAbsent((int) Db.num(line, "rewardType"), k -> new ArrayList<>()).add(line);
        }
        for (Map.Entry<Integer, List<JsonObject>> group : byType.entrySet()) {
            String id = String.valueOf(db.nextId());
            int bcktype = group.getKey() == 1 ? 4 : 0;
            double total = 0;
            for (JsonObject line : group.getValue()) {
                JsonObject orderLine = db.insert("rebackH6OrderLines", new JsonObject());
                orderLine.addProperty("bckNo", "BH" + id);
                orderLine.addProperty("id", id + "-" + line.get("cartID").getAsString());
                orderLine.addProperty("goodsCode", Db.str(line, "gdgid"));
                orderLine.addProperty("goodsName", Db.str(line, "name"));
                orderLine.addProperty("miunt", Db.str(line, "munit"));
                orderLine.addProperty("qty", Db.num(line, "qty"));
                orderLine.addProperty("price", Db.num(line, "psprice"));
                orderLine.addProperty("total", Db.num(line, "psprice") * Db.num(line, "qty"));
                orderLine.addProperty("bckType", bcktype);
                orderLine.addProperty("bckState", 0);
                orderLine.addProperty("reason", Db.str(line, "reason"));
                total += Db.num(line, "psprice") * Db.num(line, "qty");
            }
            JsonObject order = db.insert("rebackH6Orders", new JsonObject());
            order.addProperty("storeId", request.getInt("storeId", 0));
            order.addProperty("id", id);
            order.addProperty("bcknum", "BH" + id);
            order.addProperty("num", "");
            order.addProperty("total", Double.valueOf(money(total)));
            order.addProperty("storeCode", request.get("storeId"));
            JsonObject goods = db.find("rebackH6Goods", "gdgid", Db.str(group.getValue().get(0), "gdgid"));
            order.addProperty("wrh", Db.str(goods, "wrh"));
            order.addProperty("cls", H6_TYPES[group.getKey()]);
            order.addProperty("createDate", now());
            order.addProperty("state", 0);
            order.addProperty("bcktype", bcktype);
            db.remove("rebackCart", group.getValue()::contains);
        }
        return new OrderServer.Reply(OrderServer.OK, "提交成功", null);
    }

    /** A page of the store's orders of one kind, newest first. */
    private Object orders(Request request, String kind) {
        int storeId = request.getInt("storeId", 0);
        List<JsonObject> orders = db.where("rebackOrders",
                row -> Db.num(row, "storeId") == storeId && kind.equals(Db.str(row, "kind")));
        Collections.reverse(orders);
        return Db.copy(Db.page(orders, request.getInt("page", 1), PAGE_SIZE));
    }

    /** The lines of one of the store's return or recall orders. */
    private Object orderLines(Request request) {
        JsonObject order = db.find("rebackOrders", "orderid", request.require("orderId"));
        if (order == null || Db.num(order, "storeId") != request.getInt("storeId", 0)) {
            throw new OrderServer.Fail("退货单不存在");
        }
        return Db.copy(db.where("rebackOrderLines", row -> Db.str(row, "orderid").equals(Db.str(order, "orderid"))));
    }

    private Object h6Orders(Request request) {
        int storeId = request.getInt("storeId", 0);
        List<JsonObject> orders = db.where("rebackH6Orders", row -> Db.num(row, "storeId") == storeId);
        Collections.reverse(orders);
        return Db.copy(Db.page(orders, request.getInt("page", 1), PAGE_SIZE));
    }

    /** The lines of one of the store's H6 orders, named by its return number. */
    private Object h6OrderLines(Request request) {
        JsonObject order = db.find("rebackH6Orders", "bcknum", request.require("orderId"));
        if (order == null || Db.num(order, "storeId") != request.getInt("storeId", 0)) {
            throw new OrderServer.Fail("退货单不存在");
        }
        return Db.copy(db.where("rebackH6OrderLines", row -> Db.str(row, "bckNo").equals(Db.str(order, "bcknum"))));
    }

    /** The store's return cart line named by "draftid", either cart; fails when it is not there. */
    private JsonObject cartLine(Request request) {
        int storeId = request.getInt("storeId", 0);
        String cartId = request.require("draftid");
        List<JsonObject> found = db.where("rebackCart",
                row -> Db.num(row, "storeId") == storeId && Db.str(row, "cartID").equals(cartId));
        if (found.isEmpty()) {
            throw new OrderServer.Fail("该商品不在退货车中");
        }
        return found.get(0);
    }

    private Object photos(Request request) {
        String cartId = Db.str(cartLine(request), "cartID");
        return Db.copy(db.where("rebackPhotos", row -> Db.str(row, "draftid").equals(cartId)));
    }

    /** Keeps the uploaded files' names for the cart line, at most MAX_PHOTOS in all. */
    private Object upload(Request request) {
        JsonObject line = cartLine(request);
        String cartId = Db.str(line, "cartID");
        int kept = db.where("rebackPhotos", row -> Db.str(row, "draftid").equals(cartId)).size();
        if (request.files.isEmpty()) {
            throw new OrderServer.Fail("没有需要上传的图片！");
        }
        if (kept + request.files.size() > MAX_PHOTOS) {
            throw new OrderServer.Fail("每个商品最多上传" + MAX_PHOTOS + "张图片");
        }
        for (Request.Upload file : request.files) {
            JsonObject photo = db.insert("rebackPhotos", new JsonObject());
            photo.addProperty("storeId", (int) Db.num(line, "storeId"));
            photo.addProperty("draftid", cartId);
            photo.addProperty("gdgid", Db.str(line, "gdgid"));
            photo.addProperty("imageurl", "upload/reback/" + cartId + "/" + db.nextId() + "_" + file.fileName);
        }
        return new OrderServer.Reply(OrderServer.OK, "上传成功", null);
    }

    /** The store's recall goods, by end date, with the quantity in its recall cart. */
    private Object recallGoods(Request request) {
        int storeId = request.getInt("storeId", 0);
        List<JsonObject> cart = lines(request, "recallCart", false);
        List<JsonObject> found = db.where("recallGoods", row -> Db.num(row, "storeId") == storeId);
        found.sort((a, b) -> Db.str(a, "endDate").compareTo(Db.str(b, "endDate")));
        JsonArray answer = Db.copy(found);
        for (JsonElement goods : answer) {
            JsonObject line = line(cart, "gdgid", Db.str(goods.getAsJsonObject(), "gdgid"));
            goods.getAsJsonObject().addProperty("cartNum", line == null ? 0 : (int) Db.num(line, "qty"));
        }
        return answer;
    }

    /** The store's recall goods row; fails when the goods isn't recalled there or qty exceeds its stock. */
    private JsonObject recallStock(int storeId, String gid, int qty) {
        List<JsonObject> found = db.where("recallGoods",
                row -> Db.num(row, "storeId") == storeId && Db.str(row, "gdgid").equals(gid));
        if (found.isEmpty()) {
            throw new OrderServer.Fail("该商品不在召回通知中");
        }
        if (qty > Db.num(found.get(0), "storeNum")) {
            throw new OrderServer.Fail("召回数量不能超过门店库存" + Db.str(found.get(0), "storeNum"));
        }
        return found.get(0);
    }

    /** Sets the goods' recall quantity ("number", absolute); 0 takes it out of the recall cart. */
    private Object addRecall(Request request) {
        int storeId = request.getInt("storeId", 0);
        String gid = request.require("gid");
        int qty = request.getInt("number", 0);
        JsonObject goods = recallStock(storeId, gid, qty);
        JsonObject line = line(lines(request, "recallCart", false), "gdgid", gid);
        if (qty <= 0) {
            db.remove("recallCart", row -> row == line);
            return new OrderServer.Reply(OrderServer.OK, "已移出召回车", null);
        }
        JsonObject cartLine = line;
        if (cartLine == null) {
            cartLine = db.insert("recallCart", new JsonObject());
            cartLine.addProperty("storeId", storeId);
            cartLine.addProperty("cartID", String.valueOf(db.nextId()));
            cartLine.addProperty("gdgid", gid);
            // the recall cart row shows its code as the recall's end date
            cartLine.addProperty("code", Db.str(goods, "endDate"));
            cartLine.addProperty("name", Db.str(goods, "goodsName"));
            cartLine.addProperty("munit", Db.str(goods, "munit"));
            cartLine.addProperty("psprice", Db.num(goods, "price"));
            cartLine.addProperty("type", Db.str(goods, "note"));
        }
        cartLine.addProperty("qty", qty);
        return new OrderServer.Reply(OrderServer.OK, "已加入召回车", null);
    }
}
