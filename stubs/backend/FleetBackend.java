// Stands in for the fleet backend (its REST endpoints and its GraphQL endpoint) on this machine; it
// is not that backend.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small HTTP server that answers the app's REST paths and its GraphQL operations (see
 * FleetGraphQl) from a JSON data file, stubs/backend/fleet.json or the file the system property
 * backend.data names, and keeps acknowledgements in memory. A unit path for a unit the data does
 * not hold answers 404. Each start reads the data anew and forgets the acknowledgements.
 */
public final class FleetBackend {
    /** Routes: "METHOD /path" patterns, tried in order, and their answers. */
    private static final Map<Pattern, Handler> ROUTES = new LinkedHashMap<>();
    static final Map<Integer, JsonObject> ACKNOWLEDGEMENTS = new ConcurrentHashMap<>();
    private static JsonObject data;
    private static HttpServer server;
    private static ExecutorService threads;

    /** Answers a request; null answers 204 with no body. NoSuchElementException answers 404. */
    private interface Handler {
        JsonElement answer(Matcher path, JsonObject body);
    }

    static {
        route("GET /units/(\\d+)", (path, body) -> unitDetails(id(path)));
        route("GET /units/(\\d+)/live", (path, body) -> liveUnit(machineOfUnit(id(path))));
        route("GET /units/(\\d+)/events/active", (path, body) -> wrap("events", unit(id(path)).get("events")));
        route("GET /units/(\\d+)/services", (path, body) -> wrap("list", unit(id(path)).get("services")));
        route("GET /units/(\\d+)/candata", (path, body) -> wrap("list", unit(id(path)).get("canData")));
        route("GET /units/(\\d+)/acknowledgement", (path, body) -> found(ACKNOWLEDGEMENTS.get(unitId(path))));
        route("POST /units/(\\d+)/acknowledgement", (path, body) -> acknowledge(unitId(path), body));
        route("DELETE /units/(\\d+)/acknowledgement", (path, body) -> {
            found(ACKNOWLEDGEMENTS.remove(unitId(path)));
            return null;
        });
        route("GET /machines/(\\d+)/alarms", (path, body) -> alarms(machine(id(path))));
        route("GET /machines/(\\d+)/utilization", (path, body) -> {
            JsonElement utilization = machine(id(path)).get("utilization");
            return utilization != null ? utilization : wrap("utilization", new JsonObject());
        });
        route("GET /machines/(\\d+)/candata", (path, body) -> wrap("list", found(machine(id(path)).getAsJsonObject("unit")).get("canData")));
        route("GET /machines/(\\d+)/(battery|inputoutput|rental)", (path, body) -> found(machine(id(path)).get(path.group(2))));
        route("GET /unitgroups", (path, body) -> found(data.get("unitGroups")));
        route("GET /unitcategories", (path, body) -> found(data.get("unitCategories")));
        route("POST /graphql", (path, body) -> FleetGraphQl.answer(body));
    }

    private FleetBackend() {
    }

    /** Starts on the port of the system property backend.port (default 8080) until the process ends. */
    public static void main(String[] args) throws IOException {
        System.out.println("Fleet backend stand-in at " + start(Integer.getInteger("backend.port", 8080)));
    }

