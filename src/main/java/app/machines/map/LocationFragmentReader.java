/*
 * A stateless, one-argument function shared as INSTANCE, which LocationFragmentsMapper passes to
 * readFragment. Each call checks that the reader is not null and returns what the location
 * fragment's MAPPER builds from it.
 */
package app.machines.map;

import app.machines.map.fragment.MachinesMapClusterLocationFragment;
import com.apollographql.apollo.api.internal.ResponseReader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LocationFragmentReader extends Lambda<MachinesMapClusterLocationFragment> implements Function1<ResponseReader, MachinesMapClusterLocationFragment> {
    public static final LocationFragmentReader INSTANCE = new LocationFragmentReader();

    LocationFragmentReader() {
        // The arity passed to Lambda is 1, matching invoke's single parameter.
        super(1);
    }

    @Override
    public final MachinesMapClusterLocationFragment invoke(ResponseReader reader) {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        return MachinesMapClusterLocationFragment.MAPPER.map(reader);
    }
}
