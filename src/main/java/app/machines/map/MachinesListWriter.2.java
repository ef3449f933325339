package app.machines.map;

import app.machines.map.GetMapNonClustersQuery.Machine;
import h.t;
import h.z.d.k;

import java.util.List;

/**
 * Writes a machine list item by item. The super argument 2 matches invoke's two parameters.
 */
final class MachinesListWriter extends h.z.d.l implements h.z.c.p {
    public static final MachinesListWriter INSTANCE = new MachinesListWriter();

    MachinesListWriter() {
        super(2);
    }

    public final void writeMachines(List<Machine> list, e.b.a.h.p.p.a listItemWriter) {
        k.f(listItemWriter, "listItemWriter");
        // A null list writes no items. Null elements are not allowed, because each one's
        // marshaller is called.
        if (list != null) {
            for (Machine it : list) {
                listItemWriter.b(it.marshaller());
            }
        }
    }

    @Override
    public Object invoke(Object machines, Object listItemWriter) {
        // Both arguments are cast unchecked, so a value of the wrong type fails here with
        // ClassCastException.
        writeMachines((List) machines, (e.b.a.h.p.p.a) listItemWriter);
        return t.a;
    }
}