    /** Starts on this machine's loopback address (port 0: a free port) and returns the base URL. */
    public static synchronized String start(int port) throws IOException {
        stop();
        try (Reader reader = Files.newBufferedReader(
                Paths.get(System.getProperty("backend.data", "stubs/backend/fleet.json")), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        ACKNOWLEDGEMENTS.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", FleetBackend::handle);
        threads = Executors.newCachedThreadPool();
        server.setExecutor(threads);
        server.start();
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            threads.shutdown();
            server = null;
        }
    }

    private static void route(String pattern, Handler handler) {
        ROUTES.put(Pattern.compile(pattern), handler);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 404;
        JsonElement answer = null;
        try {
            for (Map.Entry<Pattern, Handler> route : ROUTES.entrySet()) {
                Matcher path = route.getKey().matcher(request);
                if (path.matches()) {
                    answer = route.getValue().answer(path, text.isEmpty() ? null : JsonParser.parseString(text).getAsJsonObject());
                    status = answer == null ? 204 : 200;
                    break;
                }
            }
        } catch (RuntimeException e) {
            status = e instanceof NoSuchElementException ? 404 : 400;
            JsonObject error = new JsonObject();
            error.addProperty("message", e.toString());
            JsonArray errors = new JsonArray();
            errors.add(error);
            answer = wrap("errors", errors);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (answer == null) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }

    static List<JsonObject> machines() {
        List<JsonObject> machines = new ArrayList<>();
        data.getAsJsonArray("machines").forEach(machine -> machines.add(machine.getAsJsonObject()));
        return machines;
    }

    static Optional<JsonObject> findMachine(int machineId) {
        return machines().stream().filter(m -> m.get("id").getAsInt() == machineId).findFirst();
    }

    private static JsonObject machine(int machineId) {
        return findMachine(machineId).orElseThrow(() -> new NoSuchElementException("machine " + machineId));
    }

    static JsonObject machineOfUnit(int unitId) {
        return machines().stream().filter(m -> m.has("unit") && m.getAsJsonObject("unit").get("id").getAsInt() == unitId)
                .findFirst().orElseThrow(() -> new NoSuchElementException("unit " + unitId));
    }

    private static JsonObject unit(int unitId) {
        return machineOfUnit(unitId).getAsJsonObject("unit");
    }

    private static int id(Matcher path) {
        return Integer.parseInt(path.group(1));
    }

    /** The path's unit id, for a unit the data holds. */
    private static int unitId(Matcher path) {
        return unit(id(path)).get("id").getAsInt();
    }

    private static <T> T found(T value) {
        if (value == null) {
            throw new NoSuchElementException("nothing there");
        }
        return value;
    }

    /** {key: value}, an empty list standing for a missing value. */
    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject wrapped = new JsonObject();
        wrapped.add(key, value == null ? new JsonArray() : value);
        return wrapped;
    }

    /** The unit's details, with its machine's image. */
    private static JsonObject unitDetails(int unitId) {
        JsonObject machine = machineOfUnit(unitId);
        JsonObject details = machine.getAsJsonObject("unit").has("details")
                ? machine.getAsJsonObject("unit").getAsJsonObject("details").deepCopy() : new JsonObject();
        details.add("machine", pick(machine, null, "imagePath=imageUrl"));
        return details;
    }

    private static JsonObject liveUnit(JsonObject machine) {
        JsonObject location = found(machine.getAsJsonObject("location"));
        JsonObject live = pick(location, null, "unitState=state");
        live.add("location", pick(location, null, "latitude", "longitude", "fixTime=lastSeen", "heading=direction", "radius"));
        live.add("address", pick(location, null, "streetAddress", "zipCode", "city"));
        return live;
    }

    /** Keeps the acknowledgement of the body's userId, expire and comment, made now. */
    private static JsonElement acknowledge(int unitId, JsonObject body) {
        int userId = body.get("userId").getAsInt();
        JsonObject acknowledgement = pick(body, null, "expire", "description=comment");
        acknowledgement.addProperty("created", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        acknowledgement.addProperty("userId", userId);
        data.getAsJsonArray("users").forEach(user -> {
            if (user.getAsJsonObject().get("id").getAsInt() == userId) {
                acknowledgement.add("userName", user.getAsJsonObject().get("name"));
            }
        });
        ACKNOWLEDGEMENTS.put(unitId, acknowledgement);
        return null;
    }

    /** The machine's alarms: the active events of its unit with a code from 7 to 10. */
    private static JsonObject alarms(JsonObject machine) {
        JsonArray alarms = new JsonArray();
        for (JsonObject event : activeEvents(machine)) {
            int type = event.get("type").getAsInt();
            if (type >= 7 && type <= 10) {
                alarms.add(event);
            }
        }
        return wrap("events", alarms);
    }

    /** The events of the machine's unit that are not dismissed, in the data's order. */
    static List<JsonObject> activeEvents(JsonObject machine) {
        List<JsonObject> events = new ArrayList<>();
        JsonObject unit = machine.getAsJsonObject("unit");
        if (unit != null && unit.has("events")) {
            unit.getAsJsonArray("events").forEach(event -> {
                if (!event.getAsJsonObject().has("dismissed") || !event.getAsJsonObject().get("dismissed").getAsBoolean()) {
                    events.add(event.getAsJsonObject());
                }
            });
        }
        return events;
    }

    /**
     * A new object with the given fields of from (a missing from counts as empty): "name" copies a
     * field, "name=source" copies source (a dotted path into nested objects) under name. A
     * non-null typename is set as __typename.
     */
    static JsonObject pick(JsonObject from, String typename, String... fields) {
        JsonObject picked = new JsonObject();
        if (typename != null) {
            picked.addProperty("__typename", typename);
        }
        for (String field : fields) {
            String[] names = field.split("=");
            JsonElement value = from;
            for (String step : names[names.length - 1].split("\\.")) {
                value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(step) : null;
            }
            if (value != null) {
                picked.add(names[0], value);
            }
        }
        return picked;
    }
}
