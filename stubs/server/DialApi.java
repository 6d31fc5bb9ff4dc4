/*
 * Stand-in vendor server (see ApiServer): the dial shop. Catalog of dials and wallpapers (catalog.json), details,
 * built-in dial previews, custom dial backgrounds, orders paid from the points balance (refused when it is short),
 * owned dials and ranking.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import server.ApiServer.ApiError;
import server.ApiServer.Call;
import server.Store.Account;
import server.Store.Order;
import server.Store.Owned;

final class DialApi {

    private DialApi() {
    }

    static Object handle(Call call) {
        Store store = call.store;
        switch (call.path) {
            case "dial/get_list": {
                Account account = store.accountOf(call.param("authcode"));
                List<JsonObject> dials = new ArrayList<>();
                for (JsonElement element : store.dials()) {
                    JsonObject dial = element.getAsJsonObject();
                    if (call.param("is_payment").isEmpty() || call.param("is_payment").equals(dial.get("is_payment").getAsString())) {
                        dials.add(dial);
                    }
                }
                if ("add_time".equals(call.param("sort"))) {
                    dials.sort(Comparator.comparingLong((JsonObject dial) -> dial.get("add_time").getAsLong()).reversed());
                }
                return ApiServer.page(listItems(store, account, dials), call, 10);
            }
            case "dial/get_detail": {
                Account account = store.accountOf(call.param("authcode"));
                JsonObject dial = call.param("id").isEmpty() ? store.dialByTitle(call.param("title")) : store.dial(call.intParam("id", -1));
                if (dial == null) {
                    throw new ApiError("error", "No such dial");
                }
                String title = dial.get("title").getAsString();
                return ApiServer.map("id", dial.get("id").getAsInt(),
                        "title", title,
                        "thumb", store.thumbUrl(title),
                        "alias", dial.get("alias").getAsString(),
                        "alias_en", dial.get("alias_en").getAsString(),
                        "bin_size", store.dialFile(dial).length,
                        "price", dial.get("price").getAsString(),
                        "market_price", dial.get("market_price").getAsString(),
                        "is_onwer", isOwner(store, account, dial));
            }
            case "dial_local/get_list": {
                List<Object> data = new ArrayList<>();
                for (String code : call.param("local_code").split(",")) {
                    for (JsonElement local : store.catalog.getAsJsonArray("local_dials")) {
                        if (local.getAsString().equalsIgnoreCase(code.trim())) {
                            data.add(ApiServer.map("local_code", local.getAsString(), "thumb", store.thumbUrl(local.getAsString())));
                        }
                    }
                }
                return ApiServer.map("data", data);
            }
            case "custom_idpic/get_idpic":
                return ApiServer.map("thumb", store.root + "files/idpic/" + call.intParam("rid", 0) + "-" + call.intParam("shape", 0) + ".png");
            case "order/create_order_by_now": {
                Account account = call.account();
                JsonObject dial = store.dial(call.intParam("dial_id", -1));
                if (dial == null) {
                    throw new ApiError("error", "No such dial");
                }
                if (store.owned(account, dial.get("id").getAsInt()) != null) {
                    // the app then fetches the owned dial (code "error")
                    throw new ApiError("error", "You already own this dial");
                }
                Order order = new Order();
                order.orderId = String.valueOf(store.nextId());
                order.uid = account.uid;
                order.dialId = dial.get("id").getAsInt();
                order.buyNum = Math.max(1, call.intParam("buy_num", 1));
                order.payFee = dial.get("price").getAsInt() * order.buyNum;
                store.orders.put(order.orderId, order);
                return ApiServer.map("order_id", order.orderId, "order_status_id", 0, "pay_fee", order.payFee,
                        "order_subject", dial.get("alias_en").getAsString(), "buy_type", 1);
            }
            case "pay_predeposit/pay_order": {
                Account account = call.account();
                Order order = store.orders.get(call.param("order_id"));
                if (order == null || !order.uid.equals(account.uid)) {
                    throw new ApiError("error", "No such order");
                }
                if (order.status == 1) {
                    throw new ApiError("error", "This order is already paid");
                }
                if (account.points < order.payFee) {
                    throw new ApiError("error", "Not enough points");
                }
                JsonObject dial = store.dial(order.dialId);
                store.debit(account, order.payFee, 1, dial.get("alias").getAsString(), dial.get("alias_en").getAsString());
                order.status = 1;
                order.paidAt = store.now();
                order.payer = account.nickname.isEmpty() ? account.account : account.nickname;
                if (store.owned(account, order.dialId) == null) {
                    // the owned dial is the paid order's record: order_id and od_id name it alike
                    Owned owned = new Owned();
                    owned.id = Long.parseLong(order.orderId);
                    owned.dialId = order.dialId;
                    account.owned.add(owned);
                }
                String title = dial.get("title").getAsString();
                return Collections.singletonList(ApiServer.map("buy_num", order.buyNum, "dial_id", order.dialId,
                        "title", title, "thumb", store.thumbUrl(title), "bin_file", store.dialFileUrl(title),
                        "bin_size", String.valueOf(store.dialFile(dial).length)));
            }
            case "order/get_onwer_dials": {
                Account account = call.account();
                List<Object> data = new ArrayList<>();
                for (int i = account.owned.size() - 1; i >= 0; i--) {
                    Owned owned = account.owned.get(i);
                    JsonObject dial = store.dial(owned.dialId);
                    String title = dial.get("title").getAsString();
                    data.add(ApiServer.map("id", owned.id, "dial_id", owned.dialId, "title", title,
                            "thumb", store.thumbUrl(title), "alias", dial.get("alias").getAsString(),
                            "alias_en", dial.get("alias_en").getAsString()));
                }
                return ApiServer.page(data, call, 10);
            }
            case "order/get_owner_detail": {
                Owned owned = ownedOf(call);
                JsonObject dial = store.dial(owned.dialId);
                String title = dial.get("title").getAsString();
                return ApiServer.map("id", owned.id, "dial_id", owned.dialId, "title", title,
                        "thumb", store.thumbUrl(title), "alias", dial.get("alias").getAsString(),
                        "alias_en", dial.get("alias_en").getAsString(), "bin_file", store.dialFileUrl(title),
                        "bin_size", store.dialFile(dial).length);
            }
            case "order/del_owner": {
                Account account = call.account();
                Owned owned = ownedOf(call);
                account.owned.remove(owned);
                return "";
            }
            default:
                throw new ApiError("error", "unknown api: " + call.path);
        }
    }

    /** The owned dial named by od_id (owned record) or dail_id (dial id, the app's spelling). */
    private static Owned ownedOf(Call call) {
        Account account = call.account();
        for (Owned owned : account.owned) {
            if (owned.id == call.longParam("od_id", -1) || owned.dialId == call.intParam("dail_id", -1)) {
                return owned;
            }
        }
        throw new ApiError("error", "You don't own this dial");
    }

    private static int isOwner(Store store, Account account, JsonObject dial) {
        return account != null && store.owned(account, dial.get("id").getAsInt()) != null ? 1 : 0;
    }

    private static List<Object> listItems(Store store, Account account, List<JsonObject> dials) {
        List<Object> items = new ArrayList<>();
        for (JsonObject dial : dials) {
            String title = dial.get("title").getAsString();
            items.add(ApiServer.map("id", dial.get("id").getAsInt(), "title", title,
                    "thumb", store.thumbUrl(title), "preview", store.thumbUrl(title),
                    "alias", dial.get("alias").getAsString(), "alias_en", dial.get("alias_en").getAsString(),
                    "price", dial.get("price").getAsInt(), "market_price", dial.get("market_price").getAsInt(),
                    "is_onwer", isOwner(store, account, dial)));
        }
        return items;
    }
}
