// Stand-in for the app's order server, written for this app: the report and stock screens.
package orderstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the report and stock screens (convenience fund, daily sales, prize goods, low
 * margin, shortage, price labels). Seeded rows carry {@code daysAgo} (and the fund records
 * {@code dealDaysAgo}) in place of dates, so that their dates stay near today and the screens'
 * default ranges find them. Tables: {@code bianMinType}, {@code bianMinDetail} (storeId, type,
 * daysAgo, dealDaysAgo, time, flowno, amounts), {@code storeDailySale} (storeId, daysAgo, sale
 * figures), {@code claimPrizeSort}, {@code claimPrizeGoods} (sortCode, goodsname, goodsCode),
 * {@code storeGoodsProfit} (storeId, gdcode, gdcode2, gdname, inprice, price), {@code dayDiff}
 * (storeId, gdgid of table goods, daysAgo, originalQty, realQty), {@code priceTagChange}
 * (PrintLabelBean rows with daysAgo and time) and the printed labels {@code priceTagLog}.
 */
public class ReportArea implements OrderServer.Area {
    /** Rows per page of the paged lists. */
    static final int PAGE_SIZE = 5;
    private Db db;

    @Override
    public void register(OrderServer server) {
        db = server.db;
        server.on("orderAppController/addPriceTagLog", this::addPriceTagLog);
        server.on("orderAppController/storePriceTagChange", this::priceTagChanges);
        server.on("orderAppController/getBainMinType", request -> Db.copy(db.table("bianMinType")));
        server.on("orderAppController/getBainMinDetail", this::bianMinDetail);
        server.on("orderAppController/getBainMinCollection", this::bianMinCollection);
        server.on("orderAppController/storeDailySale", this::storeDailySale);
        server.on("orderAppController/getClaimPrizeSort", this::claimPrizeSort);
        server.on("orderAppController/getClaimPrizeGoods", this::claimPrizeGoods);
        server.on("orderAppController/getMinusProfit", this::minusProfit);
        server.on("orderAppController/getGetDayDiff", this::dayDiff);
        server.on("orderAppController/addGoodsCartQueHuo", this::addGoodsCartQueHuo);
    }

    /** The date (yyyy-MM-dd) that lies the row's field of days before today. */
    static String daysAgo(JsonObject row, String field) {
        return LocalDate.now().minusDays((long) Db.num(row, field)).toString();
    }

    private static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** The request's date range; a missing date or a start after the end fails. */
    private static String[] range(Request request, String begin, String end) {
        String[] range = {request.require(begin), request.require(end)};
        if (range[0].compareTo(range[1]) > 0) {
            throw new OrderServer.Fail("开始时间不能大于结束时间");
        }
        return range;
    }

