// Stands in for the fleet backend's GraphQL endpoint on this machine; it is not that backend.
package backend;

import static backend.FleetBackend.pick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Answers the app's GraphQL operations by operationName, computed from the data with the request's
 * variables, in the shape the operations' response fields read (with __typename on every object).
 */
final class FleetGraphQl {
    private static final double EARTH_RADIUS_KM = 6371.0;
    /** The US unit of each SI unit an insight converts. */
    private static final Map<String, String> US_UNITS = Map.of("LITERS", "GALLONS", "KILOMETERS", "MILES", "CELSIUS", "FAHRENHEIT");
    /** Operations by name: each gives the answer's data from the variables. */
    private static final Map<String, Function<JsonObject, JsonObject>> OPERATIONS = new HashMap<>();
    /**
     * By event code: the schema's event type, the details type, and the details fields
     * ("name=source" as FleetBackend.pick reads them from the event's data).
     */
    private static final String[][] EVENT_TYPES = {
        {},
        {"DAMAGE_REPORT", "DamageReportEvent", "title"},
        {"PRE_CHECK", "PrecheckEvent", "count=precheck.precheckItemsAmount", "failedCount=precheck.failedAmount"},
        {"SERVICE_KM", "ServiceKmEvent", "serviceKm=interval", "currentKm=currentValue"},
        {"SERVICE_HOUR", "ServiceHourEvent", "serviceRun=interval", "currentRun=currentValue"},
        {"SERVICE_CALENDAR", "ServiceCalendarEvent", "date=dueDate"},
        {"SERVICE_HOUR2", "ServiceHourEvent", "serviceRun=interval", "currentRun=currentValue"},
        {"CAN_ERROR", "CanErrorEvent"},
        {"FLUCTUATING_CAN_ERROR", "CanErrorEvent"},
        {"ALERT", "AlertEvent", "typeDescription"},
        {"MACHINE_FAULT", "MachineFaultEvent", "faultCode"},
        {"DISMISS", "DismissEvent"},
        {"SERVICE", "ServiceEvent"},
    };

    static {
        OPERATIONS.put("GetFleetHomeMachinesPaged", variables -> with(null, "machinesPaged", machinesPaged(variables)));
        OPERATIONS.put("GetAllMachines", variables -> with(null, "machines",
                array(FleetBackend.machines().stream().map(FleetGraphQl::machine).collect(Collectors.toList()))));
        OPERATIONS.put("GetMachineInsights", variables -> with(null, "machine", insights(
                variables.get("machineId").getAsInt(), variables.get("uom").getAsString())));
    }

    private FleetGraphQl() {
    }

    static JsonObject answer(JsonObject request) {
        String operationName = request.get("operationName").getAsString();
        Function<JsonObject, JsonObject> operation = OPERATIONS.get(operationName);
        if (operation == null) {
            throw new IllegalArgumentException("Unknown operation " + operationName);
        }
        return with(null, "data", operation.apply(request.getAsJsonObject("variables")));
    }

    /**
     * The machines within filters.radiusKm (all without it) of the coordinates, nearest first, cut
     * to the page (numbered from 1; one page of all without it); rental only with includeRental.
     */
    private static JsonObject machinesPaged(JsonObject variables) {
        JsonObject coordinates = variables.getAsJsonObject("coordinates");
        double latitude = coordinates.get("latitude").getAsDouble();
        double longitude = coordinates.get("longitude").getAsDouble();
        JsonElement radius = pick(object(variables, "filters"), null, "radiusKm").get("radiusKm");
        List<JsonObject> near = FleetBackend.machines().stream()
                .filter(m -> m.has("location") && (radius == null || distanceKm(m, latitude, longitude) <= radius.getAsDouble()))
                .sorted(Comparator.comparingDouble(m -> distanceKm(m, latitude, longitude)))
                .collect(Collectors.toList());
        JsonObject pageInput = object(variables, "page");
        int page = pageInput == null ? 1 : pageInput.get("page").getAsInt();
        int size = pageInput == null ? near.size() : pageInput.get("size").getAsInt();
        int from = Math.min((page - 1) * size, near.size());
        int to = Math.min(page * size, near.size());

        JsonArray machines = new JsonArray();
        for (JsonObject machine : near.subList(from, to)) {
            JsonObject nearby = machineEvent(machine);
            nearby.add("location", location(machine));
            nearby.getAsJsonObject("location").addProperty("distanceKm", distanceKm(machine, latitude, longitude));
            if (variables.get("includeRental").getAsBoolean() && machine.has("rental")) {
                nearby.add("rental", with("Rental", "mostRelevantRentalInfo", pick(machine.getAsJsonObject("rental"), "RentalInfo", "status")));
            }
            machines.add(nearby);
        }
        JsonObject pageInfo = pick(null, "PageInfo");
        pageInfo.addProperty("hasNextPage", to < near.size());
        pageInfo.addProperty("hasPreviousPage", page > 1);
        pageInfo.addProperty("totalCount", near.size());
        JsonObject machinesPaged = with("MachinesPaged", "machines", machines);
        machinesPaged.add("pageInfo", pageInfo);
        return machinesPaged;
    }

