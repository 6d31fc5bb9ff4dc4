/*
 * Stand-in vendor server (see ApiServer): blood glucose records of an account, their history and charts.
 * Chart categories as HistoryGluActivity reads them: "HH:mm" half hours (group_type 1), "yyyy-MM-dd" days (2),
 * "yyyy-MM" months (3); chart1/general1 are fasting records (period 0), chart2/general2 the others.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import server.ApiServer.ApiError;
import server.ApiServer.Call;
import server.Store.Account;
import server.Store.Glucose;

final class HealthApi {

    private HealthApi() {
    }

    static Object handle(Call call) {
        Store store = call.store;
        Account account = call.account();
        switch (call.path) {
            case "health_glucose/add": {
                Glucose glucose = new Glucose();
                glucose.id = store.nextId();
                glucose.insertTime = call.longParam("insert_time", store.now() / 1000);
                glucose.period = call.intParam("period", 0);
                try {
                    glucose.glu = Float.parseFloat(call.required("glu"));
                } catch (NumberFormatException e) {
                    throw new ApiError("error", "Invalid glucose value");
                }
                glucose.deviceMac = call.param("device_mac");
                glucose.deviceName = call.param("device_name");
                account.glucose.add(glucose);
                return "";
            }
            case "health_glucose/del_record":
                if (!account.glucose.removeIf(glucose -> glucose.id == call.longParam("id", -1))) {
                    throw new ApiError("error", "No such record");
                }
                return "";
            case "health_glucose/get_history": {
                List<Object> data = new ArrayList<>();
                for (Glucose glucose : inRange(account, call)) {
                    data.add(ApiServer.map("id", glucose.id, "insert_time", glucose.insertTime, "period", glucose.period, "glu", glucose.glu));
                }
                return ApiServer.page(data, call, 50);
            }
            case "health_glucose/get_chart": {
                int groupType = call.intParam("group_type", 1);
                List<Glucose> fasting = new ArrayList<>();
                List<Glucose> meal = new ArrayList<>();
                for (Glucose glucose : inRange(account, call)) {
                    (glucose.period == 0 ? fasting : meal).add(glucose);
                }
                return ApiServer.map("general1", general(fasting), "general2", general(meal),
                        "chart1", chart(fasting, groupType), "chart2", chart(meal, groupType));
            }
            default:
                throw new ApiError("error", "unknown api: " + call.path);
        }
    }

    private static List<Glucose> inRange(Account account, Call call) {
        long start = call.longParam("start_time", 0);
        long end = call.longParam("end_time", Long.MAX_VALUE);
        List<Glucose> list = new ArrayList<>();
        for (Glucose glucose : account.glucose) {
            if (glucose.insertTime >= start && glucose.insertTime <= end) {
                list.add(glucose);
            }
        }
        list.sort((a, b) -> Long.compare(a.insertTime, b.insertTime));
        return list;
    }

    private static Map<String, Object> general(List<Glucose> list) {
        float total = 0;
        for (Glucose glucose : list) {
            total += glucose.glu;
        }
        return ApiServer.map("glu_avg", list.isEmpty() ? 0 : round(total / list.size()), "glu_total", round(total));
    }

    private static List<Object> chart(List<Glucose> list, int groupType) {
        Map<String, List<Glucose>> groups = new TreeMap<>();
        for (Glucose glucose : list) {
            groups.computeIfAbsent(category(glucose.insertTime, groupType), k -> new ArrayList<>()).add(glucose);
        }
        List<Object> chart = new ArrayList<>();
        for (Map.Entry<String, List<Glucose>> group : groups.entrySet()) {
            float total = 0;
            for (Glucose glucose : group.getValue()) {
                total += glucose.glu;
            }
            chart.add(ApiServer.map("categories", group.getKey(), "glu_total", String.valueOf(round(total)),
                    "glu_count", group.getValue().size(), "glu_avg", round(total / group.getValue().size())));
        }
        return chart;
    }

    private static String category(long seconds, int groupType) {
        Date date = new Date(seconds * 1000);
        switch (groupType) {
            case 1: {
                String[] hm = new SimpleDateFormat("HH:mm").format(date).split(":");
                return hm[0] + (Integer.parseInt(hm[1]) < 30 ? ":00" : ":30");
            }
            case 3:
                return new SimpleDateFormat("yyyy-MM").format(date);
            default:
                return new SimpleDateFormat("yyyy-MM-dd").format(date);
        }
    }

    private static float round(float value) {
        return Math.round(value * 10) / 10f;
    }
}
