/*
 * Adapts Location.PARSER to the one-argument function form the response reader uses for nested
 * objects. Machine.Parser passes the shared INSTANCE when reading a machine's location; invoke
 * rejects a null reader and then delegates, and the caller keeps whatever comes back.
 */
package app.machines.map;

import com.apollographql.apollo.api.internal.ResponseReader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LocationReader extends Lambda<GetFleetHomeMachinesPagedQuery.Location>
        implements Function1<ResponseReader, GetFleetHomeMachinesPagedQuery.Location> {
    public static final LocationReader INSTANCE = new LocationReader();

    LocationReader() {
        super(1);
    }

    @Override
    public final GetFleetHomeMachinesPagedQuery.Location invoke(ResponseReader reader) {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        return GetFleetHomeMachinesPagedQuery.Location.PARSER.parse(reader);
    }
}
