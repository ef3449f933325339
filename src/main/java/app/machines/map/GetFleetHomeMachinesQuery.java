/*
 * Builds a GraphQL query that fetches machines around a required coordinate. Optional workspace,
 * attention, followed and radius inputs narrow the results, and a flag adds each machine's rental
 * status. The caller passes Input wrappers; the variables object turns them into request
 * variables, leaving out any that are absent, and composeRequestBody packs them with the minified
 * document into the request body. On the way back, Data.Companion.map reads the machines list,
 * Machine.Companion.map reads a machine's type name, optional Location and Fragments from one
 * reader, and Location reads its own fragment. Each marshaller writes the fields its matching map
 * reads, in the same order, through its class's shared FIELDS array.
 */
package app.machines.map;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.calbenex.trackunitgo.apollo.type.CoordinateInput;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import app.machines.map.fragment.MachineEventFragment;
import app.machines.map.fragment.MachineLocationFragment;
import app.machines.map.fragment.RentalListItemFragment;

public final class GetFleetHomeMachinesQuery implements Query {
	private static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query GetFleetHomeMachines($workspaceId: Int, $filterAttention: Boolean, $filterFollowed: Boolean, $coordinates: CoordinateInput!, $radiusKm: Int, $includeRental: Boolean!) {\n  machines(input: {workspaceId: $workspaceId, filterAttention: $filterAttention, filterFollowed: $filterFollowed, coordinates: $coordinates, radiusKm: $radiusKm}) {\n    __typename\n    ...MachineEventFragment\n    location(coordinates: $coordinates) {\n      __typename\n      ...MachineLocationFragment\n    }\n    ...RentalListItemFragment @include(if: $includeRental)\n  }\n}\nfragment MachineEventFragment on Machine {\n  __typename\n  id\n  name\n  category\n  model\n  brand\n  imageUrl\n  unit {\n    __typename\n    id\n    serialNumber\n  }\n  events(input: {onlyActive: true, limit: 1}) {\n    __typename\n    id\n    type\n    timeOn\n    criticality\n    description\n    details {\n      __typename\n      ... on DamageReportEvent {\n        title\n      }\n      ... on PrecheckEvent {\n        count\n        failedCount\n      }\n      ... on ServiceKmEvent {\n        serviceKm\n        currentKm\n      }\n      ... on ServiceHourEvent {\n        serviceRun\n        currentRun\n      }\n      ... on ServiceCalendarEvent {\n        date\n      }\n      ... on AlertEvent {\n        typeDescription\n      }\n      ... on MachineFaultEvent {\n        faultCode\n      }\n    }\n  }\n  attentionScore\n  criticality\n  acknowledgement {\n    __typename\n    state\n  }\n}\nfragment RentalListItemFragment on Machine {\n  __typename\n  rental {\n    __typename\n    mostRelevantRentalInfo {\n      __typename\n      status\n    }\n  }\n}\nfragment MachineLocationFragment on MachineLocation {\n  __typename\n  state\n  coordinates {\n    __typename\n    ...CoordinateFragment\n  }\n  lastSeen\n  address {\n    __typename\n    city\n    country\n  }\n  distanceKm\n}\nfragment CoordinateFragment on Coordinates {\n  __typename\n  latitude\n  longitude\n}");
	/**
	 * One shared name object, returned by name() for every instance.
	 */
	private static final OperationName OPERATION_NAME = new OperationName() {
		@Override
		public String name() {
			return "GetFleetHomeMachines";
		}
	};
	/**
	 * Optional variables are held as Input wrappers so that "not sent" differs from a sent value;
	 * coordinates and includeRental are required and stored bare.
	 */
	private final Input<Integer> workspaceId;
	private final Input<Boolean> filterAttention;
	private final Input<Boolean> filterFollowed;
	private final CoordinateInput coordinates;
	private final Input<Integer> radiusKm;
	private final boolean includeRental;
	/**
	 * Built once per query in the constructor and skipped by Java serialization. It reads this
	 * query's final fields through the getters on each call, so its output never changes for a
	 * given instance.
	 */
	private final transient Operation.Variables variables;

