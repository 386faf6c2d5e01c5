// Stand-in for the app's backend (the maker's server, which this machine lacks): a small HTTP
// server on this machine that answers each request of the app from a data file, computed from
// the request (channels asked for, day, time zone, since) and the time now.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public final class BackendServer {
    /** The data file: the system property backend.data, else the sample beside this file. */
    public static final String DATA = System.getProperty("backend.data", "stubs/backend/sample-data.json");
    /** Status codes forced per path (tests of the app's error paths: 429, 500). */
    public static final Map<String, Integer> FAULTS = new java.util.concurrent.ConcurrentHashMap<>();

    private final HttpServer server;
    private final JSONObject data;
    private final java.nio.file.Path dataFile;
    private final java.net.ServerSocket front;
    private final Thread acceptor;

    public BackendServer(int port, String dataFile) throws IOException, JSONException {
        this.dataFile = Paths.get(dataFile);
        data = new JSONObject(new String(Files.readAllBytes(this.dataFile), StandardCharsets.UTF_8));
        front = new java.net.ServerSocket();
        front.setReuseAddress(true);
        front.bind(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port), 50);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        acceptor = run(() -> {
            while (true) {
                java.net.Socket client = front.accept();
                java.net.Socket inner = new java.net.Socket(java.net.InetAddress.getLoopbackAddress(), server.getAddress().getPort());
                run(() -> pipe(client, inner, true));
                run(() -> pipe(inner, client, false));
            }
        });
    }

    private interface Job {
        void run() throws IOException;
    }

    private static Thread run(Job job) {
        Thread thread = new Thread(() -> {
            try {
                job.run();
            } catch (IOException closed) {
            }
        });
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    /**
     * The app sends '|' unencoded in a query (kind 3's channel ids), which the real backend takes
     * and the JDK server refuses (400): the public port passes requests on with '|' as %7C.
     */
    private static void pipe(java.net.Socket from, java.net.Socket to, boolean request) throws IOException {
        byte[] buffer = new byte[8192];
        try (from; to) {
            for (int n; (n = from.getInputStream().read(buffer)) > 0; ) {
                String chunk = new String(buffer, 0, n, StandardCharsets.ISO_8859_1);
                to.getOutputStream().write((request ? chunk.replace("|", "%7C") : chunk).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
    }

    public void stop() throws IOException {
        front.close();
        try {
            // The port is free once the accepting thread has left.
            acceptor.join(5000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        int code = 200;
        String body;
        byte[] png = null;
        try {
            if (FAULTS.containsKey(path)) {
                code = FAULTS.get(path);
                body = "{}";
            } else if (path.equals("/generate_204")) {
                // The connectivity check: an empty answer with 204.
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
                return;
            } else if (path.startsWith("/logos/") && path.endsWith(".png")
                    && channel(path.substring(7, path.length() - 4)) != null
                    && channel(path.substring(7, path.length() - 4)).has("logo")) {
                png = logo(channel(path.substring(7, path.length() - 4)).getString("logo"));
                body = null;
            } else if (path.equals("/channels")) {
                body = channels().toString();
            } else if (path.equals("/certificates")) {
                body = new JSONObject().put("certificates", new JSONArray(certificates().keySet())).toString();
            } else if (path.startsWith("/certificates/") && certificates().has(path.substring(14))) {
                body = certificates().getString(path.substring(14));
            } else if (path.equals("/epg")) {
                body = epg(query.get("ids"), query.get("since")).toString();
            } else if (path.equals("/programs") && channel(query.get("channel")) != null) {
                TimeZone zone = TimeZone.getTimeZone(new String(Base64.getMimeDecoder().decode(query.get("tz")), StandardCharsets.UTF_8));
                body = day(channel(query.get("channel")), query.get("day"), zone).toString();
            } else if ((path.equals("/stream") || path.equals("/live")) && channel(query.get("channel")) != null
                    && channel(query.get("channel")).has(path.substring(1))) {
                body = new JSONObject().put("stream", channel(query.get("channel")).getString(path.substring(1))).toString();
            } else if (path.startsWith("/media/") && data.optJSONObject("media") != null
                    && data.getJSONObject("media").has(path.substring(7))) {
                // Stream sites and playlists that the data file stands in for.
                body = data.getJSONObject("media").getString(path.substring(7));
            } else {
                code = 404;
                body = "{}";
            }
        } catch (JSONException | RuntimeException | IOException e) {
            code = 500;
            body = "{}";
        }
        // "{base}" in the data is this server's own address.
        byte[] bytes = png != null ? png : body.replace("{base}", "http://127.0.0.1:" + front.getLocalPort()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", png != null ? "image/png" : "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A channel's logo: a PNG file named beside the data file, or the PNG's bytes in Base64. */
    private byte[] logo(String logo) throws IOException {
        return logo.endsWith(".png") ? Files.readAllBytes(dataFile.resolveSibling(logo)) : Base64.getDecoder().decode(logo);
    }

    private JSONObject certificates() throws JSONException {
        return data.optJSONObject("certificates") == null ? new JSONObject() : data.getJSONObject("certificates");
    }

    private JSONObject channel(String id) throws JSONException {
        JSONArray channels = data.getJSONArray("channels");
        for (int i = 0; i < channels.length(); i++) {
            if (channels.getJSONObject(i).getString("id").equals(id)) {
                return channels.getJSONObject(i);
            }
        }
        return null;
    }

    /** The list the app loads: categories, and each channel without its schedule and streams. */
    private JSONObject channels() throws JSONException {
        JSONArray channels = new JSONArray();
        JSONArray all = data.getJSONArray("channels");
        for (int i = 0; i < all.length(); i++) {
            JSONObject channel = new JSONObject(all.getJSONObject(i).toString());
            channel.put("hasEpg", channel.has("schedule"));
            channel.remove("schedule");
            channel.remove("stream");
            channel.remove("live");
            channel.remove("logo");
            channels.put(channel);
        }
        return new JSONObject().put("categories", data.getJSONArray("categories")).put("channels", channels);
    }

    /** The programme on air now for each channel asked for (all when ids is null); with since, only those that began after it. */
    private JSONObject epg(String ids, String since) throws JSONException {
        JSONObject result = new JSONObject();
        long now = System.currentTimeMillis() / 1000L;
        JSONArray channels = data.getJSONArray("channels");
        for (int i = 0; i < channels.length(); i++) {
            JSONObject channel = channels.getJSONObject(i);
            String id = channel.getString("id");
            if (!channel.has("schedule") || (ids != null && !("|" + ids.replace(',', '|') + "|").contains("|" + id + "|"))) {
                continue;
            }
            Calendar today = Calendar.getInstance();
            JSONArray programmes = day(channel, today, TimeZone.getDefault());
            today.add(Calendar.DAY_OF_MONTH, -1);
            JSONArray yesterday = day(channel, today, TimeZone.getDefault());
            for (JSONArray list : new JSONArray[]{yesterday, programmes}) {
                for (int j = 0; j < list.length(); j++) {
                    JSONObject programme = list.getJSONObject(j);
                    if (programme.getLong("start_time") <= now && now < programme.getLong("end_time")
                            && (since == null || programme.getLong("start_time") > Long.parseLong(since))) {
                        programme.remove("description");
                        result.put(id, programme);
                    }
                }
            }
        }
        return result;
    }

    private JSONArray day(JSONObject channel, String date, TimeZone zone) throws JSONException {
        Calendar day = Calendar.getInstance(zone);
        // ISO yyyy-MM-dd in ASCII digits, as the backend reads a day.
        LocalDate parsed = LocalDate.parse(date);
        day.set(parsed.getYear(), parsed.getMonthValue() - 1, parsed.getDayOfMonth());
        return day(channel, day, zone);
    }

    /** A channel's daily schedule ("HH:mm" starts, each until the next) placed on one day. */
    private static JSONArray day(JSONObject channel, Calendar date, TimeZone zone) throws JSONException {
        JSONArray schedule = channel.getJSONArray("schedule");
        JSONArray result = new JSONArray();
        long[] starts = new long[schedule.length() + 1];
        for (int i = 0; i <= schedule.length(); i++) {
            Calendar at = Calendar.getInstance(zone);
            at.clear();
            at.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            if (i == schedule.length()) {
                at.add(Calendar.DAY_OF_MONTH, 1);
            } else {
                String[] time = schedule.getJSONObject(i).getString("start").split(":");
                at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
                at.set(Calendar.MINUTE, Integer.parseInt(time[1]));
            }
            starts[i] = at.getTimeInMillis() / 1000L;
        }
        for (int i = 0; i < schedule.length(); i++) {
            JSONObject entry = schedule.getJSONObject(i);
            result.put(new JSONObject().put("title", entry.getString("title"))
                    .put("description", entry.optString("description", ""))
                    .put("start_time", starts[i]).put("end_time", starts[i + 1]));
        }
        return result;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    result.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return result;
    }
}
