package app.machines.map;

/**
 * Used by Machine.Companion.map to read the optional location field.
 */
final class LocationReader extends h.z.d.l<GetFleetHomeMachinesQuery.Location> implements h.z.c.l<e.b.a.h.p.o, GetFleetHomeMachinesQuery.Location> {
	public static final LocationReader INSTANCE = new LocationReader();

	LocationReader() {
		super(1);
	}

	@Override
	public final GetFleetHomeMachinesQuery.Location invoke(e.b.a.h.p.o reader) {
		h.z.d.k.f(reader, "reader");
		return GetFleetHomeMachinesQuery.Location.Companion.map(reader);
	}
}
