/*
 * Parses the optional rental fragment for MachineFragments.Parser, which passes the shared
 * INSTANCE to readFragment under the includeRental condition. invoke rejects a null reader and
 * then delegates to RentalListItemFragment.PARSER; the caller keeps a null result.
 */
package app.machines.map;

import app.machines.map.fragment.RentalListItemFragment;
import com.apollographql.apollo.api.internal.ResponseReader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RentalListItemFragmentReader extends Lambda<RentalListItemFragment>
        implements Function1<ResponseReader, RentalListItemFragment> {
    public static final RentalListItemFragmentReader INSTANCE = new RentalListItemFragmentReader();

    RentalListItemFragmentReader() {
        super(1);
    }

    @Override
    public final RentalListItemFragment invoke(ResponseReader reader) {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        return RentalListItemFragment.PARSER.parse(reader);
    }
}
