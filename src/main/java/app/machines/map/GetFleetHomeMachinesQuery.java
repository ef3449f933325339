package app.machines.map;

import com.calbenex.trackunitgo.apollo.type.CoordinateInput;

import h.u.b0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import app.machines.map.fragment.MachineEventFragment;
import app.machines.map.fragment.MachineLocationFragment;
import app.machines.map.fragment.RentalListItemFragment;

/**
 * GraphQL query GetFleetHomeMachines together with its variables. Instances act as values: equals,
 * hashCode and toString cover only the six inputs.
 */
public final class GetFleetHomeMachinesQuery implements e.b.a.h.j_2 {
	private static final String QUERY_DOCUMENT = e.b.a.h.p.k.a("query GetFleetHomeMachines($workspaceId: Int, $filterAttention: Boolean, $filterFollowed: Boolean, $coordinates: CoordinateInput!, $radiusKm: Int, $includeRental: Boolean!) {\n  machines(input: {workspaceId: $workspaceId, filterAttention: $filterAttention, filterFollowed: $filterFollowed, coordinates: $coordinates, radiusKm: $radiusKm}) {\n    __typename\n    ...MachineEventFragment\n    location(coordinates: $coordinates) {\n      __typename\n      ...MachineLocationFragment\n    }\n    ...RentalListItemFragment @include(if: $includeRental)\n  }\n}\nfragment MachineEventFragment on Machine {\n  __typename\n  id\n  name\n  category\n  model\n  brand\n  imageUrl\n  unit {\n    __typename\n    id\n    serialNumber\n  }\n  events(input: {onlyActive: true, limit: 1}) {\n    __typename\n    id\n    type\n    timeOn\n    criticality\n    description\n    details {\n      __typename\n      ... on DamageReportEvent {\n        title\n      }\n      ... on PrecheckEvent {\n        count\n        failedCount\n      }\n      ... on ServiceKmEvent {\n        serviceKm\n        currentKm\n      }\n      ... on ServiceHourEvent {\n        serviceRun\n        currentRun\n      }\n      ... on ServiceCalendarEvent {\n        date\n      }\n      ... on AlertEvent {\n        typeDescription\n      }\n      ... on MachineFaultEvent {\n        faultCode\n      }\n    }\n  }\n  attentionScore\n  criticality\n  acknowledgement {\n    __typename\n    state\n  }\n}\nfragment RentalListItemFragment on Machine {\n  __typename\n  rental {\n    __typename\n    mostRelevantRentalInfo {\n      __typename\n      status\n    }\n  }\n}\nfragment MachineLocationFragment on MachineLocation {\n  __typename\n  state\n  coordinates {\n    __typename\n    ...CoordinateFragment\n  }\n  lastSeen\n  address {\n    __typename\n    city\n    country\n  }\n  distanceKm\n}\nfragment CoordinateFragment on Coordinates {\n  __typename\n  latitude\n  longitude\n}");
	private static final e.b.a.h.i_2 OPERATION_NAME = new e.b.a.h.i_2() {
		@Override
		public String name() {
			// Must equal the operation name declared in QUERY_DOCUMENT.
			return "GetFleetHomeMachines";
		}
	};
	private final e.b.a.h.e_2<Integer> workspaceId;
	private final e.b.a.h.e_2<Boolean> filterAttention;
	private final e.b.a.h.e_2<Boolean> filterFollowed;
	private final CoordinateInput coordinates;
	private final e.b.a.h.e_2<Integer> radiusKm;
	private final boolean includeRental;
	/**
	 * Transient, and left out of equals, hashCode and toString. Both methods inside it read the
	 * fields through the getters on every call, so it keeps no copy of the values.
	 */
	private final transient e.b.a.h.h_2.b variablesCache;

