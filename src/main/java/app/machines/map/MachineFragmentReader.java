/*
 * A stateless, one-argument function shared as INSTANCE, which MachineFragmentsMapper passes to
 * readFragment. Each call checks that the reader is not null and returns what the machine
 * fragment's MAPPER builds.
 */
package app.machines.map;

import app.machines.map.fragment.MachinesMapClusterMachineFragment;
import com.apollographql.apollo.api.internal.ResponseReader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MachineFragmentReader extends Lambda<MachinesMapClusterMachineFragment> implements Function1<ResponseReader, MachinesMapClusterMachineFragment> {
    public static final MachineFragmentReader INSTANCE = new MachineFragmentReader();

    MachineFragmentReader() {
        // The arity passed to Lambda is 1, matching invoke's single parameter.
        super(1);
    }

    @Override
    public final MachinesMapClusterMachineFragment invoke(ResponseReader reader) {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        return MachinesMapClusterMachineFragment.MAPPER.map(reader);
    }
}
