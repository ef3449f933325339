/*
 * Stateless singleton that parses the MachineCluster branch of a cluster list item by forwarding
 * to GetMapClustersQuery.AsMachineCluster.Companion.map. MachineCluster.Companion.map passes
 * INSTANCE to readFragment.
 */
package app.machines.map;

import com.apollographql.apollo.api.internal.ResponseReader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AsMachineClusterReader extends Lambda<GetMapClustersQuery.AsMachineCluster> implements Function1<ResponseReader, GetMapClustersQuery.AsMachineCluster> {
    public static final AsMachineClusterReader INSTANCE = new AsMachineClusterReader();

    AsMachineClusterReader() {
        super(1);
    }

    @Override
    public final GetMapClustersQuery.AsMachineCluster invoke(ResponseReader reader) {
        return GetMapClustersQuery.AsMachineCluster.Companion.map(reader);
    }
}
