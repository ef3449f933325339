package app.machines.map;

import app.machines.map.fragment.MachinesMapClusterMachineFragment;
import h.z.d.k;

/**
 * Adapts the machine fragment's mapper to a one-argument function, as MachineFragmentsMapper needs
 * when it reads the fragment.
 */
final class MachineFragmentReader extends h.z.d.l<MachinesMapClusterMachineFragment> implements h.z.c.l<e.b.a.h.p.o, MachinesMapClusterMachineFragment> {
    public static final MachineFragmentReader INSTANCE = new MachineFragmentReader();

    MachineFragmentReader() {
        super(1);
    }

    @Override
    public final MachinesMapClusterMachineFragment invoke(e.b.a.h.p.o reader) {
        k.f(reader, "reader");
        return MachinesMapClusterMachineFragment.MAPPER.map(reader);
    }
}
