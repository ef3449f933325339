/*
 * Top-level response mapper returned by GetMapClustersQuery.responseFieldMapper(). It starts
 * parsing by building Data from the root reader.
 */
package app.machines.map;

import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

public final class ResponseParser implements ResponseFieldMapper {
    @Override
    public Object map(ResponseReader responseReader) {
        return GetMapClustersQuery.Data.Companion.map(responseReader);
    }
}