    private static boolean within(String date, String[] range) {
        return date.compareTo(range[0]) >= 0 && date.compareTo(range[1]) <= 0;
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

    /** The store's price changes, newest first; print is "1" once a label was printed since the change's day. */
    private Object priceTagChanges(Request request) {
        int storeId = request.getInt("storeId", 0);
        List<JsonObject> changes = new ArrayList<>();
        for (JsonObject row : db.where("priceTagChange", r -> Db.num(r, "storegid") == storeId)) {
            JsonObject change = row.deepCopy();
            change.addProperty("createtime", daysAgo(row, "daysAgo") + " " + Db.str(row, "time"));
            boolean printed = !db.where("priceTagLog", log -> Db.num(log, "storeId") == storeId
                    && Db.str(log, "goodscode").equals(Db.str(row, "code"))
                    && Db.str(log, "time").compareTo(daysAgo(row, "daysAgo")) >= 0).isEmpty();
            change.addProperty("print", printed ? "1" : "");
            changes.add(change);
        }
        changes.sort(Comparator.comparing((JsonObject c) -> Db.str(c, "createtime")).reversed());
        return Db.copy(changes);
    }

    /**
     * The store's fund records whose date (dateType 1: fildate, 2: dealdate) lies in the range,
     * of one type (business; 0 is every type), newest first, one page (from 1).
     */
    private List<JsonObject> bianMinRecords(Request request) {
        int storeId = request.getInt("storeId", 0);
        int dateType = request.getInt("dateType", 2);
        int business = request.getInt("business", 0);
        String[] range = range(request, "beginDate", "endDate");
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject row : db.where("bianMinDetail", r -> Db.num(r, "storeId") == storeId
                && (business == 0 || Db.num(r, "type") == business))) {
            JsonObject type = db.find("bianMinType", "id", Db.str(row, "type"));
            JsonObject record = new JsonObject();
            record.addProperty("storecode", String.valueOf(storeId));
            record.addProperty("fildate", daysAgo(row, "daysAgo") + " " + Db.str(row, "time"));
            record.addProperty("dealdate", daysAgo(row, "dealDaysAgo"));
            record.addProperty("business", type == null ? "" : Db.str(type, "name"));
            for (String field : new String[]{"flowno", "remark"}) {
                record.addProperty(field, Db.str(row, field));
            }
            for (String field : new String[]{"total", "factorage", "srtotal", "zctotal", "beginbalce", "balance"}) {
                record.addProperty(field, Db.num(row, field));
            }
            String date = Db.str(record, dateType == 1 ? "fildate" : "dealdate").substring(0, 10);
            if (within(date, range)) {
                record.addProperty("orcdate", date);
                records.add(record);
            }
        }
        records.sort(Comparator.comparing((JsonObject r) -> Db.str(r, "orcdate"))
                .thenComparing(r -> Db.str(r, "flowno")).reversed());
        return records;
    }

    private Object bianMinDetail(Request request) {
        List<JsonObject> records = bianMinRecords(request);
        records.forEach(r -> r.remove("orcdate"));
        return Db.copy(Db.page(records, request.getInt("page", 1), PAGE_SIZE));
    }

    /** Sums of the fund records per day and business, newest day first, one page (from 0). */
    private Object bianMinCollection(Request request) {
        Map<String, JsonObject> sums = new LinkedHashMap<>();
        for (JsonObject record : bianMinRecords(request)) {
            String key = Db.str(record, "orcdate") + "\n" + Db.str(record, "business");
            JsonObject sum = sums.get(key);
            if (sum == null) {
                sum = new JsonObject();
                for (String field : new String[]{"storecode", "orcdate", "business"}) {
                    sum.addProperty(field, Db.str(record, field));
                }
                sums.put(key, sum);
            }
            for (String field : new String[]{"total", "factorage", "srtotal", "zctotal"}) {
                sum.addProperty(field, round2(Db.num(sum, field) + Db.num(record, field)));
            }
        }
        return Db.copy(Db.page(new ArrayList<>(sums.values()), request.getInt("page", 0) + 1, PAGE_SIZE));
    }

    /** The store's days in the range, newest first, with the figures computed from the sales. */
    private Object storeDailySale(Request request) {
        int storeId = request.getInt("storeId", 0);
        String[] range = range(request, "begindate", "enddate");
        List<JsonObject> days = new ArrayList<>();
        for (JsonObject row : db.where("storeDailySale", r -> Db.num(r, "storeId") == storeId
                && within(daysAgo(r, "daysAgo"), range))) {
            JsonObject day = row.deepCopy();
            double money = Db.num(row, "saleMoney");
            double profit = money - Db.num(row, "saleCost");
            double notBianMinMoney = money - Db.num(row, "bianMinMoney");
            double notBianMinProfit = profit - (Db.num(row, "bianMinMoney") - Db.num(row, "bianMinCost"));
            day.addProperty("createDate", daysAgo(row, "daysAgo"));
            day.addProperty("profitNum", round2(profit));
            day.addProperty("notBianMinMoney", round2(notBianMinMoney));
            day.addProperty("notBianMinProfitNum", round2(notBianMinProfit));
            day.addProperty("notBianMinProfit", notBianMinMoney == 0 ? 0 : round2(notBianMinProfit / notBianMinMoney * 100));
            day.addProperty("singleCustomerPrice", Db.num(row, "customerNum") == 0 ? 0
                    : round2(money / Db.num(row, "customerNum")));
            days.add(day);
        }
        days.sort(Comparator.comparing((JsonObject d) -> Db.str(d, "createDate")).reversed());
        return Db.copy(days);
    }

