package app.machines.map;

/**
 * Stateless singleton used for the nullable location field. It delegates to Location.PARSER.
 */
final class LocationReader extends h.z.d.l<GetFleetHomeMachinesPagedQuery.Location>
        implements h.z.c.l<e.b.a.h.p.o, GetFleetHomeMachinesPagedQuery.Location> {
    public static final LocationReader INSTANCE = new LocationReader();

    LocationReader() {
        super(1);
    }

    @Override
    public final GetFleetHomeMachinesPagedQuery.Location invoke(e.b.a.h.p.o reader) {
        h.z.d.k.f(reader, "reader");
        return GetFleetHomeMachinesPagedQuery.Location.PARSER.parse(reader);
    }
}