	public GetFleetHomeMachinesQuery(Input<Integer> workspaceId, Input<Boolean> filterAttention, Input<Boolean> filterFollowed, CoordinateInput coordinates, Input<Integer> radiusKm, boolean includeRental) {
		// Each Input wrapper must itself be non-null even when its value is unset: pass
		// Input.absent(), not null, or this check throws. includeRental is a primitive and needs
		// no check.
		Intrinsics.checkParameterIsNotNull(workspaceId, "workspaceId");
		Intrinsics.checkParameterIsNotNull(filterAttention, "filterAttention");
		Intrinsics.checkParameterIsNotNull(filterFollowed, "filterFollowed");
		Intrinsics.checkParameterIsNotNull(coordinates, "coordinates");
		Intrinsics.checkParameterIsNotNull(radiusKm, "radiusKm");
		this.workspaceId = workspaceId;
		this.filterAttention = filterAttention;
		this.filterFollowed = filterFollowed;
		this.coordinates = coordinates;
		this.radiusKm = radiusKm;
		this.includeRental = includeRental;
		// Both methods below emit the same keys in the same order: workspaceId, filterAttention,
		// filterFollowed, coordinates, radiusKm, includeRental.
		variables = new Operation.Variables() {
			@Override
			public InputFieldMarshaller marshaller() {
				return new InputFieldMarshaller() {
					@Override
					public void marshal(InputFieldWriter writer) throws IOException {
						Intrinsics.checkParameterIsNotNull(writer, "writer");
						// An optional variable is written only when its wrapper's defined flag is set.
						// Otherwise the key is left out entirely rather than sent as null.
						if (GetFleetHomeMachinesQuery.this.getWorkspaceId().defined) {
							writer.writeInt("workspaceId", GetFleetHomeMachinesQuery.this.getWorkspaceId().value);
						}

						if (GetFleetHomeMachinesQuery.this.getFilterAttention().defined) {
							writer.writeBoolean("filterAttention", GetFleetHomeMachinesQuery.this.getFilterAttention().value);
						}

						if (GetFleetHomeMachinesQuery.this.getFilterFollowed().defined) {
							writer.writeBoolean("filterFollowed", GetFleetHomeMachinesQuery.this.getFilterFollowed().value);
						}

						// Required, so it is written every time as a nested object through the
						// input type's own marshaller.
						writer.writeObject("coordinates", GetFleetHomeMachinesQuery.this.getCoordinates().marshaller());
						if (GetFleetHomeMachinesQuery.this.getRadiusKm().defined) {
							writer.writeInt("radiusKm", GetFleetHomeMachinesQuery.this.getRadiusKm().value);
						}

						// Always written; when false, the @include condition in the document
						// leaves the rental fragment out of the response.
						writer.writeBoolean("includeRental", GetFleetHomeMachinesQuery.this.getIncludeRental());
					}
				};
			}

			@Override
			public Map<String, Object> valueMap() {
				// LinkedHashMap keeps insertion order, so the keys come out in the order marshal
				// writes them.
				Map variables = new LinkedHashMap();
				// Uses the same defined-flag rule as marshal, so an absent optional variable has no key
				// here either.
				if (GetFleetHomeMachinesQuery.this.getWorkspaceId().defined) {
					variables.put("workspaceId", GetFleetHomeMachinesQuery.this.getWorkspaceId().value);
				}

				if (GetFleetHomeMachinesQuery.this.getFilterAttention().defined) {
					variables.put("filterAttention", GetFleetHomeMachinesQuery.this.getFilterAttention().value);
				}

				if (GetFleetHomeMachinesQuery.this.getFilterFollowed().defined) {
					variables.put("filterFollowed", GetFleetHomeMachinesQuery.this.getFilterFollowed().value);
				}

				// Unlike marshal, this stores the CoordinateInput object itself rather than its
				// marshalled fields.
				variables.put("coordinates", GetFleetHomeMachinesQuery.this.getCoordinates());
				if (GetFleetHomeMachinesQuery.this.getRadiusKm().defined) {
					variables.put("radiusKm", GetFleetHomeMachinesQuery.this.getRadiusKm().value);
				}

				variables.put("includeRental", GetFleetHomeMachinesQuery.this.getIncludeRental());
				return variables;
			}
		};
	}

