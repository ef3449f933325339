/*
 * Turns a machine object's reader into a GetFleetHomeMachinesQuery.Machine;
 * FleetHomeMachineListItemReader passes it to readObject for each list entry.
 */
package app.machines.map;

import com.apollographql.apollo.api.internal.ResponseReader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps Machine.Companion.map as a one-argument function for the list item reader.
 */
final class FleetHomeMachineReader extends Lambda<GetFleetHomeMachinesQuery.Machine> implements Function1<ResponseReader, GetFleetHomeMachinesQuery.Machine> {
	/**
	 * Stateless, so every list entry shares this one instance.
	 */
	public static final FleetHomeMachineReader INSTANCE = new FleetHomeMachineReader();

	FleetHomeMachineReader() {
		super(1);
	}

	@Override
	public final GetFleetHomeMachinesQuery.Machine invoke(ResponseReader reader) {
		// A null reader fails here, before Machine.Companion.map is reached.
		Intrinsics.checkParameterIsNotNull(reader, "reader");
		return GetFleetHomeMachinesQuery.Machine.Companion.map(reader);
	}
}