    /** The prize categories; none is an error, as the screen cannot search without one. */
    private Object claimPrizeSort(Request request) {
        if (db.table("claimPrizeSort").isEmpty()) {
            throw new OrderServer.Fail("暂无兑奖类别");
        }
        return Db.copy(db.table("claimPrizeSort"));
    }

    /** Prize goods of the category (sortCode 0 is every category) whose name or code holds the keyword. */
    private Object claimPrizeGoods(Request request) {
        int sortCode = request.getInt("sortCode", 0);
        String keyword = request.get("goodsName");
        return Db.copy(db.where("claimPrizeGoods", r -> (sortCode == 0 || Db.num(r, "sortCode") == sortCode)
                && (Db.str(r, "goodsname").contains(keyword) || Db.str(r, "goodsCode").contains(keyword))));
    }

    /** The margin in % of the retail price over the cost (inprice). */
    private static double margin(JsonObject goods) {
        double price = Db.num(goods, "price");
        return price == 0 ? 0 : (price - Db.num(goods, "inprice")) / price * 100;
    }

    /** The store's goods whose margin (in %, from cost and retail price) is at most profits, lowest first, paged. */
    private Object minusProfit(Request request) {
        int storeId = request.getInt("storeId", 0);
        double limit;
        try {
            limit = Double.parseDouble(request.require("profits"));
        } catch (NumberFormatException e) {
            throw new OrderServer.Fail("毛利率格式错误");
        }
        JsonObject store = db.find("stores", "storeId", storeId);
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject row : db.where("storeGoodsProfit", r -> Db.num(r, "storeId") == storeId)) {
            if (round2(margin(row)) <= limit) {
                JsonObject item = row.deepCopy();
                item.addProperty("storecode", String.valueOf(storeId));
                item.addProperty("storename", store == null ? "" : Db.str(store, "storeName"));
                item.addProperty("profit", String.format("%.2f%%", margin(row)));
                goods.add(item);
            }
        }
        goods.sort(Comparator.comparingDouble(ReportArea::margin));
        return Db.copy(Db.page(goods, request.getInt("page", 1), PAGE_SIZE));
    }

    /** The store's goods that arrived short on the day, with the shortage, paged. */
    private Object dayDiff(Request request) {
        int storeId = request.getInt("storeId", 0);
        String date = request.require("dealDate");
        JsonArray lines = new JsonArray();
        for (JsonObject row : Db.page(db.where("dayDiff", r -> Db.num(r, "storeId") == storeId
                && daysAgo(r, "daysAgo").equals(date)
                && Db.num(r, "realQty") < Db.num(r, "originalQty")), request.getInt("page", 1), PAGE_SIZE)) {
            JsonObject goods = Carts.goods(db, Db.str(row, "gdgid"));
            JsonObject line = new JsonObject();
            line.addProperty("gdgid", Db.str(row, "gdgid"));
            line.addProperty("goodsName", Db.str(goods, "name"));
            line.addProperty("goodsCode", Db.str(goods, "code"));
            line.addProperty("qpc", Db.num(goods, "stkoutqpc"));
            line.addProperty("originalQty", Db.num(row, "originalQty"));
            line.addProperty("realQty", Db.num(row, "realQty"));
            line.addProperty("diffQty", Db.num(row, "originalQty") - Db.num(row, "realQty"));
            lines.add(line);
        }
        return lines;
    }

    /** Adds the quantity to the goods' line in the store's purchase draft; answers the line's quantity. */
    private Object addGoodsCartQueHuo(Request request) {
        int storeId = request.getInt("storeId", 0);
        String gid = request.require("gdgid");
        double qty = request.getDouble("goodsQty", 0);
        if (qty <= 0) {
            throw new OrderServer.Fail("要货数量必须大于0");
        }
        JsonObject line = Carts.draftLine(db, storeId, gid);
        double total = Carts.setDraft(db, storeId, gid, (line == null ? 0 : Db.num(line, "qty")) + qty);
        return new OrderServer.Reply(OrderServer.OK, "已加入进货车，当前数量" + (int) total, total);
    }
}
