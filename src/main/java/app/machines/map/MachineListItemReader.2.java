package app.machines.map;

// Reads one entry of the machines list as an object.
final class MachineListItemReader extends h.z.d.l<GetFleetHomeMachinesQuery.Machine> implements h.z.c.l<e.b.a.h.p.o.b, GetFleetHomeMachinesQuery.Machine> {
	public static final MachineListItemReader INSTANCE = new MachineListItemReader();

	MachineListItemReader() {
		super(1);
	}

	@Override
	public final GetFleetHomeMachinesQuery.Machine invoke(e.b.a.h.p.o.b reader) {
		h.z.d.k.f(reader, "reader");
		// Delegates to MachineReader, so list entries map exactly like a single machine.
		return reader.b(MachineReader.INSTANCE);
	}
}
