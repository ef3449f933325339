/*
 * Callback for each element of the machineClusters list. The library calls invoke with a
 * ListItemReader, and this reads the entry as an object whose fields are parsed by
 * MachineClusterReader.
 */
package app.machines.map;

import com.apollographql.apollo.api.internal.ResponseReader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MachineClusterListReader extends Lambda<GetMapClustersQuery.MachineCluster> implements Function1<ResponseReader.ListItemReader, GetMapClustersQuery.MachineCluster> {
    public static final MachineClusterListReader INSTANCE = new MachineClusterListReader();

    MachineClusterListReader() {
        super(1);
    }

    @Override
    public final GetMapClustersQuery.MachineCluster invoke(ResponseReader.ListItemReader reader) {
        return reader.readObject(MachineClusterReader.INSTANCE);
    }
}