	public GetFleetHomeMachinesQuery(e.b.a.h.e_2<Integer> workspaceId, e.b.a.h.e_2<Boolean> filterAttention, e.b.a.h.e_2<Boolean> filterFollowed, CoordinateInput coordinates, e.b.a.h.e_2<Integer> radiusKm, boolean includeRental) {
		h.z.d.k.f(workspaceId, "workspaceId");
		h.z.d.k.f(filterAttention, "filterAttention");
		h.z.d.k.f(filterFollowed, "filterFollowed");
		h.z.d.k.f(coordinates, "coordinates");
		h.z.d.k.f(radiusKm, "radiusKm");
		this.workspaceId = workspaceId;
		this.filterAttention = filterAttention;
		this.filterFollowed = filterFollowed;
		this.coordinates = coordinates;
		this.radiusKm = radiusKm;
		this.includeRental = includeRental;
		variablesCache = new e.b.a.h.h_2.b() {
			@Override
			public e.b.a.h.p.f_2 b() {
				e.b.a.h.p.f_2.a companion = e.b.a.h.p.f_2.a_4;
				return new e.b.a.h.p.f_2() {
					@Override
					public void marshal(e.b.a.h.p.g_2 writer) throws IOException {
						h.z.d.k.f(writer, "writer");
						// An optional variable is written only when its wrapper's b flag is set.
						// Otherwise the key is left out entirely rather than sent as null.
						if (GetFleetHomeMachinesQuery.this.getWorkspaceId().b) {
							Integer value = (Integer) GetFleetHomeMachinesQuery.this.getWorkspaceId().a;
							writer.a("workspaceId", value);
						}

						if (GetFleetHomeMachinesQuery.this.getFilterAttention().b) {
							Boolean value = (Boolean) GetFleetHomeMachinesQuery.this.getFilterAttention().a;
							writer.g("filterAttention", value);
						}

						if (GetFleetHomeMachinesQuery.this.getFilterFollowed().b) {
							Boolean value = (Boolean) GetFleetHomeMachinesQuery.this.getFilterFollowed().a;
							writer.g("filterFollowed", value);
						}

						// coordinates and includeRental are non-null (!) in the document, so they
						// are written unconditionally.
						writer.c("coordinates", GetFleetHomeMachinesQuery.this.getCoordinates().marshaller());
						if (GetFleetHomeMachinesQuery.this.getRadiusKm().b) {
							Integer value = (Integer) GetFleetHomeMachinesQuery.this.getRadiusKm().a;
							writer.a("radiusKm", value);
						}

						// Boxed only so it can go through the same write call as the optional
						// Boolean filters.
						Boolean includeRental = GetFleetHomeMachinesQuery.this.getIncludeRental();
						writer.g("includeRental", includeRental);
					}
				};
			}

			@Override
			public Map<String, Object> c() {
				// LinkedHashMap keeps insertion order, so the map lists variables in the same
				// order marshal writes them: workspaceId, filterAttention, filterFollowed,
				// coordinates, radiusKm, includeRental.
				Map variables = new LinkedHashMap();
				// Uses the same b-flag rule as marshal, so an absent optional variable has no key
				// here either.
				if (GetFleetHomeMachinesQuery.this.getWorkspaceId().b) {
					variables.put("workspaceId", GetFleetHomeMachinesQuery.this.getWorkspaceId().a);
				}

				if (GetFleetHomeMachinesQuery.this.getFilterAttention().b) {
					variables.put("filterAttention", GetFleetHomeMachinesQuery.this.getFilterAttention().a);
				}

				if (GetFleetHomeMachinesQuery.this.getFilterFollowed().b) {
					variables.put("filterFollowed", GetFleetHomeMachinesQuery.this.getFilterFollowed().a);
				}

				// Holds the CoordinateInput object itself, whereas marshal writes it through its
				// marshaller.
				variables.put("coordinates", GetFleetHomeMachinesQuery.this.getCoordinates());
				if (GetFleetHomeMachinesQuery.this.getRadiusKm().b) {
					variables.put("radiusKm", GetFleetHomeMachinesQuery.this.getRadiusKm().a);
				}

				Boolean includeRental = GetFleetHomeMachinesQuery.this.getIncludeRental();
				variables.put("includeRental", includeRental);
				return variables;
			}
		};
	}

