/*
 * Writes a machines list for Data's marshaller, turning each machine into one list item through
 * that machine's own marshaller; all callers share the single INSTANCE.
 */
package app.machines.map;

import com.apollographql.apollo.api.internal.ResponseWriter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

final class MachineListWriter extends Lambda implements Function2 {
	public static final MachineListWriter INSTANCE = new MachineListWriter();

	MachineListWriter() {
		// Arity 2 matches the list and item-writer arguments.
		super(2);
	}

	@Override
	public Object invoke(Object machines, Object listItemWriter) {
		invoke((List) machines, (ResponseWriter.ListItemWriter) listItemWriter);
		return Unit.INSTANCE;
	}

	public final void invoke(List<GetFleetHomeMachinesQuery.Machine> machines, ResponseWriter.ListItemWriter listItemWriter) {
		Intrinsics.checkParameterIsNotNull(listItemWriter, "listItemWriter");
		// A null list writes no items.
		if (machines != null) {
			Iterator<GetFleetHomeMachinesQuery.Machine> iterator = machines.iterator();
			while (iterator.hasNext()) {
				listItemWriter.writeObject(iterator.next().marshaller());
			}
		}
	}
}
