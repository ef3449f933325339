package app.machines.map;

/**
 * Stateless singleton used for the machinesPaged field. It only delegates to MachinesPaged.PARSER.
 */
final class MachinesPagedReader extends h.z.d.l<GetFleetHomeMachinesPagedQuery.MachinesPaged>
        implements h.z.c.l<e.b.a.h.p.o, GetFleetHomeMachinesPagedQuery.MachinesPaged> {
    public static final MachinesPagedReader INSTANCE = new MachinesPagedReader();

    MachinesPagedReader() {
        super(1);
    }

    @Override
    public final GetFleetHomeMachinesPagedQuery.MachinesPaged invoke(e.b.a.h.p.o reader) {
        h.z.d.k.f(reader, "reader");
        return GetFleetHomeMachinesPagedQuery.MachinesPaged.PARSER.parse(reader);
    }
}
