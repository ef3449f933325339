package app.machines.map;

import app.machines.map.fragment.RentalListItemFragment;

/**
 * Stateless singleton used for the rental fragment, which may be absent. It delegates to
 * RentalListItemFragment.PARSER.
 */
final class RentalListItemFragmentReader extends h.z.d.l<RentalListItemFragment>
        implements h.z.c.l<e.b.a.h.p.o, RentalListItemFragment> {
    public static final RentalListItemFragmentReader INSTANCE = new RentalListItemFragmentReader();

    RentalListItemFragmentReader() {
        super(1);
    }

    @Override
    public final RentalListItemFragment invoke(e.b.a.h.p.o reader) {
        h.z.d.k.f(reader, "reader");
        return RentalListItemFragment.PARSER.parse(reader);
    }
}