	@Override
	public String operationId() {
		// Fixed string, the same for every instance whatever the variables.
		return "d7ca029949ef79604e86eb2a0734776afec659cb9f341754d7c10bf9ebd80c7f";
	}

	@Override
	public String c() {
		return QUERY_DOCUMENT;
	}

	@Override
	public ByteString d(e.b.a.h.n scalarTypeAdapters) {
		h.z.d.k.f(scalarTypeAdapters, "scalarTypeAdapters");
		// Same call as a(false, true, scalarTypeAdapters).
		return e.b.a.h.p.h_2.a(this, false, true, scalarTypeAdapters);
	}

	/**
	 * Returns its argument unchanged.
	 */
	public GetFleetHomeMachinesQuery.Data normalize(GetFleetHomeMachinesQuery.Data data) {
		return data;
	}

	@Override
	public Object e(e.b.a.h.h_2.a operationData) {
		GetFleetHomeMachinesQuery.Data data = (GetFleetHomeMachinesQuery.Data) operationData;
		// The result is discarded; since normalize returns its argument, the data passed in is
		// what comes back.
		normalize(data);
		return data;
	}

	@Override
	public e.b.a.h.p.m<GetFleetHomeMachinesQuery.Data> b() {
		e.b.a.h.p.m.a companion = e.b.a.h.p.m.a_4;
		// Creates a new mapper per call; DataMapper has no fields, so instances are
		// interchangeable.
		return new DataMapper();
	}

	@Override
	public e.b.a.h.i_2 name() {
		return OPERATION_NAME;
	}

	@Override
	public ByteString a(boolean autoPersistQueries, boolean withQueryDocument, e.b.a.h.n scalarTypeAdapters) {
		h.z.d.k.f(scalarTypeAdapters, "scalarTypeAdapters");
		return e.b.a.h.p.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
	}

	@Override
	public String toString() {
		return new StringBuilder().append("GetFleetHomeMachinesQuery(workspaceId=").append(workspaceId).append(", filterAttention=").append(filterAttention).append(", filterFollowed=").append(filterFollowed).append(", coordinates=").append(coordinates).append(", radiusKm=").append(radiusKm).append(", includeRental=").append(includeRental).append(")").toString();
	}

	public final e.b.a.h.e_2<Integer> getWorkspaceId() {
		return workspaceId;
	}

	@Override
	public int hashCode() {
		// Folds the fields with multiplier 31 in declaration order, and includeRental adds 1 or 0
		// last. For example, if all five hashes are 0, the result is 1 when includeRental is true
		// and 0 otherwise.
		int result = (workspaceId != null ? workspaceId.hashCode() : 0) * 31;
		result = (result + (filterAttention != null ? filterAttention.hashCode() : 0)) * 31;
		result = (result + (filterFollowed != null ? filterFollowed.hashCode() : 0)) * 31;
		result = (result + (coordinates != null ? coordinates.hashCode() : 0)) * 31;
		result = (result + (radiusKm != null ? radiusKm.hashCode() : 0)) * 31;
		return result + (includeRental ? 1 : 0);
	}

	public final e.b.a.h.e_2<Boolean> getFilterAttention() {
		return filterAttention;
	}

	@Override
	public boolean equals(Object other) {
		// Compares the same six inputs as hashCode, so equal queries always hash alike.
		return (this == other ? true : (other instanceof GetFleetHomeMachinesQuery ? (h.z.d.k.a(workspaceId, ((GetFleetHomeMachinesQuery) other).workspaceId) ? (h.z.d.k.a(filterAttention, ((GetFleetHomeMachinesQuery) other).filterAttention) ? (h.z.d.k.a(filterFollowed, ((GetFleetHomeMachinesQuery) other).filterFollowed) ? (h.z.d.k.a(coordinates, ((GetFleetHomeMachinesQuery) other).coordinates) ? (h.z.d.k.a(radiusKm, ((GetFleetHomeMachinesQuery) other).radiusKm) ? (includeRental == ((GetFleetHomeMachinesQuery) other).includeRental ? true : false) : false) : false) : false) : false) : false) : false));
	}

