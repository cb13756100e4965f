// Stands in for the app's own server (the endpoints of net/ApiService.kt that the app calls), in memory.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

public final class ApiServer {
    private static final String ROOT = "/yjjk/";

    private interface Handler {
        Object handle(Map<String, String> form, String token, User user) throws Fail;
    }

    private record Route(boolean auth, Handler handler) {}

    private static final class Fail extends Exception {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class User {
        final String phone;
        String password;
        final Map<Integer, Map<String, Object>> members = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> warns = new HashMap<>();

        User(String phone) {
            this.phone = phone;
        }
    }

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<Integer, Map<String, List<Map<String, Object>>>> readings = new HashMap<>();
    private int nextMemberId = 1;

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("usage: ApiServer <port>");
            System.exit(2);
        }
        ApiServer server = start(Integer.parseInt(args[0]));
        System.out.println("Server stand-in at http://localhost:" + server.port() + ROOT);
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    private ApiServer(int port) throws IOException {
        open("User/getPhoneCode", (f, t, u) -> {
            String phone = text(f, "phone");
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return null;
        });
        open("User/loginUserByCode", (f, t, u) -> {
            String phone = text(f, "phone");
            useCode(phone, text(f, "code"));
            return login(users.computeIfAbsent(phone, User::new));
        });
        open("User/loginUserBypassword", (f, t, u) -> {
            User user = users.get(text(f, "phone"));
            if (user == null || user.password == null || !user.password.equals(text(f, "password"))) {
                throw new Fail("402", "账号或密码错误");
            }
            return login(user);
        });
        open("User/updatePassword", (f, t, u) -> {
            User user = users.get(text(f, "phone"));
            if (user == null) throw new Fail("404", "用户不存在");
            String password = text(f, "password");
            useCode(user.phone, text(f, "code"));
            user.password = password;
            return null;
        });
        auth("User/outUser", (f, t, u) -> {
            tokens.remove(t);
            return null;
        });
        auth("User/cancellationUser", (f, t, u) -> {
            if (!u.phone.equals(text(f, "phone"))) throw new Fail("403", "手机号与当前账号不符");
            useCode(u.phone, text(f, "code"));
            users.remove(u.phone);
            tokens.values().removeIf(x -> x == u);
            u.members.keySet().forEach(readings::remove);
            return null;
        });
        auth("User/getSubAccount", (f, t, u) -> new ArrayList<>(u.members.values()));
        auth("User/addSubAccount", (f, t, u) -> {
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("id", nextMemberId++);
            member.put("userName", text(f, "name"));
            member.put("sex", value(f, "sex:i"));
            member.put("birthday", text(f, "birthday"));
            member.put("relationship", value(f, "relationship:i"));
            u.members.put((Integer) member.get("id"), member);
            return member;
        });

        upload("Equipment/uploadTemperature", "temp", "deviceNumber", "temperatureStatus", "temperature:f", "battery:f");
        upload("Equipment/uploadBloodOx", "o2", "machineId", "pulseRate:i", "battery:i", "pi:f", "bloodOxygen:i");
        upload("Equipment/uploadBloodPress", "bp", "deviceNumber", "sys:i", "dia:i", "heartRate:i");
        upload("Equipment/uploadSleep", "sleep", "deviceNumber", "report", "fallsleepTimeStamp:l", "wakeupTimeStamp:l");
        upload("Equipment/uploadHeart", "heart", "deviceNumber", "heartRate:i", "avRR:i");
        history("Equipment/getTemperatureHistory", "Equipment/getHistoryTime", "temp");
        history("Equipment/getBloodOxHistory", "Equipment/getBloodOxHistoryTime", "o2");
        history("Equipment/getBloodPressHistory", "Equipment/getBloodPressHistoryTime", "bp");
        history("Equipment/getSleepHistory", "Equipment/getSleepHistoryTime", "sleep");
        history("Equipment/getHeartHistory", "Equipment/getHeartHistoryTime", "heart");
        auth("Equipment/getWakeupTimeStamp", (f, t, u) -> kind(u, f, "sleep").stream()
                .max(Comparator.comparingLong(r -> (Long) r.get("timestamp")))
                .map(r -> r.get("wakeupTimeStamp")).orElse(0L));

        warn("User/getUserWarn", "User/updateUserWarn", "intervalTime:i", "temp:f");
        warn("User/getUserBloodWarn", "User/updateUserBloodWarn", "intervalTime:i", "bloodOxygen:i");
        warn("User/getUserBloodPressWarn", "User/updateUserBloodPressWarn", "diaHigh:i", "diaLow:i", "sysHigh:i", "sysLow:i");
        warn("User/getUserHeartWarn", "User/updateUserHeartWarn",
                "intervalTime:i", "highHeart:i", "lowHeart:i", "highRR:i", "lowRR:i");

        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext(ROOT, this::exchange);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code printed for this phone and not yet used. */
    public synchronized String code(String phone) {
        return codes.get(phone);
    }

    private void open(String path, Handler handler) {
        routes.put(path, new Route(false, handler));
    }

    private void auth(String path, Handler handler) {
        routes.put(path, new Route(true, handler));
    }

    private void upload(String path, String kind, String... fields) {
        auth(path, (f, t, u) -> {
            List<Map<String, Object>> list = kind(u, f, "userSubId:i", kind);
            long timestamp = (Long) value(f, "timestamp:l");
            Map<String, Object> reading = new LinkedHashMap<>();
            reading.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp)));
            reading.put("timestamp", timestamp);
            for (String field : fields) reading.put(field.split(":")[0], value(f, field));
            list.add(reading);
            return null;
        });
    }

    private void history(String dayPath, String monthPath, String kind) {
        auth(dayPath, (f, t, u) -> {
            String day = time(f, "\\d{4}-\\d{2}-\\d{2}");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : kind(u, f, kind)) {
                if (((String) r.get("createTime")).startsWith(day)) list.add(r);
            }
            list.sort(Comparator.comparingLong(r -> (Long) r.get("timestamp")));
            return list;
        });
        auth(monthPath, (f, t, u) -> {
            String month = time(f, "\\d{4}-\\d{2}") + "-";
            TreeSet<String> days = new TreeSet<>();
            for (Map<String, Object> r : kind(u, f, kind)) {
                String createTime = (String) r.get("createTime");
                if (createTime.startsWith(month)) days.add(createTime.substring(0, 10));
            }
            return new ArrayList<>(days);
        });
    }

    private void warn(String getPath, String updatePath, String... fields) {
        auth(getPath, (f, t, u) -> u.warns.get(getPath));
        auth(updatePath, (f, t, u) -> {
            Map<String, Object> warn = new LinkedHashMap<>();
            for (String field : fields) warn.put(field.split(":")[0], value(f, field));
            u.warns.put(getPath, warn);
            return null;
        });
    }

    private List<Map<String, Object>> kind(User u, Map<String, String> f, String kind) throws Fail {
        return kind(u, f, "subId:i", kind);
    }

    private List<Map<String, Object>> kind(User u, Map<String, String> f, String idField, String kind) throws Fail {
        Object id = value(f, idField);
        if (!u.members.containsKey(id)) throw new Fail("404", "成员不存在");
        return readings.computeIfAbsent((Integer) id, k -> new HashMap<>()).computeIfAbsent(kind, k -> new ArrayList<>());
    }

    private Map<String, Object> login(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("token", token);
        bean.put("userCount", user.members.size());
        return bean;
    }

    private void useCode(String phone, String code) throws Fail {
        if (!code.equals(codes.get(phone))) throw new Fail("402", "验证码错误");
        codes.remove(phone);
    }

    private static String time(Map<String, String> f, String pattern) throws Fail {
        String time = text(f, "time");
        if (!time.matches(pattern)) throw new Fail("400", "时间格式错误: " + time);
        return time;
    }

    private static String text(Map<String, String> f, String name) throws Fail {
        String v = f.get(name);
        if (v == null || v.isEmpty()) throw new Fail("400", "缺少参数 " + name);
        return v;
    }

    private static Object value(Map<String, String> f, String field) throws Fail {
        String[] spec = field.split(":");
        String v = text(f, spec[0]);
        if (spec.length == 1) return v;
        try {
            switch (spec[1]) {
                case "i": return Integer.parseInt(v);
                case "l": return Long.parseLong(v);
                default:
                    float x = Float.parseFloat(v);
                    if (Float.isFinite(x)) return x;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Fail("400", "参数错误 " + spec[0] + "=" + v);
    }

    private void exchange(HttpExchange ex) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            String path = ex.getRequestURI().getPath().substring(ROOT.length());
            Route route = routes.get(path);
            if (route == null) throw new Fail("404", "接口不存在: " + path);
            Map<String, String> form = new HashMap<>();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            String token = ex.getRequestHeaders().getFirst("token");
            Object data;
            synchronized (this) {
                User user = token == null ? null : tokens.get(token);
                if (route.auth() && user == null) throw new Fail("401", "登录失效，请重新登录");
                data = route.handler().handle(form, token, user);
            }
            reply.put("code", "200");
            reply.put("message", "成功");
            reply.put("success", true);
            reply.put("data", data);
        } catch (Fail e) {
            reply.put("code", e.code);
            reply.put("message", e.getMessage());
            reply.put("success", false);
            reply.put("data", null);
        }
        StringBuilder json = new StringBuilder();
        json(json, reply);
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void json(StringBuilder b, Object v) {
        if (v instanceof String s) {
            b.append('"');
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        } else if (v instanceof Map<?, ?> m) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : m.entrySet()) {
                b.append(sep);
                json(b, String.valueOf(e.getKey()));
                b.append(':');
                json(b, e.getValue());
                sep = ",";
            }
            b.append('}');
        } else if (v instanceof Collection<?> c) {
            b.append('[');
            String sep = "";
            for (Object o : c) {
                b.append(sep);
                json(b, o);
                sep = ",";
            }
            b.append(']');
        } else {
            b.append(v);
        }
    }
}
