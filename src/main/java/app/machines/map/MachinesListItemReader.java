package app.machines.map;

import app.machines.map.GetMapNonClustersQuery.Machine;
import h.z.d.k;

/**
 * Reads one list element as a Machine by handing MachineReader to the element reader. A null
 * result passes through to the caller.
 */
final class MachinesListItemReader extends h.z.d.l<Machine> implements h.z.c.l<e.b.a.h.p.o.b, Machine> {
    public static final MachinesListItemReader INSTANCE = new MachinesListItemReader();

    MachinesListItemReader() {
        super(1);
    }

    @Override
    public final Machine invoke(e.b.a.h.p.o.b reader) {
        k.f(reader, "reader");
        return (Machine) reader.b(MachineReader.INSTANCE);
    }
}
