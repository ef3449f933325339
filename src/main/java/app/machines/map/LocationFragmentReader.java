package app.machines.map;

import app.machines.map.fragment.MachinesMapClusterLocationFragment;
import h.z.d.k;

/**
 * Adapts the location fragment's mapper to a one-argument function, as LocationFragmentsMapper
 * needs when it reads the fragment.
 */
final class LocationFragmentReader extends h.z.d.l<MachinesMapClusterLocationFragment> implements h.z.c.l<e.b.a.h.p.o, MachinesMapClusterLocationFragment> {
    public static final LocationFragmentReader INSTANCE = new LocationFragmentReader();

    LocationFragmentReader() {
        super(1);
    }

    @Override
    public final MachinesMapClusterLocationFragment invoke(e.b.a.h.p.o reader) {
        k.f(reader, "reader");
        return MachinesMapClusterLocationFragment.MAPPER.map(reader);
    }
}
