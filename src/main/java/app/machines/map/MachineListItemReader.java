/*
 * Reads one element of the machines list. MachinesPaged.Parser hands the shared INSTANCE to
 * readList; for each element, invoke asks the list-item reader for an object, and MachineReader
 * turns it into a Machine.
 */
package app.machines.map;

import com.apollographql.apollo.api.internal.ResponseReader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MachineListItemReader extends Lambda<GetFleetHomeMachinesPagedQuery.Machine>
        implements Function1<ResponseReader.ListItemReader, GetFleetHomeMachinesPagedQuery.Machine> {
    public static final MachineListItemReader INSTANCE = new MachineListItemReader();

    MachineListItemReader() {
        super(1);
    }

    @Override
    public final GetFleetHomeMachinesPagedQuery.Machine invoke(ResponseReader.ListItemReader reader) {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        return reader.readObject(MachineReader.INSTANCE);
    }
}
