/*
 * Stateless singleton that parses a MachinesMapNonClusterFragment through its MAPPER.
 * AsMachineNonCluster.Fragments.Companion.map passes INSTANCE to readFragment so the fragment's
 * fields are read from the current object.
 */
package app.machines.map;

import app.machines.map.fragment.MachinesMapNonClusterFragment;

import com.apollographql.apollo.api.internal.ResponseReader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MachineNonClusterFragmentReader extends Lambda<MachinesMapNonClusterFragment> implements Function1<ResponseReader, MachinesMapNonClusterFragment> {
    public static final MachineNonClusterFragmentReader INSTANCE = new MachineNonClusterFragmentReader();

    MachineNonClusterFragmentReader() {
        super(1);
    }

    @Override
    public final MachinesMapNonClusterFragment invoke(ResponseReader reader) {
        return MachinesMapNonClusterFragment.MAPPER.map(reader);
    }
}
