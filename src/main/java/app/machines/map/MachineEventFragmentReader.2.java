package app.machines.map;

import app.machines.map.fragment.MachineEventFragment;

/**
 * Used by Machine.Fragments. A null result there ends mapping with an exception.
 */
final class MachineEventFragmentReader extends h.z.d.l<MachineEventFragment> implements h.z.c.l<e.b.a.h.p.o, MachineEventFragment> {
	public static final MachineEventFragmentReader INSTANCE = new MachineEventFragmentReader();

	MachineEventFragmentReader() {
		super(1);
	}

	@Override
	public final MachineEventFragment invoke(e.b.a.h.p.o reader) {
		h.z.d.k.f(reader, "reader");
		return MachineEventFragment.Companion.map(reader);
	}
}
