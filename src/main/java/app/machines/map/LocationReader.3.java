package app.machines.map;

import app.machines.map.GetMapNonClustersQuery.Location;
import h.z.d.k;

/**
 * Adapts Location.MAPPER to a one-argument function, used to read a machine's location field.
 */
final class LocationReader extends h.z.d.l<Location> implements h.z.c.l<e.b.a.h.p.o, Location> {
    public static final LocationReader INSTANCE = new LocationReader();

    LocationReader() {
        super(1);
    }

    @Override
    public final Location invoke(e.b.a.h.p.o reader) {
        k.f(reader, "reader");
        return Location.MAPPER.map(reader);
    }
}
