package app.machines.map;

/**
 * Entry point for response parsing. It returns the root Data read from the reader.
 */
public final class DataMapper implements e.b.a.h.p.m {

    @Override
    public Object a(e.b.a.h.p.o responseReader) {
        h.z.d.k.f(responseReader, "responseReader");
        return GetFleetHomeMachinesPagedQuery.Data.PARSER.parse(responseReader);
    }

}
