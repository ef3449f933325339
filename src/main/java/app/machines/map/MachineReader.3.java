package app.machines.map;

import app.machines.map.GetMapNonClustersQuery.Machine;
import h.z.d.k;

/**
 * Adapts Machine.MAPPER to a one-argument function. MachinesListItemReader calls it for each list
 * element.
 */
final class MachineReader extends h.z.d.l<Machine> implements h.z.c.l<e.b.a.h.p.o, Machine> {
    public static final MachineReader INSTANCE = new MachineReader();

    MachineReader() {
        super(1);
    }

    @Override
    public final Machine invoke(e.b.a.h.p.o reader) {
        k.f(reader, "reader");
        return Machine.MAPPER.map(reader);
    }
}
