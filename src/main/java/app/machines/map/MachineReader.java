package app.machines.map;

/**
 * Stateless singleton that parses one machine object through Machine.PARSER.
 */
final class MachineReader extends h.z.d.l<GetFleetHomeMachinesPagedQuery.Machine>
        implements h.z.c.l<e.b.a.h.p.o, GetFleetHomeMachinesPagedQuery.Machine> {
    public static final MachineReader INSTANCE = new MachineReader();

    MachineReader() {
        super(1);
    }

    @Override
    public final GetFleetHomeMachinesPagedQuery.Machine invoke(e.b.a.h.p.o reader) {
        h.z.d.k.f(reader, "reader");
        return GetFleetHomeMachinesPagedQuery.Machine.PARSER.parse(reader);
    }
}
