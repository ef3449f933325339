/*
 * Maps the whole response of the fleet home machines query into its Data object by delegating to
 * Data.Companion.map.
 */
package app.machines.map;

import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mapper returned by responseFieldMapper(); builds Data from the top-level response reader.
 */
public final class FleetHomeMachinesDataMapper implements ResponseFieldMapper {
	public FleetHomeMachinesDataMapper() {
		super();
	}

	@Override
	public Object map(ResponseReader responseReader) {
		Intrinsics.checkParameterIsNotNull(responseReader, "responseReader");
		// The Data comes back typed as Object, because ResponseFieldMapper is implemented here
		// without a type argument.
		return GetFleetHomeMachinesQuery.Data.Companion.map(responseReader);
	}
}