    /** MachineEventFragment: the machine, its unit, its latest active event and its acknowledgement. */
    private static JsonObject machineEvent(JsonObject machine) {
        JsonObject fragment = pick(machine, "Machine", "id", "name", "category", "model", "brand", "imageUrl", "attentionScore");
        JsonObject unit = machine.getAsJsonObject("unit");
        fragment.add("unit", unit == null ? null : pick(unit, "Unit", "id", "serialNumber"));
        JsonArray events = new JsonArray();
        FleetBackend.activeEvents(machine).stream().max(Comparator.comparing(e -> e.get("timeOn").getAsString())).ifPresent(event -> {
            String[] type = EVENT_TYPES[event.get("type").getAsInt()];
            JsonObject latest = pick(event, "Event", "timeOn", "criticality", "description");
            latest.addProperty("id", event.get("eventId").getAsString());
            latest.addProperty("type", type[0]);
            latest.add("details", pick(event.getAsJsonObject("data"), type[1], Arrays.copyOfRange(type, 2, type.length)));
            events.add(latest);
            fragment.add("criticality", event.get("criticality"));
        });
        fragment.add("events", events);
        if (unit != null && FleetBackend.ACKNOWLEDGEMENTS.containsKey(unit.get("id").getAsInt())) {
            fragment.add("acknowledgement", with("Acknowledgement", "state", new JsonPrimitive("ACKNOWLEDGED")));
        }
        return fragment;
    }

    /** A machine of GetAllMachines. */
    private static JsonObject machine(JsonObject machine) {
        JsonObject all = pick(machine, "Machine", "id", "name", "imageUrl", "score");
        JsonObject unit = machine.getAsJsonObject("unit");
        all.add("unit", unit == null ? null : pick(unit, "Unit", "id", "serialNumber"));
        all.add("metadata", pick(machine, "Metadata", "vin", "productionYear", "category", "model", "brand"));
        all.add("location", machine.has("location") ? location(machine) : null);
        return all;
    }

    /** The machine's location with every field an operation reads but distanceKm. */
    private static JsonObject location(JsonObject machine) {
        JsonObject from = machine.getAsJsonObject("location");
        JsonObject location = pick(from, "MachineLocation", "lastSeen", "state", "radius", "direction");
        location.add("coordinates", pick(from, "Coordinates", "latitude", "longitude"));
        location.add("address", pick(from, "Address", "streetAddress", "zipCode", "city", "country"));
        return location;
    }

    /**
     * The machine's latest insight values (null for a machine the data does not hold), kept in SI
     * units and converted for "US": litres to gallons, km to miles, °C to °F.
     */
    private static JsonObject insights(int machineId, String systemOfMeasurement) {
        JsonObject machine = FleetBackend.findMachine(machineId).orElse(null);
        if (machine == null) {
            return null;
        }
        JsonArray latest = new JsonArray();
        if (machine.has("insights")) {
            for (JsonElement element : machine.getAsJsonArray("insights")) {
                JsonObject insight = element.getAsJsonObject();
                String type = insight.has("float") ? "FloatValue" : insight.has("bool") ? "BooleanValue" : "StringValue";
                JsonObject value = pick(insight, type, "timestamp", "float", "bool", "string");
                JsonObject item = pick(insight, "Insight", "id", "unit");
                String unit = item.has("unit") ? item.get("unit").getAsString() : "";
                if (systemOfMeasurement.equals("US") && US_UNITS.containsKey(unit)) {
                    value.addProperty("float", toUs(unit, value.get("float").getAsDouble()));
                    item.addProperty("unit", US_UNITS.get(unit));
                }
                item.add("data", array(List.of(value)));
                latest.add(item);
            }
        }
        JsonObject result = pick(machine, "Machine", "id");
        result.add("insights", with("Insights", "latest", latest));
        return result;
    }

    private static double toUs(String siUnit, double value) {
        switch (siUnit) {
            case "LITERS":
                return value / 3.785411784;
            case "KILOMETERS":
                return value / 1.609344;
            default:
                return value * 1.8 + 32;
        }
    }

    /** Great-circle distance from the point to the machine's location. */
    private static double distanceKm(JsonObject machine, double latitude, double longitude) {
        JsonObject location = machine.getAsJsonObject("location");
        double lat1 = Math.toRadians(latitude);
        double lat2 = Math.toRadians(location.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(location.get("longitude").getAsDouble() - longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(h));
    }

    /** The variable's object, or null when it is missing or null. */
    private static JsonObject object(JsonObject variables, String name) {
        JsonElement value = variables.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsJsonObject();
    }

    /** {key: value}, with __typename when typename is not null. */
    private static JsonObject with(String typename, String key, JsonElement value) {
        JsonObject object = pick(null, typename);
        object.add(key, value);
        return object;
    }

    private static JsonArray array(List<JsonObject> elements) {
        JsonArray array = new JsonArray();
        elements.forEach(array::add);
        return array;
    }
}
