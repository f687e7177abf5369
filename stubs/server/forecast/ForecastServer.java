/*
 * Stand-in for the daily forecast service that Constants.BASE_URL names, which can't be reached from
 * here. On loopback it answers GET /data/2.5/forecast/daily?lat=&lon=&appid=&cnt= with a forecast
 * computed from the place and the day: temperatures in Kelvin, humidity in %, pressure in hPa and
 * wind speed in m/s. Bad values get the service's error form.
 *
 * Start: java stubs/server/forecast/ForecastServer.java <port>
 */
package forecast;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class ForecastServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("Forecast server at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /**
     * Starts the server on loopback; port 0 takes a free one.
     */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/data/2.5/forecast/daily", ForecastServer::answer);
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        long start = System.nanoTime();
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        Double lat = number(query.get("lat"), 90);
        Double lon = number(query.get("lon"), 180);
        Double cnt = number(query.getOrDefault("cnt", "7"), 16);
        int status = 400;
        String body;
        if (lat == null) {
            body = error(status, "wrong latitude");
        } else if (lon == null) {
            body = error(status, "wrong longitude");
        } else if (query.get("appid") == null || query.get("appid").isEmpty()) {
            status = 401;
            body = error(status, "Invalid API key");
        } else if (cnt == null || cnt < 1 || cnt != Math.floor(cnt)) {
            body = error(status, "cnt must be a whole number from 1 to 16");
        } else {
            status = 200;
            body = forecast(lat, lon, cnt.intValue(), start);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The value as a number, or null when it is missing, not a number or beyond -limit..limit.
     */
    private static Double number(String value, double limit) {
        try {
            double number = Double.parseDouble(value);
            return Math.abs(number) <= limit ? number : null;
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    private static String error(int status, String message) {
        return "{\"cod\":\"" + status + "\",\"message\":\"" + message + "\"}";
    }

    /**
     * One item a day from today on. The mean temperature falls with the distance from the equator
     * and follows the season of the place's hemisphere; the rest varies with the place and the day.
     */
    private static String forecast(double lat, double lon, int cnt, long start) {
        StringBuilder list = new StringBuilder();
        long today = LocalDate.now().toEpochDay();
        for (int i = 0; i < cnt; i++) {
            LocalDate day = LocalDate.ofEpochDay(today + i);
            Random random = new Random(Objects.hash(lat, lon, day.toEpochDay()));
            double season = Math.cos(2 * Math.PI * (day.getDayOfYear() - 196) / 365.25) * Math.signum(lat);
            double mean = 28 - 0.35 * Math.abs(lat) + 0.15 * Math.abs(lat) * season + random.nextGaussian() * 3;
            double spread = 2 + random.nextDouble() * 5;
            double max = mean + spread;
            int humidity = 35 + random.nextInt(61);
            boolean wet = random.nextInt(100) < humidity - 30;
            String main = wet ? (max < 1 ? "Snow" : "Rain") : (random.nextBoolean() ? "Clear" : "Clouds");
            int pressure = 993 + random.nextInt(41) - (wet ? 10 : 0);
            double speed = 0.5 + random.nextDouble() * 11;
            // Each item carries only the minimum and maximum temperature, pressure, humidity, the
            // weather's main and the wind speed, whereas the public daily forecast also gives the
            // day, night, evening and morning temperatures, a weather id, description and icon,
            // wind direction and cloudiness.
            list.append(i == 0 ? "" : ",").append(String.format(Locale.ROOT,
                    "{\"dt\":%d,\"temp\":{\"min\":%.2f,\"max\":%.2f},\"pressure\":%d,\"humidity\":%d,"
                            + "\"weather\":[{\"main\":\"%s\"}],\"speed\":%.2f}",
                    day.toEpochDay() * 86400 + 43200, mean - spread + 273.15, max + 273.15, pressure, humidity,
                    main, speed));
        }
        // The reply holds no city object, unlike the public service, which names the place and its
        // coordinates alongside the list.
        return String.format(Locale.ROOT, "{\"cod\":\"200\",\"message\":%.4f,\"cnt\":%d,\"list\":[%s]}",
                (System.nanoTime() - start) / 1e9, cnt, list);
    }
}
