package app.machines.map;

import app.machines.map.fragment.RentalListItemFragment;

/**
 * Used by Machine.Fragments, which keeps a null result because the fragment depends on
 * includeRental.
 */
final class RentalListItemFragmentReader extends h.z.d.l<RentalListItemFragment> implements h.z.c.l<e.b.a.h.p.o, RentalListItemFragment> {
	public static final RentalListItemFragmentReader INSTANCE = new RentalListItemFragmentReader();

	RentalListItemFragmentReader() {
		super(1);
	}

	@Override
	public final RentalListItemFragment invoke(e.b.a.h.p.o reader) {
		h.z.d.k.f(reader, "reader");
		return RentalListItemFragment.Companion.map(reader);
	}
}
