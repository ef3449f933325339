/*
 * Adapts the root parse step to ResponseFieldMapper: the query's responseFieldMapper() returns one
 * of these, and map() rejects a null reader, then hands it to Data.MAPPER.
 */
package app.machines.map;

import app.machines.map.GetMapNonClustersQuery.Data;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import kotlin.jvm.internal.Intrinsics;

public final class DataFieldMapper implements ResponseFieldMapper {
    @Override
    public Object map(ResponseReader responseReader) {
        Intrinsics.checkParameterIsNotNull(responseReader, "responseReader");
        return Data.MAPPER.map(responseReader);
    }
}
