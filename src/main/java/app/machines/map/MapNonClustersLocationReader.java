/*
 * Maps a location object of the map non-clusters query from its ResponseReader through
 * Location.MAPPER, as one shared Kotlin function.
 */
package app.machines.map;

import app.machines.map.GetMapNonClustersQuery.Location;
import com.apollographql.apollo.api.internal.ResponseReader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts Location.MAPPER to a one-argument function, used to read a machine's location field.
 */
final class MapNonClustersLocationReader extends Lambda<Location> implements Function1<ResponseReader, Location> {
    /**
     * Holds no state, so this one instance is reused for every location read.
     */
    public static final MapNonClustersLocationReader INSTANCE = new MapNonClustersLocationReader();

    MapNonClustersLocationReader() {
        super(1);
    }

    @Override
    public final Location invoke(ResponseReader reader) {
        // A null reader fails fast here.
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        return Location.MAPPER.map(reader);
    }
}
