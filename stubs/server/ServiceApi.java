/*
 * Stand-in vendor server (see ApiServer): the weather service (7 days or current weather per city or nearest city
 * to the coordinates, from catalog.json), the firmware service (the watch's firmware version, read from its
 * unique_code, compared with the newest one), the app update check, usage/download counts and device logs.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ApiServer.ApiError;
import server.ApiServer.Call;

final class ServiceApi {

    private ServiceApi() {
    }

    static Object handle(Call call) {
        Store store = call.store;
        switch (call.path) {
            case "census/add_member_life":
            case "census/add_dial_down":
            case "log_device/push_log":
                store.reports.add(ApiServer.map("path", call.path, "params", call.params));
                return "";
            case "app_version/get_update_v2": {
                JsonObject app = store.catalog.getAsJsonObject("app_version");
                boolean newer = compareVersions(app.get("version_name").getAsString(), call.param("app_version")) > 0;
                return ApiServer.map("version_name", app.get("version_name").getAsString(),
                        "version_code", app.get("version_code").getAsInt(),
                        "download_url", store.root + app.get("download_url").getAsString(),
                        "content", app.get("content").getAsString(),
                        "is_update", newer ? 1 : 0,
                        "is_force", app.get("is_force").getAsInt());
            }
            case "weather/get_daily_weather": {
                JsonObject city = city(store, call);
                List<Object> list = new ArrayList<>();
                LocalDate day = store.today();
                for (JsonElement element : city.getAsJsonArray("days")) {
                    list.add(day(element.getAsJsonObject(), day, day + " 00:00:00"));
                    day = day.plusDays(1);
                }
                return ApiServer.map("city", city.get("city").getAsString(), "list", list);
            }
            case "weather/get_current_weather": {
                JsonObject city = city(store, call);
                return day(city.getAsJsonArray("days").get(0).getAsJsonObject(), store.today(), store.nowText());
            }
            case "hry/get_update":
                return firmwareUpdate(store, call.required("unique_code"));
            default:
                throw new ApiError("error", "unknown api: " + call.path);
        }
    }

    private static Map<String, Object> day(JsonObject weather, LocalDate date, String dataTime) {
        return ApiServer.map("date", date.toString(), "data_time", dataTime,
                "weather_code", weather.get("weather_code").getAsInt(), "icon", weather.get("icon").getAsString(),
                "temp_min", weather.get("temp_min").getAsDouble(), "temp_max", weather.get("temp_max").getAsDouble(),
                "temperature", weather.get("temperature").getAsDouble());
    }

    /** The city by name, else the one nearest to lat/lon. */
    private static JsonObject city(Store store, Call call) {
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement element : store.catalog.getAsJsonArray("weather")) {
            JsonObject city = element.getAsJsonObject();
            if (city.get("city").getAsString().equalsIgnoreCase(call.param("city").trim())) {
                return city;
            }
            try {
                double dLat = Double.parseDouble(call.param("lat")) - city.get("lat").getAsDouble();
                double dLon = Double.parseDouble(call.param("lon")) - city.get("lon").getAsDouble();
                if (dLat * dLat + dLon * dLon < best) {
                    best = dLat * dLat + dLon * dLon;
                    nearest = city;
                }
            } catch (NumberFormatException e) {
                // no coordinates
            }
        }
        if (nearest == null) {
            throw new ApiError("error", "Unknown location");
        }
        return nearest;
    }

    /**
     * unique_code = hex of the watch's OTA info from byte 9 on: 4 bytes, version length, version, name length, name.
     * bin_list holds the newest firmware's parts when it is newer than the watch's, else it is empty.
     */
    private static Object firmwareUpdate(Store store, String uniqueCode) {
        String name = "";
        String version = "";
        try {
            byte[] bytes = new byte[uniqueCode.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(uniqueCode.substring(i * 2, i * 2 + 2), 16);
            }
            int versionLength = bytes[4] & 0xff;
            version = new String(bytes, 5, versionLength, StandardCharsets.UTF_8);
            int nameLength = bytes[5 + versionLength] & 0xff;
            name = new String(bytes, 6 + versionLength, nameLength, StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            // not a code the service knows: no update
        }
        JsonObject firmware = store.firmware(name);
        List<Object> bins = new ArrayList<>();
        if (firmware != null && compareVersions(firmware.get("version").getAsString(), version) > 0) {
            for (JsonElement element : firmware.getAsJsonArray("parts")) {
                JsonObject part = element.getAsJsonObject();
                bins.add(ApiServer.map("id", part.get("part_id").getAsInt(), "hry_id", firmware.get("id").getAsInt(),
                        "part_id", part.get("part_id").getAsInt(), "part_addr", part.get("part_addr").getAsInt(),
                        "part_len", part.get("part_len").getAsInt(), "is_force", part.get("is_force").getAsInt(),
                        "bin_file", store.root + "files/firmware/" + Store.firmwareFileName(firmware, part),
                        "bin_size", part.get("size").getAsInt(), "status", 1, "is_test", 0, "is_white", 0));
            }
        }
        return ApiServer.map("id", firmware == null ? 0 : firmware.get("id").getAsInt(), "name", name,
                "unique_code", uniqueCode, "status", 1,
                "show_tips", bins.isEmpty() ? 0 : firmware.get("show_tips").getAsInt(), "bin_list", bins);
    }

    /** Compares dotted versions numerically ("1.0.10" > "1.0.9"); a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] pa = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] pb = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int va = i < pa.length && !pa[i].isEmpty() ? Integer.parseInt(pa[i]) : 0;
            int vb = i < pb.length && !pb[i].isEmpty() ? Integer.parseInt(pb[i]) : 0;
            if (va != vb) {
                return Integer.compare(va, vb);
            }
        }
        return 0;
    }
}
