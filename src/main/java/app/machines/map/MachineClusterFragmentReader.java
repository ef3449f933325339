/*
 * Stateless singleton that parses a MachinesMapClusterFragment through its MAPPER.
 * AsMachineCluster.Fragments.Companion.map passes INSTANCE to readFragment, which calls it with
 * the reader positioned on the cluster item's object.
 */
package app.machines.map;

import app.machines.map.fragment.MachinesMapClusterFragment;

import com.apollographql.apollo.api.internal.ResponseReader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MachineClusterFragmentReader extends Lambda<MachinesMapClusterFragment> implements Function1<ResponseReader, MachinesMapClusterFragment> {
    public static final MachineClusterFragmentReader INSTANCE = new MachineClusterFragmentReader();

    MachineClusterFragmentReader() {
        super(1);
    }

    @Override
    public final MachinesMapClusterFragment invoke(ResponseReader reader) {
        return MachinesMapClusterFragment.MAPPER.map(reader);
    }
}
