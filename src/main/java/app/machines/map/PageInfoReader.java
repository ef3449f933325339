/*
 * Used by MachinesPaged.Parser to read the pageInfo object. The shared, stateless INSTANCE is
 * passed to readObject; invoke checks the reader and then delegates to PageInfo.PARSER, which
 * throws if any page field is null.
 */
package app.machines.map;

import com.apollographql.apollo.api.internal.ResponseReader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PageInfoReader extends Lambda<GetFleetHomeMachinesPagedQuery.PageInfo>
        implements Function1<ResponseReader, GetFleetHomeMachinesPagedQuery.PageInfo> {
    public static final PageInfoReader INSTANCE = new PageInfoReader();

    PageInfoReader() {
        super(1);
    }

    @Override
    public final GetFleetHomeMachinesPagedQuery.PageInfo invoke(ResponseReader reader) {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        return GetFleetHomeMachinesPagedQuery.PageInfo.PARSER.parse(reader);
    }
}
