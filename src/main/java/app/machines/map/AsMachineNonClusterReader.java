/*
 * Stateless singleton that parses the MachineNonCluster branch of a cluster list item through
 * GetMapClustersQuery.AsMachineNonCluster.Companion.map. MachineCluster.Companion.map hands
 * INSTANCE to readFragment for the second conditional fragment slot.
 */
package app.machines.map;

import com.apollographql.apollo.api.internal.ResponseReader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AsMachineNonClusterReader extends Lambda<GetMapClustersQuery.AsMachineNonCluster> implements Function1<ResponseReader, GetMapClustersQuery.AsMachineNonCluster> {
    public static final AsMachineNonClusterReader INSTANCE = new AsMachineNonClusterReader();

    AsMachineNonClusterReader() {
        super(1);
    }

    @Override
    public final GetMapClustersQuery.AsMachineNonCluster invoke(ResponseReader reader) {
        return GetMapClustersQuery.AsMachineNonCluster.Companion.map(reader);
    }
}
