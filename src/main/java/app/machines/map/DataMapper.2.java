package app.machines.map;

/**
 * Mapper returned by b(); builds Data from the top-level response reader.
 */
public final class DataMapper implements e.b.a.h.p.m {
	public DataMapper() {
		super();
	}

	@Override
	public Object a(e.b.a.h.p.o responseReader) {
		h.z.d.k.f(responseReader, "responseReader");
		return GetFleetHomeMachinesQuery.Data.Companion.map(responseReader);
	}
}
