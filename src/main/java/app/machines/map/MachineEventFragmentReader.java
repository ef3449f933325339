/*
 * A function object that parses the event fragment by delegating to MachineEventFragment.PARSER.
 * MachineFragments.Parser passes its shared INSTANCE to readFragment, and the caller throws if the
 * fragment comes back null. invoke rejects a null reader first.
 */
package app.machines.map;

import app.machines.map.fragment.MachineEventFragment;
import com.apollographql.apollo.api.internal.ResponseReader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MachineEventFragmentReader extends Lambda<MachineEventFragment>
        implements Function1<ResponseReader, MachineEventFragment> {
    public static final MachineEventFragmentReader INSTANCE = new MachineEventFragmentReader();

    MachineEventFragmentReader() {
        super(1);
    }

    @Override
    public final MachineEventFragment invoke(ResponseReader reader) {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        return MachineEventFragment.PARSER.parse(reader);
    }
}
