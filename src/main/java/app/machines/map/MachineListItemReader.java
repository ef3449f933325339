package app.machines.map;

/**
 * Per-element adapter for the machines list. It parses each element as an object with
 * MachineReader.
 */
final class MachineListItemReader extends h.z.d.l<GetFleetHomeMachinesPagedQuery.Machine>
        implements h.z.c.l<e.b.a.h.p.o.b, GetFleetHomeMachinesPagedQuery.Machine> {
    public static final MachineListItemReader INSTANCE = new MachineListItemReader();

    MachineListItemReader() {
        super(1);
    }

    @Override
    public final GetFleetHomeMachinesPagedQuery.Machine invoke(e.b.a.h.p.o.b reader) {
        h.z.d.k.f(reader, "reader");
        return reader.b(MachineReader.INSTANCE);
    }
}
