/*
 * Writes a list of non-cluster map machines into an Apollo list item writer, each machine as an
 * object through its own marshaller; the shared INSTANCE serves as a two-argument Kotlin function.
 */
package app.machines.map;

import app.machines.map.GetMapNonClustersQuery.Machine;
import com.apollographql.apollo.api.internal.ResponseWriter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class MapNonClustersMachinesListWriter extends Lambda implements Function2 {
    public static final MapNonClustersMachinesListWriter INSTANCE = new MapNonClustersMachinesListWriter();

    MapNonClustersMachinesListWriter() {
        super(2);
    }

    /**
     * A null list writes no items, while a null writer throws; entries go out in list order.
     */
    public final void writeMachines(List<Machine> list, ResponseWriter.ListItemWriter listItemWriter) {
        Intrinsics.checkParameterIsNotNull(listItemWriter, "listItemWriter");
        if (list != null) {
            for (Machine it : list) {
                listItemWriter.writeObject(it.marshaller());
            }
        }
    }

    @Override
    public Object invoke(Object machines, Object listItemWriter) {
        // The casts are unchecked: the arguments must be a List of Machine and a ListItemWriter,
        // else ClassCastException; Unit stands for no result.
        writeMachines((List) machines, (ResponseWriter.ListItemWriter) listItemWriter);
        return Unit.INSTANCE;
    }
}
