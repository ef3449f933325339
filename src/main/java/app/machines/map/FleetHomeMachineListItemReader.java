package app.machines.map;

import com.apollographql.apollo.api.internal.ResponseReader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Reads one entry of the machines list as an object.
final class FleetHomeMachineListItemReader extends Lambda<GetFleetHomeMachinesQuery.Machine> implements Function1<ResponseReader.ListItemReader, GetFleetHomeMachinesQuery.Machine> {
	public static final FleetHomeMachineListItemReader INSTANCE = new FleetHomeMachineListItemReader();

	FleetHomeMachineListItemReader() {
		super(1);
	}

	@Override
	public final GetFleetHomeMachinesQuery.Machine invoke(ResponseReader.ListItemReader reader) {
		Intrinsics.checkParameterIsNotNull(reader, "reader");
		// Delegates to FleetHomeMachineReader, so list entries map exactly like a single machine.
		return reader.readObject(FleetHomeMachineReader.INSTANCE);
	}
}
