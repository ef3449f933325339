/*
 * Adapts MachinesPaged.PARSER to the function form. Data.Parser passes the shared INSTANCE to
 * readObject for the machinesPaged field. invoke rejects a null reader before delegating, and a
 * null result makes Data.Parser throw.
 */
package app.machines.map;

import com.apollographql.apollo.api.internal.ResponseReader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MachinesPagedReader extends Lambda<GetFleetHomeMachinesPagedQuery.MachinesPaged>
        implements Function1<ResponseReader, GetFleetHomeMachinesPagedQuery.MachinesPaged> {
    public static final MachinesPagedReader INSTANCE = new MachinesPagedReader();

    MachinesPagedReader() {
        super(1);
    }

    @Override
    public final GetFleetHomeMachinesPagedQuery.MachinesPaged invoke(ResponseReader reader) {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        return GetFleetHomeMachinesPagedQuery.MachinesPaged.PARSER.parse(reader);
    }
}
