/*
 * Stand-in vendor server (see ApiServer): points balance and ledger, recent exchanges, tasks, daily check-in,
 * advert config, daily advert quota and advert reports (a played reward video credits its reward).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer.ApiError;
import server.ApiServer.Call;
import server.Store.Account;
import server.Store.Order;

final class PointsApi {

    private PointsApi() {
    }

    static Object handle(Call call) {
        Store store = call.store;
        switch (call.path) {
            case "predeposit/get_member_cash": {
                Account account = call.account();
                return ApiServer.map("cash_money", account.points, "use_cash_money", account.usedPoints);
            }
            case "predeposit/get_list":
                return ApiServer.page(call.account().ledger, call, 10);
            case "predeposit/get_exchange": {
                List<Object> exchanges = new ArrayList<>();
                List<Order> orders = new ArrayList<>(store.orders.values());
                for (int i = orders.size() - 1; i >= 0; i--) {
                    if (orders.get(i).status == 1) {
                        exchanges.add(ApiServer.map("payer_name", orders.get(i).payer));
                    }
                }
                return ApiServer.map("data", ApiServer.page(exchanges, call, 16).get("data"));
            }
            case "task_config/get_list": {
                Account account = call.account();
                List<Object> tasks = new ArrayList<>();
                for (JsonElement element : store.catalog.getAsJsonArray("tasks")) {
                    JsonObject task = element.getAsJsonObject();
                    tasks.add(ApiServer.map("task_id", task.get("task_id").getAsInt(),
                            "reward_cash", task.get("reward_cash").getAsString(),
                            "is_finish", taskDone(store, account, task) ? 1 : 0));
                }
                return tasks;
            }
            case "task_config/finish": {
                Account account = call.account();
                JsonObject task = null;
                for (JsonElement element : store.catalog.getAsJsonArray("tasks")) {
                    if (element.getAsJsonObject().get("task_id").getAsInt() == call.intParam("task_id", -1)) {
                        task = element.getAsJsonObject();
                    }
                }
                if (task == null) {
                    throw new ApiError("error", "No such task");
                }
                if (taskDone(store, account, task)) {
                    throw new ApiError("error", "This task is already finished");
                }
                account.tasksDone.put(task.get("task_id").getAsInt(), store.today());
                String reward = task.get("reward_cash").getAsString();
                store.credit(account, (int) Float.parseFloat(reward), 5, "", "");
                return ApiServer.map("reward_cash", reward);
            }
            case "task_clockin/get_list": {
                Account account = call.account();
                int days = streak(store, account);
                List<Object> list = new ArrayList<>();
                for (JsonElement element : store.catalog.getAsJsonArray("clockin")) {
                    JsonObject day = element.getAsJsonObject();
                    int whatDay = day.get("what_day").getAsInt();
                    list.add(ApiServer.map("id", whatDay, "is_finish", whatDay <= days ? 1 : 0, "what_day", whatDay,
                            "reward_cash", day.get("reward_cash").getAsString(),
                            "reward_video", day.get("reward_video").getAsInt()));
                }
                boolean today = store.today().equals(account.lastClockin);
                return ApiServer.map("status", ApiServer.map("finish_days", days, "is_clockin", today ? 1 : 0), "list", list);
            }
            case "task_clockin/finish": {
                Account account = call.account();
                LocalDate today = store.today();
                if (today.equals(account.lastClockin)) {
                    // 今天已签到：没有奖励
                    return ApiServer.map("finish_days", account.clockinDays, "reward_video", 0, "reward_cash", 0);
                }
                int days = streak(store, account);
                account.clockinDays = days >= 7 ? 1 : days + 1;
                account.lastClockin = today;
                JsonObject day = store.catalog.getAsJsonArray("clockin").get(account.clockinDays - 1).getAsJsonObject();
                int cash = day.get("reward_cash").getAsInt();
                int video = day.get("reward_video").getAsInt();
                store.credit(account, cash, 4, "", "");
                account.videoAdded += video;
                return ApiServer.map("finish_days", account.clockinDays, "reward_video", video, "reward_cash", cash);
            }
            case "advert_config/get_advert_config":
                return store.catalog.getAsJsonObject("advert_config");
            case "advert_task/get_advert_daily": {
                Account account = call.account();
                return ApiServer.map("reward_show", ApiServer.map(
                        "finish", account.advertCounts.getOrDefault(dayKey(store, "on_played", "5"), 0),
                        "added", account.videoAdded,
                        "time", 0,
                        "limit", store.catalog.get("advert_daily_limit").getAsInt(),
                        "hide_time", 0));
            }
            case "advert_census/on_load":
            case "advert_census/on_loaded":
            case "advert_census/on_show":
            case "advert_census/on_click":
            case "advert_census/on_error":
            case "advert_census/on_played":
                return advertReport(call);
            default:
                throw new ApiError("error", "unknown api: " + call.path);
        }
    }

    private static Object advertReport(Call call) {
        Store store = call.store;
        Account account = store.accountOf(call.param("authcode"));
        if (account == null) {
            return ApiServer.map("is_limit", 0, "total", 0, "hide_time", 0, "is_logout", 1, "next_time", 0, "type_id", 0,
                    "affect_position", new ArrayList<>());
        }
        String event = call.path.substring("advert_census/".length());
        String position = call.param("position_id");
        int total = account.advertCounts.merge(dayKey(store, event, position), 1, Integer::sum);
        store.reports.add(ApiServer.map("uid", account.uid, "event", event, "params", call.params));
        if ("on_played".equals(event)) {
            JsonObject item = store.catalog.getAsJsonObject("advert_config").getAsJsonObject("config_item").getAsJsonObject(position);
            if (item != null) {
                store.credit(account, item.get("reward_amount").getAsInt(), 2, "", "");
            }
        }
        // limits of config.advert_limit.{onload|onshow|onclick|onerror}.{position}
        JsonObject limits = store.catalog.getAsJsonObject("advert_config").getAsJsonObject("config").getAsJsonObject("advert_limit");
        JsonObject byEvent = limits.getAsJsonObject(event.replace("_", "").replace("onloaded", "onload").replace("onplayed", "onshow"));
        JsonObject item = byEvent == null ? null : byEvent.getAsJsonObject(position);
        int limit = 0;
        int hideTime = 0;
        int nextTime = 0;
        List<String> affect = new ArrayList<>();
        if (item != null) {
            JsonObject totalLimit = item.getAsJsonObject("limit_type_list").getAsJsonObject("total");
            limit = totalLimit.get("limit_num").getAsInt();
            hideTime = totalLimit.get("hide_time").getAsInt();
            nextTime = item.get("next_time").getAsInt();
            for (JsonElement element : item.getAsJsonArray("affect_position")) {
                affect.add(element.getAsString());
            }
        }
        boolean limited = limit > 0 && total >= limit;
        return ApiServer.map("is_limit", limited ? 1 : 0, "total", total, "hide_time", limited ? hideTime : 0,
                "is_logout", 0, "next_time", nextTime, "type_id", 1, "affect_position", affect);
    }

    private static String dayKey(Store store, String event, String position) {
        return store.today() + "/" + event + "/" + position;
    }

    private static boolean taskDone(Store store, Account account, JsonObject task) {
        LocalDate done = account.tasksDone.get(task.get("task_id").getAsInt());
        if (done == null) {
            return false;
        }
        return !task.get("daily").getAsBoolean() || done.equals(store.today());
    }

    /** Days of the current check-in run (0 when yesterday was missed). */
    private static int streak(Store store, Account account) {
        LocalDate today = store.today();
        if (account.lastClockin == null) {
            return 0;
        }
        if (account.lastClockin.equals(today) || account.lastClockin.equals(today.minusDays(1))) {
            return account.clockinDays;
        }
        return 0;
    }
}
