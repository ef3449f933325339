package app.machines.map;

import app.machines.map.fragment.MachineEventFragment;

/**
 * Stateless singleton used for the required event fragment. It delegates to
 * MachineEventFragment.PARSER.
 */
final class MachineEventFragmentReader extends h.z.d.l<MachineEventFragment>
        implements h.z.c.l<e.b.a.h.p.o, MachineEventFragment> {
    public static final MachineEventFragmentReader INSTANCE = new MachineEventFragmentReader();

    MachineEventFragmentReader() {
        super(1);
    }

    @Override
    public final MachineEventFragment invoke(e.b.a.h.p.o reader) {
        h.z.d.k.f(reader, "reader");
        return MachineEventFragment.PARSER.parse(reader);
    }
}
