/*
 * Registers the account calls: a six-digit login code kept per phone number and printed, a login
 * that spends the code for a member token, and the member lookup.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

/**
 * The stand-in server's account calls: login codes, login, the member's profile, passwords and phone.
 */
class Account {

    private static final Random RANDOM = new Random();

    static void register(CanteenServer server) {
        server.calls.put("getValidateCode", r -> {
            String mobile = r.text("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new CanteenServer.Refusal("请输入正确的手机号");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            server.store.codes.put(mobile, code);
            System.out.println("[stand-in server] login code for " + mobile + ": " + code);
            return "验证码已发送";
        });
        server.calls.put("loginHttp", r -> {
            String mobile = r.text("account");
            checkCode(server.store, mobile, r.text("validateCode"));
            JsonObject member = server.store.find("members", "mobile", mobile);
            if (member == null) {
                throw new CanteenServer.Refusal("该手机号不是食堂会员");
            }
            String token = UUID.randomUUID().toString();
            server.store.tokens.put(token, member.get("id").getAsString());
            return token;
        });
        server.calls.put("getMemberInfo", r -> r.member);
    }

    /** A code is good once: the one made last for that phone number. */
    static void checkCode(Store store, String mobile, String code) {
        if (code.isEmpty() || !code.equals(store.codes.get(mobile))) {
            throw new CanteenServer.Refusal("验证码错误");
        }
        store.codes.remove(mobile);
    }
}
