package app.machines.map;

/**
 * Stateless singleton for the required pageInfo field. It delegates to PageInfo.PARSER.
 */
final class PageInfoReader extends h.z.d.l<GetFleetHomeMachinesPagedQuery.PageInfo>
        implements h.z.c.l<e.b.a.h.p.o, GetFleetHomeMachinesPagedQuery.PageInfo> {
    public static final PageInfoReader INSTANCE = new PageInfoReader();

    PageInfoReader() {
        super(1);
    }

    @Override
    public final GetFleetHomeMachinesPagedQuery.PageInfo invoke(e.b.a.h.p.o reader) {
        h.z.d.k.f(reader, "reader");
        return GetFleetHomeMachinesPagedQuery.PageInfo.PARSER.parse(reader);
    }
}