	@Override
	public String operationId() {
		// Returns a fixed string, identical for every instance whatever its variables.
		return "d7ca029949ef79604e86eb2a0734776afec659cb9f341754d7c10bf9ebd80c7f";
	}

	@Override
	public String queryDocument() {
		return QUERY_DOCUMENT;
	}

	@Override
	public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
		Intrinsics.checkParameterIsNotNull(scalarTypeAdapters, "scalarTypeAdapters");
		// Same call as composeRequestBody(false, true, scalarTypeAdapters).
		return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
	}

	@Override
	public ByteString composeRequestBody() {
		// Uses ScalarTypeAdapters.DEFAULT; callers with custom scalar adapters must call the
		// overload that takes them.
		return composeRequestBody(ScalarTypeAdapters.DEFAULT);
	}

	@Override
	public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
		// Every parse overload ends here, handing the source and this operation to the library's
		// parser.
		return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
	}

	@Override
	public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
		// Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource.
		return parse(new Buffer().write(byteString), scalarTypeAdapters);
	}

	@Override
	public Response<Data> parse(BufferedSource source) throws IOException {
		return parse(source, ScalarTypeAdapters.DEFAULT);
	}

	@Override
	public Response<Data> parse(ByteString byteString) throws IOException {
		return parse(byteString, ScalarTypeAdapters.DEFAULT);
	}

	public GetFleetHomeMachinesQuery.Data asData(GetFleetHomeMachinesQuery.Data data) {
		return data;
	}

	@Override
	public Object wrapData(Operation.Data operationData) {
		// The cast throws ClassCastException if given the data of another operation.
		GetFleetHomeMachinesQuery.Data data = (GetFleetHomeMachinesQuery.Data) operationData;
		// The result is discarded; since asData returns its argument, the data passed in is
		// what comes back.
		asData(data);
		return data;
	}

	@Override
	public ResponseFieldMapper<GetFleetHomeMachinesQuery.Data> responseFieldMapper() {
		// Creates a new mapper per call; FleetHomeMachinesDataMapper has no fields, so instances are
		// interchangeable.
		return new FleetHomeMachinesDataMapper();
	}

	@Override
	public OperationName name() {
		return OPERATION_NAME;
	}

	@Override
	public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
		Intrinsics.checkParameterIsNotNull(scalarTypeAdapters, "scalarTypeAdapters");
		return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
	}

	@Override
	public String toString() {
		// Prints the raw fields, so each Input wrapper appears through its own toString.
		return new StringBuilder().append("GetFleetHomeMachinesQuery(workspaceId=").append(workspaceId).append(", filterAttention=").append(filterAttention).append(", filterFollowed=").append(filterFollowed).append(", coordinates=").append(coordinates).append(", radiusKm=").append(radiusKm).append(", includeRental=").append(includeRental).append(")").toString();
	}

	public final Input<Integer> getWorkspaceId() {
		return workspaceId;
	}

	@Override
	public int hashCode() {
		// Folds the six fields in declaration order with a multiplier of 31. A null field counts
		// as 0, and the last step adds 1 for includeRental true and 0 for false. Queries that are
		// equal under equals therefore hash alike.
		int result = (workspaceId != null ? workspaceId.hashCode() : 0) * 31;
		result = (result + (filterAttention != null ? filterAttention.hashCode() : 0)) * 31;
		result = (result + (filterFollowed != null ? filterFollowed.hashCode() : 0)) * 31;
		result = (result + (coordinates != null ? coordinates.hashCode() : 0)) * 31;
		result = (result + (radiusKm != null ? radiusKm.hashCode() : 0)) * 31;
		return result + (includeRental ? 1 : 0);
	}

	public final Input<Boolean> getFilterAttention() {
		return filterAttention;
	}

	@Override
	public boolean equals(Object other) {
		// Equal only when other is this class and all six fields match in turn. The Input wrappers
		// and CoordinateInput are compared with their own equals through a helper that accepts
		// nulls.
		return (this == other ? true : (other instanceof GetFleetHomeMachinesQuery ? (Intrinsics.areEqual(workspaceId, ((GetFleetHomeMachinesQuery) other).workspaceId) ? (Intrinsics.areEqual(filterAttention, ((GetFleetHomeMachinesQuery) other).filterAttention) ? (Intrinsics.areEqual(filterFollowed, ((GetFleetHomeMachinesQuery) other).filterFollowed) ? (Intrinsics.areEqual(coordinates, ((GetFleetHomeMachinesQuery) other).coordinates) ? (Intrinsics.areEqual(radiusKm, ((GetFleetHomeMachinesQuery) other).radiusKm) ? (includeRental == ((GetFleetHomeMachinesQuery) other).includeRental ? true : false) : false) : false) : false) : false) : false) : false));
	}

	public final Input<Boolean> getFilterFollowed() {
		return filterFollowed;
	}

	public final CoordinateInput getCoordinates() {
		return coordinates;
	}

	public final boolean getIncludeRental() {
		return includeRental;
	}

	@Override
	public Operation.Variables variables() {
		return variables;
	}

	public final Input<Integer> getRadiusKm() {
		return radiusKm;
	}

	// Default-argument constructor: each set bit of the mask replaces the matching input with an absent one.
	public GetFleetHomeMachinesQuery(Input workspaceId, Input filterAttention, Input filterFollowed, CoordinateInput coordinates, Input radiusKm, boolean includeRental, int mask, DefaultConstructorMarker marker) {
		// Bits 0x01, 0x02, 0x04 and 0x10 map to workspaceId, filterAttention, filterFollowed and
		// radiusKm. No bit is tested for coordinates or includeRental, so they are always taken as
		// passed. Example: mask 0x12 replaces filterAttention and radiusKm with absent inputs and
		// keeps the given workspaceId and filterFollowed. The marker argument is never read.
		this((mask & 0x01) != 0 ? Input.absent() : workspaceId,
				(mask & 0x02) != 0 ? Input.absent() : filterAttention,
				(mask & 0x04) != 0 ? Input.absent() : filterFollowed,
				coordinates,
				(mask & 0x10) != 0 ? Input.absent() : radiusKm,
				includeRental);
	}

	/**
	 * Root of the response, holding one optional list of machines.
	 */
	public static final class Data implements Operation.Data {
		public static final Companion Companion = new Companion(null);
		/**
		 * The single field definition for the machines list. Its input object maps each argument
		 * to the variable of the same name, and the true flag marks the list as optional. Both map
		 * and the marshaller use it as FIELDS[0].
		 */
		private static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.Companion.forList("machines", "machines", MapsKt.mapOf(TuplesKt.to("input", MapsKt.mapOf(TuplesKt.to("workspaceId", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "workspaceId"))), TuplesKt.to("filterAttention", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "filterAttention"))), TuplesKt.to("filterFollowed", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "filterFollowed"))), TuplesKt.to("coordinates", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "coordinates"))), TuplesKt.to("radiusKm", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "radiusKm")))))), true, null)};
		private final List<Machine> machines;

		/**
		 * machines is null when the response had no list; it is not replaced by an empty one.
		 */
		public Data(List<Machine> machines) {
			this.machines = machines;
		}

		public final List<Machine> getMachines() {
			return machines;
		}

		@Override
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					Intrinsics.checkParameterIsNotNull(writer, "writer");
					// MachineListWriter writes each element as a nested object using that
					// machine's own marshaller.
					writer.writeList(FIELDS[0], Data.this.getMachines(), MachineListWriter.INSTANCE);
				}
			};
		}

		@Override
		public int hashCode() {
			return (machines != null ? machines.hashCode() : 0);
		}

		@Override
		public boolean equals(Object other) {
			return (this == other ? true : (other instanceof Data ? (Intrinsics.areEqual(machines, ((Data) other).machines) ? true : false) : false));
		}

		@Override
		public String toString() {
			return new StringBuilder().append("Data(machines=").append(machines).append(")").toString();
		}

		public static final class Companion {
			private Companion() {
			}

			public Companion(DefaultConstructorMarker marker) {
				this();
			}

			/**
			 * Reads the list through FleetHomeMachineListItemReader, then copies it into a new
			 * ArrayList, checking every element.
			 */
			public final Data map(ResponseReader reader) {
				Intrinsics.checkParameterIsNotNull(reader, "reader");
				Iterable items = reader.readList(FIELDS[0], FleetHomeMachineListItemReader.INSTANCE);
				ArrayList<Machine> machines = null;
				if (items != null) {
					// The initial capacity is the list's size when items is a Collection,
					// otherwise 10.
					machines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
					for (Machine machine : (Iterable<Machine>) items) {
						// A null element aborts the whole read with a NullPointerException instead
						// of being skipped, so a returned list never holds nulls.
						if (machine == null) {
							Intrinsics.throwNpe();
							throw null;
						}

						machines.add(machine);
					}
				}

				// If the list field itself was null, Data holds null.
				return new Data(machines);
			}
		}
	}

	/**
	 * One machine entry: its type name, an optional location read with the coordinates argument,
	 * and the fragment fields spread into the same object.
	 */
	public static final class Machine {
		public static final Companion Companion = new Companion(null);
		/**
		 * map and the marshaller read index 0 for the type name and index 1 for location.
		 */
		private static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.Companion.forString("__typename", "__typename", null, false, null), ResponseField.Companion.forObject("location", "location", MapsKt.mapOf(TuplesKt.to("coordinates", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "coordinates")))), true, null), ResponseField.Companion.forString("__typename", "__typename", null, false, null)};
		private final String typename;
		private final Location location;
		private final Fragments fragments;

		public Machine(String typename, Location location, Fragments fragments) {
			// Only location may be null; a null type name or fragments object throws here.
			Intrinsics.checkParameterIsNotNull(typename, "__typename");
			Intrinsics.checkParameterIsNotNull(fragments, "fragments");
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

		public final ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					Intrinsics.checkParameterIsNotNull(writer, "writer");
					// Writes the type name, then location, then the fragment fields into the same
					// object, in the order map reads them.
					writer.writeString(FIELDS[0], Machine.this.getTypename());
					Location location = Machine.this.getLocation();
					// An absent location is written as a null object.
					writer.writeObject(FIELDS[1], location != null ? location.marshaller() : null);
					Machine.this.getFragments().marshaller().marshal(writer);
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
			return (this == other ? true : (other instanceof Machine ? (Intrinsics.areEqual(typename, ((Machine) other).typename) ? (Intrinsics.areEqual(location, ((Machine) other).location) ? (Intrinsics.areEqual(fragments, ((Machine) other).fragments) ? true : false) : false) : false) : false));
		}

		@Override
		public String toString() {
			// Uses the getters, so the output matches the fields exactly.
			return new StringBuilder().append("Machine(__typename=").append(getTypename()).append(", location=").append(getLocation()).append(", fragments=").append(getFragments()).append(")").toString();
		}

		public static final class Companion {
			private Companion() {
			}

			public Companion(DefaultConstructorMarker marker) {
				this();
			}

			public final Machine map(ResponseReader reader) {
				Intrinsics.checkParameterIsNotNull(reader, "reader");
				// The type name is required, so a missing one throws NullPointerException.
				String typename = reader.readString(FIELDS[0]);
				if (typename == null) {
					Intrinsics.throwNpe();
					throw null;
				}

				// Location is declared optional in FIELDS, so this may be null, and Machine
				// accepts that.
				Location location = reader.readObject(FIELDS[1], FleetHomeLocationReader.INSTANCE);
				// The fragments are read from the same reader as the machine's own fields, not
				// from a nested object.
				Fragments fragments = Fragments.Companion.map(reader);
				return new Machine(typename, location, fragments);
			}
		}

		public static final class Fragments {
			public static final Companion Companion = new Companion(null);
			// The second fragment is only read when the includeRental variable is true.
			private static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.Companion.forFragment("__typename", "__typename", null), ResponseField.Companion.forFragment("__typename", "__typename", CollectionsKt.listOf(ResponseField.Condition.Companion.booleanCondition("includeRental", false)))};
			private final MachineEventFragment machineEventFragment;
			private final RentalListItemFragment rentalListItemFragment;

			/**
			 * machineEventFragment is required; rentalListItemFragment is null whenever the rental
			 * fragment was not included.
			 */
			public Fragments(MachineEventFragment machineEventFragment, RentalListItemFragment rentalListItemFragment) {
				Intrinsics.checkParameterIsNotNull(machineEventFragment, "machineEventFragment");
				this.machineEventFragment = machineEventFragment;
				this.rentalListItemFragment = rentalListItemFragment;
			}

			public final MachineEventFragment getMachineEventFragment() {
				return machineEventFragment;
			}

			public final RentalListItemFragment getRentalListItemFragment() {
				return rentalListItemFragment;
			}

			public final ResponseFieldMarshaller marshaller() {
				return new ResponseFieldMarshaller() {
					@Override
					public void marshal(ResponseWriter writer) {
						Intrinsics.checkParameterIsNotNull(writer, "writer");
						// The event fragment is always present, so its marshaller is written
						// without a null check.
						writer.writeFragment(Fragments.this.getMachineEventFragment().marshaller());
						RentalListItemFragment rentalFragment = Fragments.this.getRentalListItemFragment();
						// When no rental fragment was read, null is passed to writeFragment.
						writer.writeFragment(rentalFragment != null ? rentalFragment.marshaller() : null);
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
				return (this == other ? true : (other instanceof Fragments ? (Intrinsics.areEqual(machineEventFragment, ((Fragments) other).machineEventFragment) ? (Intrinsics.areEqual(rentalListItemFragment, ((Fragments) other).rentalListItemFragment) ? true : false) : false) : false));
			}

			@Override
			public String toString() {
				return new StringBuilder().append("Fragments(machineEventFragment=").append(getMachineEventFragment()).append(", rentalListItemFragment=").append(getRentalListItemFragment()).append(")").toString();
			}

			public static final class Companion {
				private Companion() {
				}

				public Companion(DefaultConstructorMarker marker) {
					this();
				}

				public final Fragments map(ResponseReader reader) {
					Intrinsics.checkParameterIsNotNull(reader, "reader");
					// The event fragment has no condition, so a null result throws
					// NullPointerException.
					Object value = reader.readFragment(FIELDS[0], MachineEventFragmentReader.INSTANCE);
					if (value == null) {
						Intrinsics.throwNpe();
						throw null;
					}

					MachineEventFragment machineEventFragment = (MachineEventFragment) value;
					// Read under the includeRental condition; a null result is kept and passed on
					// to Fragments.
					RentalListItemFragment rentalListItemFragment = reader.readFragment(FIELDS[1], RentalListItemFragmentReader.INSTANCE);
					return new Fragments(machineEventFragment, rentalListItemFragment);
				}
			}
		}
	}

	/**
	 * Location wrapper: a type name plus the fields of MachineLocationFragment, read from the same
	 * object.
	 */
	public static final class Location {
		public static final Companion Companion = new Companion(null);
		private static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.Companion.forString("__typename", "__typename", null, false, null), ResponseField.Companion.forString("__typename", "__typename", null, false, null)};
		private final String typename;
		private final Fragments fragments;

		public Location(String typename, Fragments fragments) {
			Intrinsics.checkParameterIsNotNull(typename, "__typename");
			Intrinsics.checkParameterIsNotNull(fragments, "fragments");
			this.typename = typename;
			this.fragments = fragments;
		}

		public final String getTypename() {
			return typename;
		}

		public final ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					Intrinsics.checkParameterIsNotNull(writer, "writer");
					// Writes the type name first, then spreads the fragment fields into the same
					// object.
					writer.writeString(FIELDS[0], Location.this.getTypename());
					Location.this.getFragments().marshaller().marshal(writer);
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
			return (this == other ? true : (other instanceof Location ? (Intrinsics.areEqual(typename, ((Location) other).typename) ? (Intrinsics.areEqual(fragments, ((Location) other).fragments) ? true : false) : false) : false));
		}

		@Override
		public String toString() {
			return new StringBuilder().append("Location(__typename=").append(getTypename()).append(", fragments=").append(getFragments()).append(")").toString();
		}

		public static final class Companion {
			private Companion() {
			}

			public Companion(DefaultConstructorMarker marker) {
				this();
			}

			public final Location map(ResponseReader reader) {
				Intrinsics.checkParameterIsNotNull(reader, "reader");
				// The type name is required, so a null value throws.
				String typename = reader.readString(FIELDS[0]);
				if (typename == null) {
					Intrinsics.throwNpe();
					throw null;
				}

				// The fragment is read from the same reader right after the type name.
				return new Location(typename, Fragments.Companion.map(reader));
			}
		}

		public static final class Fragments {
			public static final Companion Companion = new Companion(null);
			/**
			 * A single fragment field with no condition.
			 */
			private static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.Companion.forFragment("__typename", "__typename", null)};
			private final MachineLocationFragment machineLocationFragment;

			public Fragments(MachineLocationFragment machineLocationFragment) {
				Intrinsics.checkParameterIsNotNull(machineLocationFragment, "machineLocationFragment");
				this.machineLocationFragment = machineLocationFragment;
			}

			public final MachineLocationFragment getMachineLocationFragment() {
				return machineLocationFragment;
			}

			public final ResponseFieldMarshaller marshaller() {
				return new ResponseFieldMarshaller() {
					@Override
					public void marshal(ResponseWriter writer) {
						Intrinsics.checkParameterIsNotNull(writer, "writer");
						writer.writeFragment(Fragments.this.getMachineLocationFragment().marshaller());
					}
				};
			}

			@Override
			public int hashCode() {
				return (machineLocationFragment != null ? machineLocationFragment.hashCode() : 0);
			}

			@Override
			public boolean equals(Object other) {
				return (this == other ? true : (other instanceof Fragments ? (Intrinsics.areEqual(machineLocationFragment, ((Fragments) other).machineLocationFragment) ? true : false) : false));
			}

			@Override
			public String toString() {
				return new StringBuilder().append("Fragments(machineLocationFragment=").append(getMachineLocationFragment()).append(")").toString();
			}

			public static final class Companion {
				private Companion() {
				}

				public Companion(DefaultConstructorMarker marker) {
					this();
				}

				public final Fragments map(ResponseReader reader) {
					Intrinsics.checkParameterIsNotNull(reader, "reader");
					Object value = reader.readFragment(FIELDS[0], MachineLocationFragmentReader.INSTANCE);
					// A null fragment falls through to a NullPointerException, since Fragments
					// needs a non-null MachineLocationFragment.
					if (value != null) {
						return new Fragments((MachineLocationFragment) value);
					}

					Intrinsics.throwNpe();
					throw null;
				}
			}
		}
	}
}
