// Stand-in for the app's order server, written for this app: login, SMS codes, device binding, password reset.
package orderstub;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.function.Consumer;

/**
 * Login, SMS codes, device binding and password reset over the seeded {@code users}. A user row
 * holds the app's UserBean fields plus {@code password} and the bound {@code imei}; a login answers
 * 1000 when the user is ready, 1004 while no phone is bound, and 1005 when the user logs in from a
 * device other than the bound one. SMS codes are kept in {@code smsCodes} and printed, as a gateway
 * would deliver them.
 */
public class AccountArea implements OrderServer.Area {
    private static final String PHONE = "^1[0-9]{10}$";
    private static final Random RANDOM = new Random();
    private OrderServer server;
    private Db db;

    @Override
    public void register(OrderServer server) {
        this.server = server;
        db = server.db;
        server.on("orderAppController/login", this::login);
        server.on("orderAppController/getSecurityKey", this::sendCode);
        server.on("orderAppController/deviceBind", this::bindDevice);
        server.on("orderAppController/resetPassword", this::resetPassword);
    }

    /** The code last sent to phone, or null (what the phone's owner would read). */
    public String lastCode(String phone) {
        JsonObject sent = db.find("smsCodes", "phone", phone);
        return sent == null ? null : Db.str(sent, "code");
    }

    private JsonObject user(String username) {
        JsonObject user = db.find("users", "loginName", username);
        if (user == null) {
            throw new OrderServer.Fail("1002", "用户不存在");
        }
        return user;
    }

    /** The user as the app receives it: without password and bound device. */
    private JsonObject answer(JsonObject user) {
        JsonObject answer = user.deepCopy();
        answer.remove("password");
        answer.remove("imei");
        for (Consumer<JsonObject> filler : server.userAnswer) {
            filler.accept(answer);
        }
        return answer;
    }

    private Object login(Request request) {
        JsonObject user = user(request.require("username"));
        if (!Db.str(user, "password").equals(request.get("password"))) {
            throw new OrderServer.Fail("1003", "密码错误");
        }
        String imei = request.get("imei");
        if (Db.str(user, "phone").isEmpty()) {
            return new OrderServer.Reply("1004", "请先绑定手机号", answer(user));
        }
        if (!Db.str(user, "imei").isEmpty() && !Db.str(user, "imei").equals(imei)) {
            return new OrderServer.Reply("1005", "更换设备需验证手机号", answer(user));
        }
        user.addProperty("imei", imei);
        return new OrderServer.Reply(OrderServer.OK, "登录成功", answer(user));
    }

    private Object sendCode(Request request) {
        String phone = request.get("phone");
        if (!phone.matches(PHONE)) {
            throw new OrderServer.Fail("手机号格式不正确");
        }
        JsonObject user = user(request.require("username"));
        String type = request.get("codeType");
        // Binding a phone (1) may name a new one; the other uses must name the user's own.
        if (!"1".equals(type) && !phone.equals(Db.str(user, "phone"))) {
            throw new OrderServer.Fail("手机号与账号不符");
        }
        String code = sendSmsCode(phone);
        db.remove("smsCodes", row -> phone.equals(Db.str(row, "phone")));
        JsonObject sent = new JsonObject();
        sent.addProperty("phone", phone);
        sent.addProperty("code", code);
        db.insert("smsCodes", sent);
        return new OrderServer.Reply(OrderServer.OK, "验证码已发送", null);
    }

    /** Sends a new six-digit code to the phone (printed, as a gateway would deliver it); answers it. */
    static String sendSmsCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        System.out.println("[order server] SMS to " + phone + ": " + code);
        return code;
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(lastCode(phone))) {
            throw new OrderServer.Fail("验证码错误");
        }
        db.remove("smsCodes", row -> phone.equals(Db.str(row, "phone")));
    }

    private Object bindDevice(Request request) {
        JsonObject user = user(request.require("username"));
        String phone = request.require("phone");
        checkCode(phone, request.get("code"));
        user.addProperty("phone", phone);
        user.addProperty("imei", request.require("imei"));
        return new OrderServer.Reply(OrderServer.OK, "绑定成功", null);
    }

    private Object resetPassword(Request request) {
        JsonObject user = user(request.require("username"));
        String phone = request.require("phone");
        if (!phone.equals(Db.str(user, "phone"))) {
            throw new OrderServer.Fail("手机号与账号不符");
        }
        checkCode(phone, request.get("code"));
        user.addProperty("password", request.require("password"));
        // No objs: the app's subscriber of this answer takes none.
        return new OrderServer.Reply(OrderServer.OK, "密码已重置", null);
    }
}
