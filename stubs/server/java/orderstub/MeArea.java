// Stand-in for the app's order server, written for this app: the Me tab's screens (notices, exhibits, evaluations).
package orderstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Endpoints of the Me tab's own screens (notices, exhibits, suggestions, service phones, evaluations, net code, hubs).
 * Tables: {@code notices} (storeId 0 for every store) with read marks in {@code noticeReads};
 * {@code exhibits}, one row per store and project ({@code id} names the project); {@code storeLinks}
 * (stores attached to a store); {@code suggestions}; {@code servicePhones} (storeId 0 for every
 * store); {@code evaluates} (a store's shipments, {@code storegid} is the store); {@code netCodes}.
 * The badge counts of the user that login answers are counted from them.
 */
public class MeArea implements OrderServer.Area {
    private final Random random = new Random();
    private Db db;

    @Override
    public void register(OrderServer server) {
        db = server.db;
        server.userAnswer.add(this::fillCounts);
        server.on("orderAppController/getNoticeList", this::notices);
        server.on("orderAppController/setNoticeReaded", this::readNotice);
        server.on("orderAppController/getExhibitProjectList", this::exhibits);
        server.on("orderAppController/queryEnroll", this::queryEnroll);
        server.on("orderAppController/enrollByStore", this::enroll);
        server.on("orderAppController/cancelStoreEnroll", this::cancelEnroll);
        server.on("orderAppController/uploadProjectImage", this::uploadExhibitImages);
        server.on("orderAppController/deleteProjectImage", this::deleteExhibitImage);
        server.on("orderAppController/addRecommnedGoods", this::addSuggestion);
        server.on("orderAppController/getRecommnedGoods", this::suggestions);
        server.on("orderAppController/getServicePhone", this::servicePhones);
        server.on("orderAppController/getEvaluateList", this::evaluates);
        server.on("orderAppController/submitEvaluate", this::submitEvaluate);
        server.on("orderAppController/getNetCode", this::netCode);
        server.on("orderAppController/goGuanLoginInfo", this::analysisAddress);
    }

    private void fillCounts(JsonObject user) {
        int storeId = (int) Db.num(user, "storeId");
        user.addProperty("noticeCount", visibleNotices(storeId).stream().filter(n -> !isRead(storeId, n)).count());
        user.addProperty("exhibitCount", db.where("exhibits",
                row -> Db.num(row, "storeId") == storeId && (canEnroll(row) || waitsForPhotos(row))).size());
        user.addProperty("recallCount", db.where("recallGoods", row -> Db.num(row, "storeId") == storeId).size());
        user.addProperty("suggestionCount", db.where("suggestions", row -> Db.num(row, "storeId") == storeId
                && !Db.str(row, "reply").isEmpty() && !"true".equals(Db.str(row, "replyRead"))).size());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static boolean today(String from, String to, int slackDays) {
        LocalDate today = LocalDate.now();
        return !today.isBefore(LocalDate.parse(from)) && !today.isAfter(LocalDate.parse(to).plusDays(slackDays));
    }

    // ---- notices

    private List<JsonObject> visibleNotices(int storeId) {
        return db.where("notices", row -> Db.num(row, "storeId") == 0 || Db.num(row, "storeId") == storeId);
    }

    private boolean isRead(int storeId, JsonObject notice) {
        return !db.where("noticeReads", row -> Db.num(row, "storeId") == storeId
                && Db.str(row, "noticeID").equals(Db.str(notice, "noticeID"))).isEmpty();
    }

    /** The store's notices, newest first, each with isRead 0 or 1. */
    private Object notices(Request request) {
        int storeId = request.getInt("storeId", 0);
        List<JsonObject> notices = visibleNotices(storeId);
        notices.sort(Comparator.comparing((JsonObject n) -> Db.str(n, "updateTime")).reversed());
        JsonArray answer = Db.copy(notices);
        for (int i = 0; i < answer.size(); i++) {
            answer.get(i).getAsJsonObject().addProperty("isRead", isRead(storeId, notices.get(i)) ? 1 : 0);
        }
        return answer;
    }

    private Object readNotice(Request request) {
        int storeId = request.getInt("storeId", 0);
        String id = request.require("noticeId");
        JsonObject notice = visibleNotices(storeId).stream()
                .filter(n -> id.equals(Db.str(n, "noticeID"))).findFirst()
                .orElseThrow(() -> new OrderServer.Fail("公告不存在"));
        if (!isRead(storeId, notice)) {
            JsonObject mark = new JsonObject();
            mark.addProperty("storeId", storeId);
            mark.addProperty("noticeID", id);
            db.insert("noticeReads", mark);
        }
        return new OrderServer.Reply(OrderServer.OK, "已读", null);
    }

    // ---- exhibits

    private static boolean canEnroll(JsonObject row) {
        return Db.num(row, "isenroll") == 0 && today(Db.str(row, "enroll_begin"), Db.str(row, "enroll_end"), 0);
    }

    /** Enrolled, and no photo yet or the first audit refused them (the app's 待上传). */
    private static boolean waitsForPhotos(JsonObject row) {
        double firstAudit = Db.num(row, "first_audit");
        return Db.num(row, "isenroll") == 1 && (firstAudit == -1
                || firstAudit == 0 && Db.str(row, "my01").isEmpty() && Db.str(row, "my02").isEmpty());
    }

    private int enrolled(String projectId) {
        return db.where("exhibits", row -> projectId.equals(Db.str(row, "id"))
                && (Db.num(row, "isenroll") == 1 || Db.num(row, "isenroll") == 2)).size();
    }

    private JsonObject exhibit(Request request, String field) {
        JsonObject row = db.find("exhibits", "project_store_id", request.require(field));
        if (row == null || Db.num(row, "storeId") != request.getInt("storeId", 0)) {
            throw new OrderServer.Fail("陈列项目不存在");
        }
        return row;
    }

    /** The store's projects, each with enrollnum counted over every store. */
    private Object exhibits(Request request) {
        int storeId = request.getInt("storeId", 0);
        JsonArray answer = Db.copy(db.where("exhibits", row -> Db.num(row, "storeId") == storeId));
        for (int i = 0; i < answer.size(); i++) {
            JsonObject row = answer.get(i).getAsJsonObject();
            row.addProperty("enrollnum", enrolled(Db.str(row, "id")));
        }
        return answer;
    }

    private void checkEnroll(JsonObject row) {
        if (Db.num(row, "isenroll") != 0) {
            throw new OrderServer.Fail("已报名该陈列");
        }
        if (!canEnroll(row)) {
            throw new OrderServer.Fail("不在报名时间内");
        }
        if (enrolled(Db.str(row, "id")) >= Db.num(row, "quota")) {
            throw new OrderServer.Fail("报名名额已满");
        }
    }

    /** Whether the store may enrol; the message names the stores attached to it. */
    private Object queryEnroll(Request request) {
        JsonObject row = exhibit(request, "project_store_id");
        checkEnroll(row);
        StringBuilder linked = new StringBuilder();
        for (JsonObject link : db.where("storeLinks", l -> Db.num(l, "storeId") == Db.num(row, "storeId"))) {
            linked.append(linked.length() == 0 ? "" : "、").append(Db.str(link, "linkedStoreName"));
        }
        return new OrderServer.Reply(OrderServer.OK, linked.length() == 0 ? "可以报名"
                : "本店与" + linked + "存在附属关系，报名后附属门店按本店陈列执行，确认报名？", null);
    }

    private Object enroll(Request request) {
        JsonObject row = exhibit(request, "project_store_id");
        checkEnroll(row);
        row.addProperty("isenroll", 1);
        return new OrderServer.Reply(OrderServer.OK, "报名成功", null);
    }

    private Object cancelEnroll(Request request) {
        JsonObject row = exhibit(request, "projectstoreid");
        if (Db.num(row, "isenroll") != 1) {
            throw new OrderServer.Fail("未报名该陈列");
        }
        if (!Db.str(row, "my01").isEmpty() || !Db.str(row, "my02").isEmpty()) {
            throw new OrderServer.Fail("已上传陈列照片，不能取消报名");
        }
        row.addProperty("isenroll", 0);
        return new OrderServer.Reply(OrderServer.OK, "已取消报名", null);
    }

    /** Fills the free photo slots (my01, my02) with the uploaded files; a refused audit starts again. */
    private Object uploadExhibitImages(Request request) {
        JsonObject row = exhibit(request, "project_store_id");
        if (Db.num(row, "isenroll") != 1) {
            throw new OrderServer.Fail("未报名该陈列");
        }
        if (!today(Db.str(row, "upload_begin"), Db.str(row, "upload_end"), 6)) {
            throw new OrderServer.Fail("未在上传时间段");
        }
        int free = (Db.str(row, "my01").isEmpty() ? 1 : 0) + (Db.str(row, "my02").isEmpty() ? 1 : 0);
        if (request.files.isEmpty() || request.files.size() > free) {
            throw new OrderServer.Fail(request.files.isEmpty() ? "请选择图片" : "最多上传两张图片");
        }
        for (Request.Upload file : request.files) {
            String slot = Db.str(row, "my01").isEmpty() ? "my01" : "my02";
            row.addProperty(slot, "upload/exhibit/" + Db.str(row, "project_store_id") + "_" + db.nextId() + ".jpg");
        }
        row.addProperty("first_audit", 0);
        return new OrderServer.Reply(OrderServer.OK, "上传成功", null);
    }

    private Object deleteExhibitImage(Request request) {
        int storeId = request.getInt("storeId", 0);
        String name = request.require("imageName");
        for (JsonObject row : db.where("exhibits", r -> Db.num(r, "storeId") == storeId)) {
            for (String slot : new String[]{"my01", "my02"}) {
                if (Db.str(row, slot).endsWith("/" + name)) {
                    if (Db.num(row, "first_audit") == 1) {
                        throw new OrderServer.Fail("审核已通过，不能删除");
                    }
                    row.addProperty(slot, "");
                    return new OrderServer.Reply(OrderServer.OK, "删除成功", null);
                }
            }
        }
        throw new OrderServer.Fail("图片不存在");
    }

    // ---- suggestions, phones

    private Object addSuggestion(Request request) {
        if (request.get("barcode").isEmpty() || request.get("reason").isEmpty()) {
            throw new OrderServer.Fail("请输入商品条码和推荐理由");
        }
        if (request.files.isEmpty() || request.files.size() > 4) {
            throw new OrderServer.Fail("请上传1到4张商品图片");
        }
        JsonObject row = new JsonObject();
        row.addProperty("storeId", request.getInt("storeId", 0));
        for (String field : new String[]{"barcode", "goodsname", "price", "reason"}) {
            row.addProperty(field, request.get(field));
        }
        row.addProperty("creatdate", now());
        JsonArray images = new JsonArray();
        for (Request.Upload file : request.files) {
            images.add("upload/suggestion/" + db.nextId() + "_" + file.fileName);
        }
        row.add("images", images);
        db.insert("suggestions", row);
        return new OrderServer.Reply(OrderServer.OK, "推荐成功，感谢您的建议", null);
    }

    /** The store's suggestions, newest first; their replies count as read from now on. */
    private Object suggestions(Request request) {
        int storeId = request.getInt("storeId", 0);
        List<JsonObject> rows = db.where("suggestions", row -> Db.num(row, "storeId") == storeId);
        rows.sort(Comparator.comparing((JsonObject r) -> Db.str(r, "creatdate")).reversed());
        JsonArray answer = Db.copy(rows);
        rows.forEach(row -> row.addProperty("replyRead", true));
        return answer;
    }

    private Object servicePhones(Request request) {
        int storeId = request.getInt("storeId", 0);
        return Db.copy(db.where("servicePhones", row -> Db.num(row, "storeId") == 0 || Db.num(row, "storeId") == storeId));
    }

    // ---- evaluations

    /** The store's shipments, newest first; EstimateID is empty until one is evaluated. */
    private Object evaluates(Request request) {
        String storeId = String.valueOf(request.getInt("storeId", 0));
        List<JsonObject> rows = db.where("evaluates", row -> storeId.equals(Db.str(row, "storegid")));
        rows.sort(Comparator.comparing((JsonObject r) -> Db.str(r, "Decidetime")).reversed());
        return Db.copy(rows);
    }

    private Object submitEvaluate(Request request) {
        String storeId = String.valueOf(request.getInt("storeId", 0));
        String number = request.require("stkoutNum");
        JsonObject row = db.where("evaluates", r -> storeId.equals(Db.str(r, "storegid"))
                && number.equals(Db.str(r, "stkoutNum"))).stream().findFirst()
                .orElseThrow(() -> new OrderServer.Fail("发货单不存在"));
        if (!Db.str(row, "EstimateID").isEmpty()) {
            throw new OrderServer.Fail("该发货单已评价");
        }
        String[][] scores = {{"goodsQuality", "GoodsScore"}, {"delivery", "LogisticeScore"}, {"rate", "rateScore"}};
        for (String[] score : scores) {
            int value = request.getInt(score[0], 0);
            if (value < 1 || value > 5) {
                throw new OrderServer.Fail("请为每一项打分");
            }
            row.addProperty(score[1], String.valueOf(value));
        }
        row.addProperty("Estimate", request.get("evaluate"));
        JsonArray images = new JsonArray();
        for (Request.Upload file : request.files) {
            images.add("upload/evaluate/" + number + "_" + db.nextId() + ".jpg");
        }
        row.add("imgae", images);
        row.addProperty("EstimateID", "E" + db.nextId());
        return new OrderServer.Reply(OrderServer.OK, "评价成功", null);
    }

    // ---- net code, analysis report

    /** The store's net code, made once per store when first asked for by one of its users. */
    private Object netCode(Request request) {
        int storeId = request.getInt("storeId", 0);
        JsonObject user = db.find("users", "loginName", request.require("username"));
        if (user == null || Db.num(user, "storeId") != storeId) {
            throw new OrderServer.Fail("用户与门店不符");
        }
        JsonObject code = db.find("netCodes", "storeId", storeId);
        if (code == null) {
            code = new JsonObject();
            code.addProperty("storeId", storeId);
            code.addProperty("netCode", String.format("%d%06d", storeId, random.nextInt(1000000)));
            db.insert("netCodes", code);
        }
        return Db.str(code, "netCode");
    }

    /** The address of the store's analysis report, for stores whose users have it enabled. */
    private Object analysisAddress(Request request) {
        int storeId = request.getInt("storeId", 0);
        if (db.where("users", u -> Db.num(u, "storeId") == storeId && Db.num(u, "isBiCfg") != 0).isEmpty()) {
            throw new OrderServer.Fail("本店未开通分析报表");
        }
        return "http://bi.example/m/report?storeId=" + storeId;
    }
}