	public final e.b.a.h.e_2<Boolean> getFilterFollowed() {
		return filterFollowed;
	}

	public final CoordinateInput getCoordinates() {
		return coordinates;
	}

	public final boolean getIncludeRental() {
		return includeRental;
	}

	@Override
	public e.b.a.h.h_2.b f() {
		return variablesCache;
	}

	public final e.b.a.h.e_2<Integer> getRadiusKm() {
		return radiusKm;
	}

	// Default-argument constructor: each set bit of the mask replaces the matching input with an absent one.
	public GetFleetHomeMachinesQuery(e.b.a.h.e_2 workspaceId, e.b.a.h.e_2 filterAttention, e.b.a.h.e_2 filterFollowed, CoordinateInput coordinates, e.b.a.h.e_2 radiusKm, boolean includeRental, int mask, h.z.d.g_2 marker) {
		// Bits 0x08 and 0x20 are never tested: coordinates and includeRental have no default and
		// are always used as passed.
		this((mask & 0x01) != 0 ? e.b.a.h.e_2.c.a() : workspaceId,
				(mask & 0x02) != 0 ? e.b.a.h.e_2.c.a() : filterAttention,
				(mask & 0x04) != 0 ? e.b.a.h.e_2.c.a() : filterFollowed,
				coordinates,
				(mask & 0x10) != 0 ? e.b.a.h.e_2.c.a() : radiusKm,
				includeRental);
	}

	/**
	 * Root of the response. machines stays null when the response carries no list.
	 */
	public static final class Data implements e.b.a.h.h_2.a {
		public static final Companion Companion = new Companion(null);
		private static final e.b.a.h.l[] FIELDS = new e.b.a.h.l[]{e.b.a.h.l.g.g("machines", "machines", b0.b(h.p.a("input", b0.f(h.p.a("workspaceId", b0.f(h.p.a("kind", "Variable"), h.p.a("variableName", "workspaceId"))), h.p.a("filterAttention", b0.f(h.p.a("kind", "Variable"), h.p.a("variableName", "filterAttention"))), h.p.a("filterFollowed", b0.f(h.p.a("kind", "Variable"), h.p.a("variableName", "filterFollowed"))), h.p.a("coordinates", b0.f(h.p.a("kind", "Variable"), h.p.a("variableName", "coordinates"))), h.p.a("radiusKm", b0.f(h.p.a("kind", "Variable"), h.p.a("variableName", "radiusKm")))))), true, null)};
		private final List<Machine> machines;

		public Data(List<Machine> machines) {
			this.machines = machines;
		}

		public final List<Machine> getMachines() {
			return machines;
		}

		@Override
		public e.b.a.h.p.n marshaller() {
			e.b.a.h.p.n.a companion = e.b.a.h.p.n.a_4;
			return new e.b.a.h.p.n() {
				@Override
				public void a(e.b.a.h.p.p writer) {
					h.z.d.k.f(writer, "writer");
					// An empty or null list writes no items; see MachineListWriter.
					writer.d(FIELDS[0], Data.this.getMachines(), MachineListWriter.INSTANCE);
				}
			};
		}

		@Override
		public int hashCode() {
			return (machines != null ? machines.hashCode() : 0);
		}

		@Override
		public boolean equals(Object other) {
			return (this == other ? true : (other instanceof Data ? (h.z.d.k.a(machines, ((Data) other).machines) ? true : false) : false));
		}

		@Override
		public String toString() {
			return new StringBuilder().append("Data(machines=").append(machines).append(")").toString();
		}

		public static final class Companion {
			private Companion() {
			}

			public Companion(h.z.d.g_2 marker) {
				this();
			}

