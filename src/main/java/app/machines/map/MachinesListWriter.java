package app.machines.map;

import h.t;

import java.util.List;

/**
 * Writes the machines list one item at a time, using each Machine's marshaller.
 */
final class MachinesListWriter extends h.z.d.l implements h.z.c.p {

    public static final MachinesListWriter INSTANCE = new MachinesListWriter();

    MachinesListWriter() {
        super(2);
    }

    public final void write(List<GetFleetHomeMachinesPagedQuery.Machine> machines,
            e.b.a.h.p.p.a listItemWriter) {
        h.z.d.k.f(listItemWriter, "listItemWriter");

        // A null list writes no items. Each element must be non-null, because its marshaller is
        // called.
        if (machines != null) {
            for (GetFleetHomeMachinesPagedQuery.Machine value : machines) {
                listItemWriter.b(value.marshaller());
            }
        }
    }

    @Override
    public Object invoke(Object list, Object listItemWriter) {
        // The arguments arrive untyped. Anything other than a List and the expected item writer
        // throws ClassCastException.
        write((List) list, (e.b.a.h.p.p.a) listItemWriter);
        return t.a;
    }
}
