/*
 * Writes the machines list back out for MachinesPaged's marshaller, which passes the shared
 * INSTANCE to writeList. The untyped invoke casts its two arguments and forwards them to write.
 * write sends each machine through that machine's own marshaller in list order; a null list writes
 * nothing. invoke always returns Unit.
 */
package app.machines.map;

import com.apollographql.apollo.api.internal.ResponseWriter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class MachinesListWriter extends Lambda implements Function2 {

    public static final MachinesListWriter INSTANCE = new MachinesListWriter();

    MachinesListWriter() {
        super(2);
    }

    public final void write(List<GetFleetHomeMachinesPagedQuery.Machine> machines,
            ResponseWriter.ListItemWriter listItemWriter) {
        Intrinsics.checkParameterIsNotNull(listItemWriter, "listItemWriter");

        if (machines != null) {
            for (GetFleetHomeMachinesPagedQuery.Machine value : machines) {
                listItemWriter.writeObject(value.marshaller());
            }
        }
    }

    @Override
    public Object invoke(Object list, Object listItemWriter) {
        write((List) list, (ResponseWriter.ListItemWriter) listItemWriter);
        return Unit.INSTANCE;
    }
}
