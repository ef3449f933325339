/*
 * Maps each machine object of the map non-clusters query from its reader by delegating to
 * Machine.MAPPER.
 */
package app.machines.map;

import app.machines.map.GetMapNonClustersQuery.Machine;
import com.apollographql.apollo.api.internal.ResponseReader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts Machine.MAPPER to a one-argument function. MachinesListItemReader calls it for each list
 * element.
 */
final class MapNonClustersMachineReader extends Lambda<Machine> implements Function1<ResponseReader, Machine> {
    /**
     * Stateless, so all list elements share this single instance.
     */
    public static final MapNonClustersMachineReader INSTANCE = new MapNonClustersMachineReader();

    MapNonClustersMachineReader() {
        // Arity 1 matches invoke's one reader parameter.
        super(1);
    }

    @Override
    public final Machine invoke(ResponseReader reader) {
        // A null reader fails here rather than inside the mapper.
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        return Machine.MAPPER.map(reader);
    }
}