			public final Data map(e.b.a.h.p.o reader) {
				h.z.d.k.f(reader, "reader");
				// A null list maps to Data with machines null, not an empty list.
				Iterable items = reader.k(FIELDS[0], MachineListItemReader.INSTANCE);
				ArrayList<Machine> machines = null;
				if (items != null) {
					machines = new ArrayList<>(h.u.l.p(items, 10));
					for (Machine machine : (Iterable<Machine>) items) {
						// A null entry inside the list ends mapping with an exception, so the list
						// never holds null items.
						if (machine == null) {
							h.z.d.k.n();
							throw null;
						}

						machines.add(machine);
					}
				}

				return new Data(machines);
			}
		}
	}

	/**
	 * One machine: its __typename, an optional location, and the fragments read from the same
	 * object.
	 */
	public static final class Machine {
		public static final Companion Companion = new Companion(null);
		/**
		 * The location field passes the coordinates variable, matching location(coordinates:
		 * $coordinates) in the document.
		 */
		private static final e.b.a.h.l[] FIELDS = new e.b.a.h.l[]{e.b.a.h.l.g.i("__typename", "__typename", null, false, null), e.b.a.h.l.g.h("location", "location", b0.b(h.p.a("coordinates", b0.f(h.p.a("kind", "Variable"), h.p.a("variableName", "coordinates")))), true, null), e.b.a.h.l.g.i("__typename", "__typename", null, false, null)};
		private final String typename;
		private final Location location;
		private final Fragments fragments;

		public Machine(String typename, Location location, Fragments fragments) {
			h.z.d.k.f(typename, "__typename");
			h.z.d.k.f(fragments, "fragments");
			this.typename = typename;
			this.location = location;
			this.fragments = fragments;
		}

		public final String getTypename() {
			return typename;
		}

		public final Location getLocation() {
			return location;
		}

		public final e.b.a.h.p.n marshaller() {
			e.b.a.h.p.n.a companion = e.b.a.h.p.n.a_4;
			return new e.b.a.h.p.n() {
				@Override
				public void a(e.b.a.h.p.p writer) {
					h.z.d.k.f(writer, "writer");
					// Fields are written in the order __typename, location, then the fragments,
					// all through this same writer.
					writer.f(FIELDS[0], Machine.this.getTypename());
					e.b.a.h.l locationField = FIELDS[1];
					Location location = Machine.this.getLocation();
					// A missing location is written as null rather than skipped.
					writer.c(locationField, location != null ? location.marshaller() : null);
					Machine.this.getFragments().marshaller().a(writer);
				}
			};
		}

		public final Fragments getFragments() {
			return fragments;
		}

		@Override
		public int hashCode() {
			int result = (typename != null ? typename.hashCode() : 0) * 31;
			result = (result + (location != null ? location.hashCode() : 0)) * 31;
			return result + (fragments != null ? fragments.hashCode() : 0);
		}

		@Override
		public boolean equals(Object other) {
			return (this == other ? true : (other instanceof Machine ? (h.z.d.k.a(typename, ((Machine) other).typename) ? (h.z.d.k.a(location, ((Machine) other).location) ? (h.z.d.k.a(fragments, ((Machine) other).fragments) ? true : false) : false) : false) : false));
		}

		@Override
		public String toString() {
			return new StringBuilder().append("Machine(__typename=").append(getTypename()).append(", location=").append(getLocation()).append(", fragments=").append(getFragments()).append(")").toString();
		}

		public static final class Companion {
			private Companion() {
			}

			public Companion(h.z.d.g_2 marker) {
				this();
			}

			public final Machine map(e.b.a.h.p.o reader) {
				h.z.d.k.f(reader, "reader");
				String typename = reader.j(FIELDS[0]);
				// A missing __typename ends mapping with an exception.
				if (typename == null) {
					h.z.d.k.n();
					throw null;
				}

				// Location is the only Machine field left null when missing; the fragments are
				// always built.
				Location location = reader.d(FIELDS[1], LocationReader.INSTANCE);
				Fragments fragments = Fragments.Companion.map(reader);
				return new Machine(typename, location, fragments);
			}
		}

