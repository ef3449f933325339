package app.machines.map;

import h.t;

import java.util.Iterator;
import java.util.List;

final class MachineListWriter extends h.z.d.l implements h.z.c.p {
	public static final MachineListWriter INSTANCE = new MachineListWriter();

	MachineListWriter() {
		super(2);
	}

	@Override
	public Object invoke(Object machines, Object listItemWriter) {
		invoke((List) machines, (e.b.a.h.p.p.a) listItemWriter);
		return t.a;
	}

	public final void invoke(List<GetFleetHomeMachinesQuery.Machine> machines, e.b.a.h.p.p.a listItemWriter) {
		h.z.d.k.f(listItemWriter, "listItemWriter");
		// A null list writes nothing. Each machine is written through its own marshaller in list
		// order.
		if (machines != null) {
			Iterator<GetFleetHomeMachinesQuery.Machine> iterator = machines.iterator();
			while (iterator.hasNext()) {
				listItemWriter.b(iterator.next().marshaller());
			}
		}
	}
}
