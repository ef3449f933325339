/*
 * Turns a GraphQL response reader into the paged-machines query result by handing it to the Data
 * parser. The query's responseFieldMapper creates a new instance on each call.
 */
package app.machines.map;

import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import kotlin.jvm.internal.Intrinsics;

public final class DataMapper implements ResponseFieldMapper {

    @Override
    public Object map(ResponseReader responseReader) {
        Intrinsics.checkParameterIsNotNull(responseReader, "responseReader");
        return GetFleetHomeMachinesPagedQuery.Data.PARSER.parse(responseReader);
    }

}
