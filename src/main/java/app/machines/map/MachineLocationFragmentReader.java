package app.machines.map;

import app.machines.map.fragment.MachineLocationFragment;

/**
 * Stateless singleton used when reading LocationFragments. It delegates to
 * MachineLocationFragment.PARSER.
 */
final class MachineLocationFragmentReader extends h.z.d.l<MachineLocationFragment>
        implements h.z.c.l<e.b.a.h.p.o, MachineLocationFragment> {
    public static final MachineLocationFragmentReader INSTANCE = new MachineLocationFragmentReader();

    MachineLocationFragmentReader() {
        super(1);
    }

    @Override
    public final MachineLocationFragment invoke(e.b.a.h.p.o reader) {
        h.z.d.k.f(reader, "reader");
        return MachineLocationFragment.PARSER.parse(reader);
    }
}
