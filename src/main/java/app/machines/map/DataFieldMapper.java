package app.machines.map;

import app.machines.map.GetMapNonClustersQuery.Data;
import h.z.d.k;

/**
 * Entry point that maps a whole response into Data through Data.MAPPER.
 */
public final class DataFieldMapper implements e.b.a.h.p.m {
    @Override
    public Object a(e.b.a.h.p.o responseReader) {
        k.f(responseReader, "responseReader");
        return Data.MAPPER.map(responseReader);
    }
}
