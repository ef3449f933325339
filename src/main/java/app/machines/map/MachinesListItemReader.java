package app.machines.map;

import app.machines.map.GetMapNonClustersQuery.Machine;
import com.apollographql.apollo.api.internal.ResponseReader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Reads one list element as a Machine by handing MapNonClustersMachineReader to the element reader. A null
 * result passes through to the caller.
 */
final class MachinesListItemReader extends Lambda<Machine> implements Function1<ResponseReader.ListItemReader, Machine> {
    public static final MachinesListItemReader INSTANCE = new MachinesListItemReader();

    MachinesListItemReader() {
        super(1);
    }

    @Override
    public final Machine invoke(ResponseReader.ListItemReader reader) {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        return reader.readObject(MapNonClustersMachineReader.INSTANCE);
    }
}
