/*
 * Writes the machineClusters list back out. MachineClustersMetaData's marshaller passes INSTANCE
 * to writeList, and each item is written as an object through its own marshaller, in list order.
 */
package app.machines.map;

import com.apollographql.apollo.api.internal.ResponseWriter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class MachineClusterListWriter extends Lambda implements Function2 {
    public static final MachineClusterListWriter INSTANCE = new MachineClusterListWriter();

    MachineClusterListWriter() {
        super(2);
    }

    public final void write(List<GetMapClustersQuery.MachineCluster> list, ResponseWriter.ListItemWriter listItemWriter) {
        if (list != null) {
            for (GetMapClustersQuery.MachineCluster machineCluster : list) {
                listItemWriter.writeObject(machineCluster.marshaller());
            }
        }
    }

    @Override
    public Object invoke(Object list, Object listItemWriter) {
        write((List) list, (ResponseWriter.ListItemWriter) listItemWriter);
        return Unit.INSTANCE;
    }
}
