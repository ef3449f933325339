/*
 * Parses the location fragment for LocationFragments.Parser, which passes the shared INSTANCE to
 * readFragment. invoke rejects a null reader and then delegates to MachineLocationFragment.PARSER;
 * the caller throws if the result is null.
 */
package app.machines.map;

import app.machines.map.fragment.MachineLocationFragment;
import com.apollographql.apollo.api.internal.ResponseReader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MachineLocationFragmentReader extends Lambda<MachineLocationFragment>
        implements Function1<ResponseReader, MachineLocationFragment> {
    public static final MachineLocationFragmentReader INSTANCE = new MachineLocationFragmentReader();

    MachineLocationFragmentReader() {
        super(1);
    }

    @Override
    public final MachineLocationFragment invoke(ResponseReader reader) {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        return MachineLocationFragment.PARSER.parse(reader);
    }
}