		/**
		 * Fragments spread directly on Machine. They are read from the machine's own reader, not
		 * from a nested object.
		 */
		public static final class Fragments {
			public static final Companion Companion = new Companion(null);
			// The second fragment is only read when the includeRental variable is true.
			private static final e.b.a.h.l[] FIELDS = new e.b.a.h.l[]{e.b.a.h.l.g.e("__typename", "__typename", null), e.b.a.h.l.g.e("__typename", "__typename", h.u.l.b(e.b.a.h.l.c.a.a("includeRental", false)))};
			private final MachineEventFragment machineEventFragment;
			private final RentalListItemFragment rentalListItemFragment;

			public Fragments(MachineEventFragment machineEventFragment, RentalListItemFragment rentalListItemFragment) {
				h.z.d.k.f(machineEventFragment, "machineEventFragment");
				this.machineEventFragment = machineEventFragment;
				this.rentalListItemFragment = rentalListItemFragment;
			}

			public final MachineEventFragment getMachineEventFragment() {
				return machineEventFragment;
			}

			public final RentalListItemFragment getRentalListItemFragment() {
				return rentalListItemFragment;
			}

			public final e.b.a.h.p.n marshaller() {
				e.b.a.h.p.n.a companion = e.b.a.h.p.n.a_4;
				return new e.b.a.h.p.n() {
					@Override
					public void a(e.b.a.h.p.p writer) {
						h.z.d.k.f(writer, "writer");
						// The event fragment is always written; the rental fragment is written as
						// null when absent.
						writer.g(Fragments.this.getMachineEventFragment().marshaller());
						RentalListItemFragment rentalFragment = Fragments.this.getRentalListItemFragment();
						writer.g(rentalFragment != null ? rentalFragment.marshaller() : null);
					}
				};
			}

			@Override
			public int hashCode() {
				int result = (machineEventFragment != null ? machineEventFragment.hashCode() : 0) * 31;
				return result + (rentalListItemFragment != null ? rentalListItemFragment.hashCode() : 0);
			}

			@Override
			public boolean equals(Object other) {
				return (this == other ? true : (other instanceof Fragments ? (h.z.d.k.a(machineEventFragment, ((Fragments) other).machineEventFragment) ? (h.z.d.k.a(rentalListItemFragment, ((Fragments) other).rentalListItemFragment) ? true : false) : false) : false));
			}

			@Override
			public String toString() {
				return new StringBuilder().append("Fragments(machineEventFragment=").append(getMachineEventFragment()).append(", rentalListItemFragment=").append(getRentalListItemFragment()).append(")").toString();
			}

			public static final class Companion {
				private Companion() {
				}

				public Companion(h.z.d.g_2 marker) {
					this();
				}

				public final Fragments map(e.b.a.h.p.o reader) {
					h.z.d.k.f(reader, "reader");
					// The event fragment is required; a null result ends mapping with an
					// exception.
					Object value = reader.b(FIELDS[0], MachineEventFragmentReader.INSTANCE);
					if (value == null) {
						h.z.d.k.n();
						throw null;
					}

					MachineEventFragment machineEventFragment = (MachineEventFragment) value;
					// May be null; per the FIELDS condition it is read only when includeRental is
					// true.
					RentalListItemFragment rentalListItemFragment = reader.b(FIELDS[1], RentalListItemFragmentReader.INSTANCE);
					return new Fragments(machineEventFragment, rentalListItemFragment);
				}
			}
		}
	}

	/**
	 * Machine location, holding __typename plus the location fragment.
	 */
	public static final class Location {
		public static final Companion Companion = new Companion(null);
		private static final e.b.a.h.l[] FIELDS = new e.b.a.h.l[]{e.b.a.h.l.g.i("__typename", "__typename", null, false, null), e.b.a.h.l.g.i("__typename", "__typename", null, false, null)};
		private final String typename;
		private final Fragments fragments;

