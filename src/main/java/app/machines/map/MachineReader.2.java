package app.machines.map;

/**
 * Wraps Machine.Companion.map as a one-argument function for the list item reader.
 */
final class MachineReader extends h.z.d.l<GetFleetHomeMachinesQuery.Machine> implements h.z.c.l<e.b.a.h.p.o, GetFleetHomeMachinesQuery.Machine> {
	public static final MachineReader INSTANCE = new MachineReader();

	MachineReader() {
		super(1);
	}

	@Override
	public final GetFleetHomeMachinesQuery.Machine invoke(e.b.a.h.p.o reader) {
		h.z.d.k.f(reader, "reader");
		return GetFleetHomeMachinesQuery.Machine.Companion.map(reader);
	}
}
