/*
 * Stateless singleton that turns one list item's object reader into a
 * GetMapClustersQuery.MachineCluster through MachineCluster.Companion.map.
 * MachineClusterListReader uses it for each element.
 */
package app.machines.map;

import com.apollographql.apollo.api.internal.ResponseReader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MachineClusterReader extends Lambda<GetMapClustersQuery.MachineCluster> implements Function1<ResponseReader, GetMapClustersQuery.MachineCluster> {
    public static final MachineClusterReader INSTANCE = new MachineClusterReader();

    MachineClusterReader() {
        super(1);
    }

    @Override
    public final GetMapClustersQuery.MachineCluster invoke(ResponseReader reader) {
        return GetMapClustersQuery.MachineCluster.Companion.map(reader);
    }
}
