/*
 * State of the stand-in vendor server (see ApiServer): accounts, sessions, mailed codes, orders, owned dials,
 * points ledger, glucose records, reports. Kept in memory; the catalog comes from catalog.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Store {

    /** A 1x1 PNG: thumbnails, previews and custom dial backgrounds. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    final JsonObject catalog;
    final String root;
    private final SecureRandom random = new SecureRandom();
    private int nextUid = 10001;
    private long nextId = 1;

    final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, MailCode> mailCodes = new HashMap<>();
    private final Map<String, List<String>> mailbox = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final Map<String, Integer> dialDownloads = new HashMap<>();

    Store(String root) {
        this.root = root;
        try (InputStream in = Store.class.getResourceAsStream("catalog.json")) {
            catalog = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("server/catalog.json missing from the classpath", e);
        }
    }

    // ------------------------------------------------------------------ for tests

    /** The last verification code mailed to this address, or null. */
    public synchronized String lastMailCode(String email) {
        List<String> codes = mailbox.get(email.toLowerCase());
        return codes == null || codes.isEmpty() ? null : codes.get(codes.size() - 1);
    }

    /** Points balance of an account (account name or e-mail), -1 when there is no such account. */
    public synchronized int balance(String account) {
        Account found = findAccount(account);
        return found == null ? -1 : found.points;
    }

    /** The watches bound to an account (mac, model, name); empty when there is no such account. */
    public synchronized List<Map<String, String>> devices(String account) {
        Account found = findAccount(account);
        return found == null ? new ArrayList<>() : new ArrayList<>(found.devices);
    }

    /** The feedback texts an account sent; empty when there is no such account. */
    public synchronized List<String> feedback(String account) {
        Account found = findAccount(account);
        return found == null ? new ArrayList<>() : new ArrayList<>(found.feedback);
    }

    /** The reports received so far: advert census ({uid, event, params}), usage and device logs ({path, params}). */
    public synchronized List<Map<String, Object>> reports() {
        return new ArrayList<>(reports);
    }

    /** Binds a sign-in (google, qq, wechat) with this id to the account holding the authcode, as its login would. */
    public synchronized void bindUnion(String authcode, String union, String unionId) {
        accountOf(authcode).unions.put(union, unionId);
    }

    /** Lets an account's last check-in be yesterday, as day {@code days} of its run (the next one continues it). */
    public synchronized void checkedInYesterday(String account, int days) {
        Account found = findAccount(account);
        found.lastClockin = today().minusDays(1);
        found.clockinDays = days;
    }

    // ------------------------------------------------------------------ clock and ids

    long now() {
        return System.currentTimeMillis();
    }

    LocalDate today() {
        return Instant.ofEpochMilli(now()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    String nowText() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now()));
    }

    long nextId() {
        return nextId++;
    }

    String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    // ------------------------------------------------------------------ accounts and sessions

    static class Account {
        String uid;
        String account;
        String email = "";
        String password = "";
        String uuid = "";
        String nickname = "";
        int sex;
        String birthday = "";
        int stature;
        int weight;
        int institution = 1;
        int tempUnit;
        final Map<String, String> unions = new HashMap<>();
        final List<Map<String, String>> devices = new ArrayList<>();
        int points;
        int usedPoints;
        final List<Map<String, Object>> ledger = new ArrayList<>();
        final List<Owned> owned = new ArrayList<>();
        final Map<Integer, LocalDate> tasksDone = new HashMap<>();
        int clockinDays;
        LocalDate lastClockin;
        final Map<String, Integer> advertCounts = new HashMap<>();
        int videoAdded;
        final List<Glucose> glucose = new ArrayList<>();
        final List<String> feedback = new ArrayList<>();
    }

    static class Session {
        final String uid;
        final long expiresAt;

        Session(String uid, long expiresAt) {
            this.uid = uid;
            this.expiresAt = expiresAt;
        }
    }

    Account newAccount(String name) {
        Account account = new Account();
        account.uid = String.valueOf(nextUid++);
        account.account = name == null ? "mf" + account.uid : name;
        account.points = catalog.get("new_member_points").getAsInt();
        accounts.put(account.uid, account);
        return account;
    }

    /** By account name or e-mail (case-insensitive). */
    Account findAccount(String name) {
        for (Account account : accounts.values()) {
            if (account.account.equalsIgnoreCase(name) || (!account.email.isEmpty() && account.email.equalsIgnoreCase(name))) {
                return account;
            }
        }
        return null;
    }

    Account findBy(String field, String value) {
        for (Account account : accounts.values()) {
            String own = "uuid".equals(field) ? account.uuid : account.unions.get(field);
            if (own != null && !own.isEmpty() && own.equals(value)) {
                return account;
            }
        }
        return null;
    }

    int expiresIn() {
        return catalog.get("authcode_expires_in").getAsInt();
    }

    /** A new authcode for this account (the shape of LoginBean / UUIDLoginBean). */
    Map<String, Object> login(Account account, String password) {
        String authcode = token();
        sessions.put(authcode, new Session(account.uid, now() + expiresIn() * 1000L));
        return ApiServer.map("authcode", authcode, "expires_in", expiresIn(), "uid", account.uid,
                "account", account.account, "password", password);
    }

    Account accountOf(String authcode) {
        Session session = sessions.get(authcode);
        if (session == null) {
            return null;
        }
        if (session.expiresAt < now()) {
            sessions.remove(authcode);
            return null;
        }
        return accounts.get(session.uid);
    }

    void logout(String authcode) {
        sessions.remove(authcode);
    }

    void delete(Account account) {
        accounts.remove(account.uid);
        sessions.values().removeIf(session -> session.uid.equals(account.uid));
    }

    // ------------------------------------------------------------------ mailed codes

    static class MailCode {
        String email;
        String code;
        int type;
        long expiresAt;
    }

    /** Mails a 6-digit code; returns the client_id the app sends back with it. */
    String mailCode(String email, int type) {
        MailCode mail = new MailCode();
        mail.email = email.toLowerCase();
        mail.code = String.format("%06d", random.nextInt(1000000));
        mail.type = type;
        mail.expiresAt = now() + 10 * 60 * 1000;
        String clientId = token();
        mailCodes.put(clientId, mail);
        mailbox.computeIfAbsent(mail.email, k -> new ArrayList<>()).add(mail.code);
        return clientId;
    }

    /** Checks and uses up a mailed code. */
    void useMailCode(String clientId, String code, String email, int type) {
        MailCode mail = mailCodes.get(clientId);
        if (mail == null || mail.type != type || !mail.email.equalsIgnoreCase(email) || mail.expiresAt < now()) {
            throw new ApiServer.ApiError("error", "Please get a verification code first");
        }
        if (!mail.code.equals(code)) {
            throw new ApiServer.ApiError("error", "Wrong verification code");
        }
        mailCodes.remove(clientId);
    }

    // ------------------------------------------------------------------ points

    void credit(Account account, int amount, int buyType, String alias, String aliasEn) {
        account.points += amount;
        account.ledger.add(0, ApiServer.map("buy_type", buyType, "alias", alias, "alias_en", aliasEn,
                "pay_time", nowText(), "prefix", 1, "money", amount));
    }

    void debit(Account account, int amount, int buyType, String alias, String aliasEn) {
        account.points -= amount;
        account.usedPoints += amount;
        account.ledger.add(0, ApiServer.map("buy_type", buyType, "alias", alias, "alias_en", aliasEn,
                "pay_time", nowText(), "prefix", 0, "money", amount));
    }

    // ------------------------------------------------------------------ dials, orders

    static class Order {
        String orderId;
        String uid;
        int dialId;
        int buyNum;
        int payFee;
        int status;
        String payer;
        long paidAt;
    }

    static class Owned {
        long id;
        int dialId;
    }

    static class Glucose {
        long id;
        long insertTime;
        int period;
        float glu;
        String deviceMac;
        String deviceName;
    }

    JsonArray dials() {
        return catalog.getAsJsonArray("dials");
    }

    JsonObject dial(int id) {
        for (JsonElement element : dials()) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject dialByTitle(String title) {
        for (JsonElement element : dials()) {
            if (element.getAsJsonObject().get("title").getAsString().equalsIgnoreCase(title)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    Owned owned(Account account, int dialId) {
        for (Owned owned : account.owned) {
            if (owned.dialId == dialId) {
                return owned;
            }
        }
        return null;
    }

    String thumbUrl(String title) {
        return root + "files/thumb/" + title + ".png";
    }

    String dialFileUrl(String title) {
        return root + "files/dial/" + title + ".bin";
    }

    /**
     * A dial file as the app stores and pushes it: the dial's binary, Base64, encoded like StringUtils.encodeInfo.
     * The binary starts with MFDIAL, the title (the dial's code on the watch) and a zero byte, and carries its length at
     * bytes 22..25 (little endian) where the app reads it.
     */
    byte[] dialFile(JsonObject dial) {
        String title = dial.get("title").getAsString();
        byte[] bin = new byte[dial.get("size").getAsInt()];
        // The dial body is random bytes seeded from the title's hashCode, so a title always gives
        // the same file. The real server serves the dial's own binary. Only the header and the
        // length at bytes 22..25 carry meaning here.
        new Random(title.hashCode()).nextBytes(bin);
        byte[] head = ("MFDIAL" + title + "\0").getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(head, 0, bin, 0, Math.min(head.length, 16));
        bin[16] = 1;
        bin[17] = 0;
        for (int i = 0; i < 4; i++) {
            bin[22 + i] = (byte) (bin.length >> (8 * i));
        }
        return encodeInfo(Base64.getEncoder().encodeToString(bin)).getBytes(StandardCharsets.US_ASCII);
    }

    /** StringUtils.encodeInfo of a Base64 text. */
    static String encodeInfo(String base64) {
        return base64.replace("=", ApiServer.md5("ZZ22"))
                .replace("+", ApiServer.md5("Z22Z"))
                .replace("/", ApiServer.md5("XGHJ"));
    }

    /** StringUtils.decodeInfoToString. */
    static String decodeInfo(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        String base64 = text.replace(ApiServer.md5("ZZ22"), "=")
                .replace(ApiServer.md5("Z22Z"), "+")
                .replace(ApiServer.md5("XGHJ"), "/").trim();
        return new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
    }

    static String encodeText(String text) {
        return encodeInfo(Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)));
    }

    // ------------------------------------------------------------------ firmware

    JsonObject firmware(String name) {
        for (JsonElement element : catalog.getAsJsonArray("firmware")) {
            if (element.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(name)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A part of a firmware: random bytes after a header "{name}-{version}" and a zero, as the watch reads it. */
    static byte[] firmwareBin(String name, int size) {
        byte[] bin = new byte[size];
        // The part is random bytes seeded from the file name, so a name always gives the same
        // part. The real server serves actual firmware, so only the header is meaningful here.
        new Random(name.hashCode()).nextBytes(bin);
        byte[] header = name.substring(0, name.lastIndexOf('-')).getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(header, 0, bin, 0, Math.min(header.length, size));
        if (header.length < size) {
            bin[header.length] = 0;
        }
        return bin;
    }

    // ------------------------------------------------------------------ served files

    /** The body of /files/{path}, or null. */
    byte[] file(String path) {
        String[] parts = path.split("/", 2);
        if (parts.length < 2) {
            return null;
        }
        String name = parts[1];
        switch (parts[0]) {
            case "thumb":
            case "idpic":
                return name.endsWith(".png") ? PNG : null;
            case "dial": {
                JsonObject dial = name.endsWith(".bin") ? dialByTitle(name.substring(0, name.length() - 4)) : null;
                if (dial == null) {
                    return null;
                }
                String title = dial.get("title").getAsString();
                dialDownloads.merge(title, 1, Integer::sum);
                return dialFile(dial);
            }
            case "firmware": {
                // {name}-{version}-{part}.bin
                for (JsonElement element : catalog.getAsJsonArray("firmware")) {
                    JsonObject firmware = element.getAsJsonObject();
                    for (JsonElement partElement : firmware.getAsJsonArray("parts")) {
                        JsonObject part = partElement.getAsJsonObject();
                        String file = firmwareFileName(firmware, part);
                        if (file.equals(name)) {
                            return firmwareBin(file, part.get("size").getAsInt());
                        }
                    }
                }
                return null;
            }
            case "app":
                // This body is just a short ASCII text, not an APK as the real server serves.
                return name.endsWith(".apk") ? ("MeFit " + name).getBytes(StandardCharsets.US_ASCII) : null;
            default:
                return null;
        }
    }

    static String firmwareFileName(JsonObject firmware, JsonObject part) {
        return firmware.get("name").getAsString() + "-" + firmware.get("version").getAsString() + "-"
                + part.get("part_id").getAsInt() + ".bin";
    }
}
