/*
 * Singleton function that Data.Companion.map passes to readObject, so the nested
 * machineClustersMetaData object is parsed by MachineClustersMetaData.Companion.map. It holds no
 * state, so the shared INSTANCE can be reused.
 */
package app.machines.map;

import com.apollographql.apollo.api.internal.ResponseReader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MachineClustersMetaDataReader extends Lambda<GetMapClustersQuery.MachineClustersMetaData> implements Function1<ResponseReader, GetMapClustersQuery.MachineClustersMetaData> {
    public static final MachineClustersMetaDataReader INSTANCE = new MachineClustersMetaDataReader();

    MachineClustersMetaDataReader() {
        super(1);
    }

    @Override
    public final GetMapClustersQuery.MachineClustersMetaData invoke(ResponseReader reader) {
        return GetMapClustersQuery.MachineClustersMetaData.Companion.map(reader);
    }
}
