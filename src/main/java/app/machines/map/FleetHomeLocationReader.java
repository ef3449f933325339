/*
 * Wraps GetFleetHomeMachinesQuery.Location.Companion.map as one shared, one-argument Kotlin
 * function over a ResponseReader.
 */
package app.machines.map;

import com.apollographql.apollo.api.internal.ResponseReader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Used by Machine.Companion.map to read the optional location field.
 */
final class FleetHomeLocationReader extends Lambda<GetFleetHomeMachinesQuery.Location> implements Function1<ResponseReader, GetFleetHomeMachinesQuery.Location> {
	/**
	 * Holds no state, so this single instance serves every read.
	 */
	public static final FleetHomeLocationReader INSTANCE = new FleetHomeLocationReader();

	FleetHomeLocationReader() {
		// Arity 1 matches invoke's single reader parameter.
		super(1);
	}

	@Override
	public final GetFleetHomeMachinesQuery.Location invoke(ResponseReader reader) {
		// A null reader fails here, before any mapping.
		Intrinsics.checkParameterIsNotNull(reader, "reader");
		return GetFleetHomeMachinesQuery.Location.Companion.map(reader);
	}
}
