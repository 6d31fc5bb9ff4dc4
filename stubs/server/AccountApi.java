/*
 * Stand-in vendor server (see ApiServer): accounts. Login by e-mail/account with md5 password, anonymous login by
 * uuid, third-party login and binding, mailed verification codes, registration, authcode renewal, profile,
 * password change and reset, device binding, account deletion, feedback.
 */
package server;

import java.util.Map;

import server.ApiServer.ApiError;
import server.ApiServer.Call;
import server.Store.Account;

final class AccountApi {

    private AccountApi() {
    }

    static Object handle(Call call) {
        Store store = call.store;
        switch (call.path) {
            case "login_account/login": {
                Account account = store.findAccount(call.required("account"));
                if (account == null || account.password.isEmpty() || !account.password.equalsIgnoreCase(call.param("password"))) {
                    throw new ApiError("error", "Incorrect account or password");
                }
                return store.login(account, "");
            }
            case "login_anonymous/login": {
                String uuid = call.required("uuid");
                Account account = store.findBy("uuid", uuid);
                if (account != null) {
                    return store.login(account, "");
                }
                // 新的匿名账号：返回生成的密码，APP 显示给用户保存
                account = store.newAccount(null);
                account.uuid = uuid;
                String password = String.format("%08d", Math.abs(store.token().hashCode()) % 100000000);
                account.password = ApiServer.md5(password);
                return store.login(account, password);
            }
            case "login_renew/login": {
                Account account = call.account();
                store.logout(call.param("authcode"));
                return store.login(account, "");
            }
            case "login_google/login":
            case "login_facebook/login": {
                String union = union(call.path);
                String unionId = unionId(call);
                Account account = store.findBy(union, unionId);
                if (account == null) {
                    account = store.newAccount(null);
                    account.unions.put(union, unionId);
                    account.uuid = call.param("uuid");
                }
                return store.login(account, "");
            }
            case "verify_code/send_mail_code": {
                String email = call.required("email");
                int type = call.intParam("type", 0);
                boolean known = store.findAccount(email) != null;
                if (type == 0 && known) {
                    throw new ApiError("error", "This e-mail is already registered");
                }
                if (type == 1 && !known) {
                    throw new ApiError("error", "This e-mail is not registered");
                }
                return ApiServer.map("client_id", store.mailCode(email, type));
            }
            case "login_account/reg_email": {
                String email = call.required("email");
                checkNewPassword(call);
                store.useMailCode(call.required("client_id"), call.param("code"), email, 0);
                if (store.findAccount(email) != null) {
                    throw new ApiError("error", "This e-mail is already registered");
                }
                Account account = store.newAccount(email);
                account.email = email;
                account.password = call.param("password").toLowerCase();
                account.uuid = call.param("uuid");
                return store.login(account, "");
            }
            case "member/forget_pass": {
                String email = call.required("email");
                checkNewPassword(call);
                store.useMailCode(call.required("client_id"), call.param("code"), email, 1);
                Account account = store.findAccount(email);
                if (account == null) {
                    throw new ApiError("error", "This e-mail is not registered");
                }
                account.password = call.param("password").toLowerCase();
                return "";
            }
            case "member/forget_pass_device": {
                Account account = store.findAccount(call.required("email"));
                checkNewPassword(call);
                String deviceName = call.required("device_name");
                boolean bound = false;
                if (account != null) {
                    for (Map<String, String> device : account.devices) {
                        bound |= deviceName.equalsIgnoreCase(device.get("name"));
                    }
                }
                if (!bound) {
                    throw new ApiError("error", "No such device on this account");
                }
                account.password = call.param("password").toLowerCase();
                return "";
            }
            case "member/edit_pass": {
                Account account = call.account();
                if (!account.password.equalsIgnoreCase(call.param("oldpass"))) {
                    throw new ApiError("error", "The old password is wrong");
                }
                checkNewPassword(call);
                account.password = call.param("password").toLowerCase();
                return "";
            }
            case "member/get_info": {
                Account account = call.account();
                return ApiServer.map("uid", Store.encodeText(account.uid),
                        "email", Store.encodeText(account.email),
                        "nickname", Store.encodeText(account.nickname),
                        "sex", Store.encodeText(String.valueOf(account.sex)),
                        "birthday", Store.encodeText(account.birthday),
                        "stature", Store.encodeText(String.valueOf(account.stature)),
                        "weight", Store.encodeText(String.valueOf(account.weight)),
                        "institution", Store.encodeText(String.valueOf(account.institution)),
                        "temp_unit", Store.encodeText(String.valueOf(account.tempUnit)));
            }
            case "member/alter_info": {
                Account account = call.account();
                Map<String, String> params = call.params;
                if (params.containsKey("nickname")) {
                    account.nickname = Store.decodeInfo(params.get("nickname"));
                }
                if (params.containsKey("birthday")) {
                    account.birthday = Store.decodeInfo(params.get("birthday"));
                }
                account.sex = decodeInt(params.get("sex"), account.sex);
                account.stature = decodeInt(params.get("stature"), account.stature);
                account.weight = decodeInt(params.get("weight"), account.weight);
                account.institution = decodeInt(params.get("institution"), account.institution);
                account.tempUnit = decodeInt(params.get("temp_unit"), account.tempUnit);
                return "";
            }
            case "member/get_bind_union": {
                Account account = call.account();
                return ApiServer.map("email", account.email,
                        "google", account.unions.getOrDefault("google", ""),
                        "facebook", account.unions.getOrDefault("facebook", ""),
                        "qq", account.unions.getOrDefault("qq", ""),
                        "wechat", account.unions.getOrDefault("wechat", ""));
            }
            case "bind_email/bind": {
                Account account = call.account();
                String email = call.required("email");
                store.useMailCode(call.required("client_id"), call.param("code"), email, 0);
                Account other = store.findAccount(email);
                if (other != null && other != account) {
                    throw new ApiError("error", "This e-mail is already registered");
                }
                account.email = email;
                return store.login(account, "");
            }
            case "bind_google/bind": {
                Account account = call.account();
                String union = union(call.path);
                String unionId = unionId(call);
                Account other = store.findBy(union, unionId);
                if (other != null && other != account) {
                    throw new ApiError("error", "This account is already bound to another user");
                }
                account.unions.put(union, unionId);
                return store.login(account, "");
            }
            case "bind_google/unbind":
            case "bind_qicq/unbind":
            case "bind_wechat/unbind": {
                Account account = call.account();
                if (account.unions.remove(union(call.path)) == null) {
                    throw new ApiError("error", "Not bound");
                }
                return "";
            }
            case "member_devices/bind_mac": {
                Account account = call.account();
                String mac = call.required("mac");
                account.devices.removeIf(device -> mac.equalsIgnoreCase(device.get("mac")));
                account.devices.add(Map.of("mac", mac, "model", call.param("model"), "name", call.param("name")));
                return "";
            }
            case "member_delete/delete":
                store.delete(call.account());
                return "";
            case "feedback/add_feedback":
                call.account().feedback.add(call.required("feedback"));
                return "";
            default:
                throw new ApiError("error", "unknown api: " + call.path);
        }
    }

    /** google, facebook, qq or wechat from login_google/..., bind_qicq/... */
    private static String union(String path) {
        String family = path.substring(path.indexOf('_') + 1, path.indexOf('/'));
        return "qicq".equals(family) ? "qq" : family;
    }

    private static String unionId(Call call) {
        String unionId = call.param("unionid");
        if (unionId.isEmpty()) {
            unionId = call.param("openid");
        }
        if (unionId.isEmpty()) {
            unionId = call.required("id_token");
        }
        return unionId;
    }

    private static void checkNewPassword(Call call) {
        String password = call.required("password");
        if (!password.equalsIgnoreCase(call.param("checkpass"))) {
            throw new ApiError("error", "The two passwords differ");
        }
    }

    private static int decodeInt(String encoded, int current) {
        if (encoded == null) {
            return current;
        }
        String text = Store.decodeInfo(encoded);
        return text.isEmpty() ? current : (int) Float.parseFloat(text);
    }
}
