/*
 * Reads the paged machines object of the map non-clusters query by handing its ResponseReader to
 * MachinesPaged.MAPPER.
 */
package app.machines.map;

import app.machines.map.GetMapNonClustersQuery.MachinesPaged;
import com.apollographql.apollo.api.internal.ResponseReader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts MachinesPaged.MAPPER to a one-argument function. The super argument 1 matches invoke's
 * single parameter.
 */
final class MapNonClustersMachinesPagedReader extends Lambda<MachinesPaged> implements Function1<ResponseReader, MachinesPaged> {
    /**
     * Stateless, so one shared instance serves every read of the paged object.
     */
    public static final MapNonClustersMachinesPagedReader INSTANCE = new MapNonClustersMachinesPagedReader();

    MapNonClustersMachinesPagedReader() {
        super(1);
    }

    @Override
    public final MachinesPaged invoke(ResponseReader reader) {
        // A null reader fails here, naming the parameter reader, before the mapper runs.
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        return MachinesPaged.MAPPER.map(reader);
    }
}