		public Location(String typename, Fragments fragments) {
			h.z.d.k.f(typename, "__typename");
			h.z.d.k.f(fragments, "fragments");
			this.typename = typename;
			this.fragments = fragments;
		}

		public final String getTypename() {
			return typename;
		}

		public final e.b.a.h.p.n marshaller() {
			e.b.a.h.p.n.a companion = e.b.a.h.p.n.a_4;
			return new e.b.a.h.p.n() {
				@Override
				public void a(e.b.a.h.p.p writer) {
					h.z.d.k.f(writer, "writer");
					writer.f(FIELDS[0], Location.this.getTypename());
					Location.this.getFragments().marshaller().a(writer);
				}
			};
		}

		public final Fragments getFragments() {
			return fragments;
		}

		@Override
		public int hashCode() {
			int result = (typename != null ? typename.hashCode() : 0) * 31;
			return result + (fragments != null ? fragments.hashCode() : 0);
		}

		@Override
		public boolean equals(Object other) {
			return (this == other ? true : (other instanceof Location ? (h.z.d.k.a(typename, ((Location) other).typename) ? (h.z.d.k.a(fragments, ((Location) other).fragments) ? true : false) : false) : false));
		}

		@Override
		public String toString() {
			return new StringBuilder().append("Location(__typename=").append(getTypename()).append(", fragments=").append(getFragments()).append(")").toString();
		}

		public static final class Companion {
			private Companion() {
			}

			public Companion(h.z.d.g_2 marker) {
				this();
			}

			public final Location map(e.b.a.h.p.o reader) {
				h.z.d.k.f(reader, "reader");
				String typename = reader.j(FIELDS[0]);
				if (typename == null) {
					h.z.d.k.n();
					throw null;
				}

				// A missing __typename ends mapping with an exception before the fragment is read.
				return new Location(typename, Fragments.Companion.map(reader));
			}
		}

		/**
		 * Holds the single fragment spread on MachineLocation, read from the location's own
		 * reader.
		 */
		public static final class Fragments {
			public static final Companion Companion = new Companion(null);
			private static final e.b.a.h.l[] FIELDS = new e.b.a.h.l[]{e.b.a.h.l.g.e("__typename", "__typename", null)};
			private final MachineLocationFragment machineLocationFragment;

			public Fragments(MachineLocationFragment machineLocationFragment) {
				h.z.d.k.f(machineLocationFragment, "machineLocationFragment");
				this.machineLocationFragment = machineLocationFragment;
			}

			public final MachineLocationFragment getMachineLocationFragment() {
				return machineLocationFragment;
			}

			public final e.b.a.h.p.n marshaller() {
				e.b.a.h.p.n.a companion = e.b.a.h.p.n.a_4;
				return new e.b.a.h.p.n() {
					@Override
					public void a(e.b.a.h.p.p writer) {
						h.z.d.k.f(writer, "writer");
						writer.g(Fragments.this.getMachineLocationFragment().marshaller());
					}
				};
			}

			@Override
			public int hashCode() {
				return (machineLocationFragment != null ? machineLocationFragment.hashCode() : 0);
			}

			@Override
			public boolean equals(Object other) {
				return (this == other ? true : (other instanceof Fragments ? (h.z.d.k.a(machineLocationFragment, ((Fragments) other).machineLocationFragment) ? true : false) : false));
			}

			@Override
			public String toString() {
				return new StringBuilder().append("Fragments(machineLocationFragment=").append(getMachineLocationFragment()).append(")").toString();
			}

			public static final class Companion {
				private Companion() {
				}

				public Companion(h.z.d.g_2 marker) {
					this();
				}

				public final Fragments map(e.b.a.h.p.o reader) {
					h.z.d.k.f(reader, "reader");
					// The location fragment is required; a null result ends mapping with an
					// exception.
					Object value = reader.b(FIELDS[0], MachineLocationFragmentReader.INSTANCE);
					if (value != null) {
						return new Fragments((MachineLocationFragment) value);
					}

					h.z.d.k.n();
					throw null;
				}
			}
		}
	}
}
