/*
 * The second step in reading a list element. MachineListItemReader passes the shared INSTANCE to
 * readObject, and invoke hands the nested reader to Machine.PARSER, which builds the Machine with
 * its location and fragments.
 */
package app.machines.map;

import com.apollographql.apollo.api.internal.ResponseReader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MachineReader extends Lambda<GetFleetHomeMachinesPagedQuery.Machine>
        implements Function1<ResponseReader, GetFleetHomeMachinesPagedQuery.Machine> {
    public static final MachineReader INSTANCE = new MachineReader();

    MachineReader() {
        super(1);
    }

    @Override
    public final GetFleetHomeMachinesPagedQuery.Machine invoke(ResponseReader reader) {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        return GetFleetHomeMachinesPagedQuery.Machine.PARSER.parse(reader);
    }
}
