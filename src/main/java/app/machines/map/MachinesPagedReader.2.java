package app.machines.map;

import app.machines.map.GetMapNonClustersQuery.MachinesPaged;
import h.z.d.k;

/**
 * Adapts MachinesPaged.MAPPER to a one-argument function. The super argument 1 matches invoke's
 * single parameter.
 */
final class MachinesPagedReader extends h.z.d.l<MachinesPaged> implements h.z.c.l<e.b.a.h.p.o, MachinesPaged> {
    public static final MachinesPagedReader INSTANCE = new MachinesPagedReader();

    MachinesPagedReader() {
        super(1);
    }

    @Override
    public final MachinesPaged invoke(e.b.a.h.p.o reader) {
        k.f(reader, "reader");
        return MachinesPaged.MAPPER.map(reader);
    }
}
