// Stand-in for the app's order server, written for this app: withdrawal, banks, payment, recharge and cards.
package orderstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Endpoints of the money screens (withdrawal, banks, settlement payment, recharge, bank cards, bus and transit cards).
 * A withdrawal lowers the store's {@code balance} in {@code stores}, which login answers as the user's balance.
 * The payment endpoints answer as the bank would: a code is sent by SMS for a card and an amount in cents
 * ({@code paySmsCodes}, printed like AccountArea's codes), and a settlement is paid only with that code.
 */
public class MoneyArea implements OrderServer.Area {
    private static final String PHONE = "^1[0-9]{10}$";
    private Db db;

    @Override
    public void register(OrderServer server) {
        db = server.db;
        server.on("orderAppController/getBank", this::getBank);
        server.on("orderAppController/saveBank", this::saveBank);
        server.on("orderAppController/tiXian", this::withdraw);
        server.on("orderAppController/tiXianHistory", this::withdrawHistory);
        server.on("orderAppController/queryBank", this::queryBank);
        server.on("orderAppController/getBusCardInfo", this::busCards);
        server.on("orderAppController/applyBusCard", this::applyBusCard);
        server.on("orderAppController/getTransitList", this::transits);
        server.on("orderAppController/getTransitInfo", this::transitInfo);
        server.on("unionPayController/getJsdInfo", this::settlements);
        server.on("unionPayController/getBankInfo", this::bankCards);
        server.on("unionPayController/OpenState", this::openCard);
        server.on("unionPayController/ConsumeSMS", this::sendPayCode);
        server.on("unionPayController/PayMentOfGoods", this::pay);
        server.userAnswer.add(this::fillUser);
    }

    /** The logged-in user's balance is the store's; the withdrawal card is the one kept with the store's bank. */
    private void fillUser(JsonObject user) {
        JsonObject store = db.find("stores", "storeId", Db.str(user, "storeId"));
        if (store != null) {
            user.add("balance", store.get("balance"));
        }
        JsonObject bank = db.find("storeBanks", "storeId", Db.str(user, "storeId"));
        if (bank != null && Db.str(user, "cardInfo").isEmpty()) {
            user.addProperty("cardInfo", Db.str(bank, "cardInfo"));
        }
    }

    private JsonObject store(Request request) {
        JsonObject store = db.find("stores", "storeId", request.require("storeId"));
        if (store == null) {
            throw new OrderServer.Fail("门店不存在");
        }
        return store;
    }

    private static boolean ofStore(JsonObject row, String field, JsonObject store) {
        return Db.str(row, field).equals(Db.str(store, "storeId"));
    }

    /** Whether the row's date (its first ten characters, yyyy-MM-dd) lies within the request's begindate..enddate. */
    private static boolean inRange(JsonObject row, String field, Request request) {
        String date = Db.str(row, field);
        date = date.length() > 10 ? date.substring(0, 10) : date;
        return date.compareTo(request.require("begindate")) >= 0 && date.compareTo(request.require("enddate")) <= 0;
    }

    /** Whether the row's code field matches the state the request names; "-1" or nothing means all. */
    private static boolean stateMatches(JsonObject row, String field, String state) {
        return state.isEmpty() || "-1".equals(state) || state.equals(Db.str(row, field));
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonArray sorted(List<JsonObject> rows, String field) {
        rows.sort(Comparator.comparing((JsonObject row) -> Db.str(row, field)).reversed());
        return Db.copy(rows);
    }

    // ---- withdrawal ----

    private Object getBank(Request request) {
        JsonObject store = store(request);
        JsonObject bank = db.find("storeBanks", "storeId", Db.str(store, "storeId"));
        if (bank == null) {
            throw new OrderServer.Fail("未维护收款银行");
        }
        return bank.deepCopy();
    }

    private Object saveBank(Request request) {
        JsonObject store = store(request);
        JsonObject bank = db.find("banks", "bankcode", request.get("bankcode"));
        if (bank == null) {
            throw new OrderServer.Fail("请选择收款银行");
        }
        String local = request.get("local");
        if (!local.equals("Y") && !local.equals("N")) {
            throw new OrderServer.Fail("请选择是否同城");
        }
        if (request.get("city").trim().isEmpty()) {
            throw new OrderServer.Fail("请填写收款人城市");
        }
        JsonObject saved = db.find("storeBanks", "storeId", Db.str(store, "storeId"));
        if (saved == null) {
            saved = new JsonObject();
            saved.add("storeId", store.get("storeId"));
            saved.addProperty("cardInfo", "");
            db.insert("storeBanks", saved);
        }
        saved.addProperty("banknum", Db.str(bank, "bankcode"));
        saved.addProperty("bankdesc", Db.str(bank, "bankname1"));
        saved.addProperty("local", local);
        saved.addProperty("city", request.get("city").trim());
        return new OrderServer.Reply(OrderServer.OK, "收款银行已保存", null);
    }

    private Object withdraw(Request request) {
        JsonObject store = store(request);
        JsonObject type = db.find("tixianTypes", "code", request.require("code"));
        if (type == null) {
            throw new OrderServer.Fail("申请项目不存在");
        }
        BigDecimal amount = new BigDecimal(request.require("money")).setScale(2, RoundingMode.HALF_UP);
        if (amount.signum() <= 0) {
            throw new OrderServer.Fail("提现金额必须大于0");
        }
        if (type.get("toCard").getAsBoolean()) {
            JsonObject bank = db.find("storeBanks", "storeId", Db.str(store, "storeId"));
            if (bank == null || Db.str(bank, "cardInfo").isEmpty()) {
                throw new OrderServer.Fail("您提现的资料不完善，请联系示例公司财务完善资料");
            }
        }
        BigDecimal balance = new BigDecimal(Db.str(store, "balance"));
        if (amount.compareTo(balance) > 0) {
            throw new OrderServer.Fail("提现金额超出便民资金余额，可提现" + money(balance) + "元");
        }
        store.addProperty("balance", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP));
        JsonObject record = new JsonObject();
        record.add("storeId", store.get("storeId"));
        record.addProperty("name", Db.str(type, "name"));
        record.addProperty("money", money(amount));
        record.addProperty("createDate", now("yyyy-MM-dd HH:mm:ss"));
        record.addProperty("dealDate", "");
        record.addProperty("state", "待审核");
        db.insert("tixianHistory", record);
        return new OrderServer.Reply(OrderServer.OK, "提现申请已提交", null);
    }

    private Object withdrawHistory(Request request) {
        JsonObject store = store(request);
        return sorted(db.where("tixianHistory", row -> ofStore(row, "storeId", store)
                && inRange(row, "createDate", request)), "createDate");
    }

    /** Banks whose name holds both the bank's and the branch's words; empty words match all. */
    private Object queryBank(Request request) {
        store(request);
        String big = request.get("bigBank").trim();
        String small = request.get("smallBank").trim();
        return Db.copy(Db.page(db.where("banks", row -> Db.str(row, "bankname1").contains(big)
                && Db.str(row, "bankname1").contains(small)), 1, 50));
    }

    // ---- bus cards ----

    private Object busCards(Request request) {
        JsonObject store = store(request);
        return sorted(db.where("busCards", row -> ofStore(row, "storeId", store) && inRange(row, "filDate", request)
                && stateMatches(row, "stateCode", request.get("state"))
                && stateMatches(row, "typeCode", request.get("cardtype"))), "filDate");
    }

    /** qty is a number of packs; the application records the cards they hold. */
    private Object applyBusCard(Request request) {
        JsonObject store = store(request);
        JsonObject type = db.find("busCardTypes", "typeCode", request.get("cardtype"));
        if (type == null) {
            throw new OrderServer.Fail("请选择卡片类型");
        }
        String packs = request.get("qty").trim();
        if (!packs.matches("^[1-9][0-9]{0,2}$")) {
            throw new OrderServer.Fail("申请数量应为1到999包");
        }
        JsonObject application = new JsonObject();
        application.add("storeId", store.get("storeId"));
        application.addProperty("storecode", Db.str(store, "storeName"));
        application.addProperty("cardType", Db.str(type, "name"));
        application.add("typeCode", type.get("typeCode"));
        application.addProperty("qty", String.valueOf(Integer.parseInt(packs) * type.get("perPack").getAsInt()));
        application.addProperty("state", "待审核");
        application.addProperty("stateCode", "0");
        application.addProperty("filDate", now("yyyy-MM-dd"));
        application.addProperty("dealDate", "");
        application.addProperty("checkQty", "");
        db.insert("busCards", application);
        return new OrderServer.Reply(OrderServer.OK, "申请已提交，请等待审核", null);
    }

    // ---- transit-card recharges ----

    private Object transits(Request request) {
        JsonObject store = store(request);
        String cardNo = request.get("gjno").trim();
        String posNo = request.get("posno").trim();
        return sorted(db.where("transits", row -> ofStore(row, "storeId", store) && inRange(row, "fildate", request)
                && stateMatches(row, "rechargeCode", request.get("rechargestate"))
                && stateMatches(row, "payCode", request.get("paystate"))
                && Db.str(row, "gjno").contains(cardNo) && Db.str(row, "posno").contains(posNo)), "fildate");
    }

    private Object transitInfo(Request request) {
        JsonObject store = store(request);
        String uuid = request.require("uuid");
        if (db.where("transits", row -> ofStore(row, "storeId", store) && uuid.equals(Db.str(row, "detail_uuid"))).isEmpty()) {
            throw new OrderServer.Fail("充值记录不存在");
        }
        List<JsonObject> details = db.where("transitInfos", row -> uuid.equals(Db.str(row, "uuid")));
        details.sort(Comparator.comparing((JsonObject row) -> Db.str(row, "fildate")));
        return Db.copy(details);
    }

    // ---- settlement payment ----

    private Object settlements(Request request) {
        JsonObject store = store(request);
        return Db.copy(db.where("settlements", row -> ofStore(row, "storeId", store) && !row.get("paid").getAsBoolean()));
    }

    private Object bankCards(Request request) {
        JsonObject store = store(request);
        return Db.copy(db.where("bankCards", row -> ofStore(row, "storegid", store)));
    }

    /** A new card opens on the bank's page (answered as HTML); a card already open answers a plain message. */
    private Object openCard(Request request) {
        JsonObject store = store(request);
        String cardNo = request.get("accNo");
        String phone = request.get("phoneNo");
        if (!cardNo.matches("^[0-9]{16,19}$")) {
            throw new OrderServer.Fail("银行卡号格式不正确");
        }
        if (!phone.matches(PHONE)) {
            throw new OrderServer.Fail("手机号格式不正确");
        }
        Predicate<JsonObject> same = row -> ofStore(row, "storegid", store) && cardNo.equals(Db.str(row, "cardno"));
        if (!db.where("bankCards", same).isEmpty()) {
            return new OrderServer.Reply(OrderServer.OK, "该银行卡已开通", null);
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", "BC" + db.nextId());
        card.add("storegid", store.get("storeId"));
        card.addProperty("cardno", cardNo);
        card.addProperty("phone", phone);
        card.addProperty("createDate", now("yyyy-MM-dd HH:mm:ss"));
        card.addProperty("state", 1);
        db.insert("bankCards", card);
        String page = "<html><head><meta charset=\"utf-8\"></head><body><h3>银联在线支付</h3><p>尾号"
                + cardNo.substring(cardNo.length() - 4) + "的银行卡已开通，预留手机" + phone.substring(0, 3) + "****"
                + phone.substring(7) + "。</p></body></html>";
        return new OrderServer.Reply(OrderServer.OK, page, null);
    }

    private JsonObject card(Request request, JsonObject store) {
        String cardId = request.get("storecard");
        List<JsonObject> cards = db.where("bankCards", row -> ofStore(row, "storegid", store) && cardId.equals(Db.str(row, "id")));
        if (cards.isEmpty()) {
            throw new OrderServer.Fail("请选择银行卡");
        }
        return cards.get(0);
    }

    private static String cents(Request request) {
        String amount = request.get("txnAmt");
        if (!amount.matches("^[1-9][0-9]*$")) {
            throw new OrderServer.Fail("金额不正确");
        }
        return amount;
    }

    private Object sendPayCode(Request request) {
        JsonObject store = store(request);
        JsonObject card = card(request, store);
        String amount = cents(request);
        String cardId = Db.str(card, "id");
        String code = AccountArea.sendSmsCode(Db.str(card, "phone"));
        db.remove("paySmsCodes", row -> cardId.equals(Db.str(row, "cardId")));
        JsonObject sent = new JsonObject();
        sent.addProperty("cardId", cardId);
        sent.addProperty("txnAmt", amount);
        sent.addProperty("code", code);
        db.insert("paySmsCodes", sent);
        return new OrderServer.Reply(OrderServer.OK, "验证码已发送", null);
    }

    private Object pay(Request request) {
        JsonObject store = store(request);
        String number = request.get("jsdnum");
        List<JsonObject> found = db.where("settlements", row -> ofStore(row, "storeId", store) && number.equals(Db.str(row, "jsdnum")));
        if (found.isEmpty()) {
            throw new OrderServer.Fail("结算单不存在");
        }
        JsonObject settlement = found.get(0);
        if (settlement.get("paid").getAsBoolean()) {
            throw new OrderServer.Fail("该结算单已缴款");
        }
        JsonObject card = card(request, store);
        String amount = cents(request);
        String due = new BigDecimal(Db.str(settlement, "endtotal")).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
        if (!due.equals(amount)) {
            throw new OrderServer.Fail("缴款金额与结算单不符");
        }
        String cardId = Db.str(card, "id");
        JsonObject sent = db.find("paySmsCodes", "cardId", cardId);
        if (sent == null || !Db.str(sent, "txnAmt").equals(amount) || request.get("smscode").isEmpty()
                || !request.get("smscode").equals(Db.str(sent, "code"))) {
            throw new OrderServer.Fail("验证码错误");
        }
        db.remove("paySmsCodes", row -> cardId.equals(Db.str(row, "cardId")));
        settlement.addProperty("paid", true);
        settlement.addProperty("payCard", cardId);
        settlement.addProperty("payDate", now("yyyy-MM-dd HH:mm:ss"));
        return new OrderServer.Reply(OrderServer.OK, "缴款成功", null);
    }
}
