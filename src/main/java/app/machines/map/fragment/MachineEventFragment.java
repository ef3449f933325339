/*
 * Reads a machine selection from a response reader into an immutable tree: the fragment plus
 * nested Unit, Event, Details and Acknowledgement objects, each a FragmentValue with its own
 * FIELDS table. Reading runs top-down, with constructors passed in as object readers. marshaller()
 * writes the same tree back in the same field order, each nested object through its own
 * marshaller. Equality and hashing compare every listed value, including the nested objects and
 * the event list.
 */
package app.machines.map.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.calbenex.trackunitgo.apollo.type.CustomType;
import com.calbenex.trackunitgo.apollo.type.MachineEventType;

import java.util.Date;
import java.util.List;

/**
 * Fragment MachineEventFragment on Machine: a machine's identity, its unit, its latest active event,
 * its attention score, criticality and acknowledgement.
 */
public final class MachineEventFragment extends FragmentValue implements GraphqlFragment {
  /**
   * The constructor reference is the parser: handing it the reader of a machine object builds the
   * whole fragment, nested objects included.
   */
  public static final FragmentParser<MachineEventFragment> PARSER = MachineEventFragment::new;

  /**
   * Order matters: the constructor, the marshaller and values() all use these entries by position,
   * so a new field must take the same index in all three. Only __typename and id are declared
   * non-null.
   */
  private static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, null),
    ResponseField.forInt("id", "id", null, false, null),
    ResponseField.forString("name", "name", null, true, null),
    ResponseField.forString("category", "category", null, true, null),
    ResponseField.forString("model", "model", null, true, null),
    ResponseField.forString("brand", "brand", null, true, null),
    ResponseField.forString("imageUrl", "imageUrl", null, true, null),
    ResponseField.forObject("unit", "unit", null, true, null),
    ResponseField.forList("events", "events", null, true, null),
    ResponseField.forDouble("attentionScore", "attentionScore", null, true, null),
    ResponseField.forString("criticality", "criticality", null, true, null),
    ResponseField.forObject("acknowledgement", "acknowledgement", null, true, null)
  };

  private final String __typename;
  /**
   * A boxed Integer even though id is non-null in FIELDS, since readInt returns an Integer.
   */
  private final Integer id;
  private final String name;
  private final String category;
  private final String model;
  private final String brand;
  private final String imageUrl;
  private final Unit unit;
  private final List<Event> events;
  private final Double attentionScore;
  private final String criticality;
  private final Acknowledgement acknowledgement;

  /**
   * Private, so PARSER is the way in; reads run in FIELDS order, one read per entry.
   */
  private MachineEventFragment(ResponseReader reader) {
    __typename = reader.readString(FIELDS[0]);
    id = reader.readInt(FIELDS[1]);
    name = reader.readString(FIELDS[2]);
    category = reader.readString(FIELDS[3]);
    model = reader.readString(FIELDS[4]);
    brand = reader.readString(FIELDS[5]);
    imageUrl = reader.readString(FIELDS[6]);
    // Unit::new serves as the object reader; a null unit in the response leaves unit null.
    unit = reader.readObject(FIELDS[7], Unit::new);
    // Each list element is read as an object through Event::new; the list is null when the
    // response has no events value.
    events = reader.readList(FIELDS[8], (ResponseReader.ListItemReader item) -> item.readObject(Event::new));
    attentionScore = reader.readDouble(FIELDS[9]);
    criticality = reader.readString(FIELDS[10]);
    acknowledgement = reader.readObject(FIELDS[11], Acknowledgement::new);
  }

  public Integer getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getCategory() {
    return category;
  }

  public String getModel() {
    return model;
  }

  public String getBrand() {
    return brand;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public Unit getUnit() {
    return unit;
  }

  /** The machine's latest active event, as a list of at most one. */
  public List<Event> getEvents() {
    return events;
  }

  public String getCriticality() {
    return criticality;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // The marshaller captures final fields, so it can be called more than once and writes the same
    // values each time.
    return writer -> {
      writer.writeString(FIELDS[0], __typename);
      writer.writeInt(FIELDS[1], id);
      writer.writeString(FIELDS[2], name);
      writer.writeString(FIELDS[3], category);
      writer.writeString(FIELDS[4], model);
      writer.writeString(FIELDS[5], brand);
      writer.writeString(FIELDS[6], imageUrl);
      // marshallerOf yields null for a missing unit, so an absent unit is written as absent rather
      // than failing on a null call.
      writer.writeObject(FIELDS[7], marshallerOf(unit));
      // Each event is written through its own marshaller, which in turn writes its details.
      writer.writeList(FIELDS[8], events, (List<? extends Event> items, ResponseWriter.ListItemWriter itemWriter) ->
          items.forEach(event -> itemWriter.writeObject(event.marshaller())));
      writer.writeDouble(FIELDS[9], attentionScore);
      writer.writeString(FIELDS[10], criticality);
      writer.writeObject(FIELDS[11], marshallerOf(acknowledgement));
    };
  }

  @Override
  Object[] values() {
    // Keeps FIELDS order; comparing unit, events and acknowledgement relies on their own
    // value-based equals.
    return new Object[] {__typename, id, name, category, model, brand, imageUrl, unit, events, attentionScore,
        criticality, acknowledgement};
  }

  /** The telematics unit fitted to the machine. */
  public static final class Unit extends FragmentValue {
    /**
     * Both id and serialNumber are declared non-null, alongside __typename.
     */
    private static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("serialNumber", "serialNumber", null, false, null)
    };

    private final String __typename;
    private final Integer id;
    private final String serialNumber;

    Unit(ResponseReader reader) {
      __typename = reader.readString(FIELDS[0]);
      id = reader.readInt(FIELDS[1]);
      serialNumber = reader.readString(FIELDS[2]);
    }

    public Integer getId() {
      return id;
    }

    public String getSerialNumber() {
      return serialNumber;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString(FIELDS[0], __typename);
        writer.writeInt(FIELDS[1], id);
        writer.writeString(FIELDS[2], serialNumber);
      };
    }

    @Override
    Object[] values() {
      // Example: two units with __typename Unit, id 7 and serial A1 are equal and hash the same,
      // while a different serial breaks equality.
      return new Object[] {__typename, id, serialNumber};
    }
  }

  /** An active event of the machine. */
  public static final class Event extends FragmentValue {
    /**
     * Unlike the machine's numeric id, an event's id is a nullable string.
     */
    private static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("id", "id", null, true, null),
      ResponseField.forEnum("type", "type", null, true, null),
      ResponseField.forCustomType("timeOn", "timeOn", null, true, CustomType.DATETIME, null),
      ResponseField.forString("criticality", "criticality", null, true, null),
      ResponseField.forString("description", "description", null, true, null),
      ResponseField.forObject("details", "details", null, true, null)
    };

    private final String __typename;
    private final String id;
    private final MachineEventType type;
    private final Date timeOn;
    private final String criticality;
    private final String description;
    private final Details details;

    /**
     * Also the object reader for the events list, called once for each element.
     */
    Event(ResponseReader reader) {
      __typename = reader.readString(FIELDS[0]);
      id = reader.readString(FIELDS[1]);
      // The enum is read as its raw string first, so a missing type stays null; only a present
      // value goes through MachineEventType.safeValueOf.
      String rawType = reader.readString(FIELDS[2]);
      type = rawType != null ? MachineEventType.safeValueOf(rawType) : null;
      // The cast is needed because FIELDS is typed as ResponseField; entry 3 comes from
      // forCustomType, so it is a CustomTypeField read through the DATETIME scalar.
      timeOn = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
      criticality = reader.readString(FIELDS[4]);
      description = reader.readString(FIELDS[5]);
      details = reader.readObject(FIELDS[6], Details::new);
    }

    public String getId() {
      return id;
    }

    public MachineEventType getType() {
      return type;
    }

    public Date getTimeOn() {
      return timeOn;
    }

    public String getCriticality() {
      return criticality;
    }

    public String getDescription() {
      return description;
    }

    public Details getDetails() {
      return details;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString(FIELDS[0], __typename);
        writer.writeString(FIELDS[1], id);
        // Turns the enum back into its raw string; a null type writes null.
        writer.writeString(FIELDS[2], type != null ? type.getRawValue() : null);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], timeOn);
        writer.writeString(FIELDS[4], criticality);
        writer.writeString(FIELDS[5], description);
        writer.writeObject(FIELDS[6], marshallerOf(details));
      };
    }

    @Override
    Object[] values() {
      // details is compared by value through its own values().
      return new Object[] {__typename, id, type, timeOn, criticality, description, details};
    }
  }

  /**
   * The details of an event. Each event type selects its own fields (a damage report its title, a
   * pre-check its counts, and so on); the fields of the other types stay null.
   */
  public static final class Details extends FragmentValue {
    /**
     * The rule of the outer FIELDS holds here too: the constructor, the marshaller and values()
     * must stay aligned with these eleven positions.
     */
    private static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("title", "title", null, true, null),
      ResponseField.forInt("count", "count", null, true, null),
      ResponseField.forInt("failedCount", "failedCount", null, true, null),
      ResponseField.forDouble("serviceKm", "serviceKm", null, true, null),
      ResponseField.forDouble("currentKm", "currentKm", null, true, null),
      ResponseField.forDouble("serviceRun", "serviceRun", null, true, null),
      ResponseField.forDouble("currentRun", "currentRun", null, true, null),
      ResponseField.forCustomType("date", "date", null, true, CustomType.DATETIME, null),
      ResponseField.forString("typeDescription", "typeDescription", null, true, null),
      ResponseField.forString("faultCode", "faultCode", null, true, null)
    };

    private final String __typename;
    private final String title;
    private final Integer count;
    private final Integer failedCount;
    private final Double serviceKm;
    private final Double currentKm;
    private final Double serviceRun;
    private final Double currentRun;
    private final Date date;
    private final String typeDescription;
    private final String faultCode;

    /**
     * Passed as Details::new from Event's constructor, so details are read only as part of an
     * event.
     */
    Details(ResponseReader reader) {
      __typename = reader.readString(FIELDS[0]);
      title = reader.readString(FIELDS[1]);
      count = reader.readInt(FIELDS[2]);
      failedCount = reader.readInt(FIELDS[3]);
      serviceKm = reader.readDouble(FIELDS[4]);
      currentKm = reader.readDouble(FIELDS[5]);
      serviceRun = reader.readDouble(FIELDS[6]);
      currentRun = reader.readDouble(FIELDS[7]);
      // The same custom-type cast as the event's timeOn; an absent date reads as null.
      date = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[8]);
      typeDescription = reader.readString(FIELDS[9]);
      faultCode = reader.readString(FIELDS[10]);
    }

    public String getTitle() {
      return title;
    }

    public String getTypeDescription() {
      return typeDescription;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString(FIELDS[0], __typename);
        writer.writeString(FIELDS[1], title);
        // writeInt and writeDouble take boxed values, so null counts and readings are written as
        // null.
        writer.writeInt(FIELDS[2], count);
        writer.writeInt(FIELDS[3], failedCount);
        writer.writeDouble(FIELDS[4], serviceKm);
        writer.writeDouble(FIELDS[5], currentKm);
        writer.writeDouble(FIELDS[6], serviceRun);
        writer.writeDouble(FIELDS[7], currentRun);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[8], date);
        writer.writeString(FIELDS[9], typeDescription);
        writer.writeString(FIELDS[10], faultCode);
      };
    }

    @Override
    Object[] values() {
      // Keeps FIELDS order; every field counts toward equality, including those without a getter,
      // such as count or faultCode.
      return new Object[] {__typename, title, count, failedCount, serviceKm, currentKm, serviceRun, currentRun,
          date, typeDescription, faultCode};
    }
  }

  /** Whether and how the machine's events were acknowledged. */
  public static final class Acknowledgement extends FragmentValue {
    /**
     * Both entries are strings; state is kept as raw text, not converted to an enum, so whatever
     * value the response holds is stored unchanged.
     */
    private static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("state", "state", null, true, null)
    };

    private final String __typename;
    private final String state;

    Acknowledgement(ResponseReader reader) {
      __typename = reader.readString(FIELDS[0]);
      state = reader.readString(FIELDS[1]);
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString(FIELDS[0], __typename);
        writer.writeString(FIELDS[1], state);
      };
    }

    @Override
    Object[] values() {
      // Two acknowledgements are equal only when both __typename and state match, with null
      // matching null.
      return new Object[] {__typename, state};
    }
  }
}
