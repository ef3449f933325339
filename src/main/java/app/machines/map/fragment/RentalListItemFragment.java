/*
 * Carries a machine's rental status three objects deep: the fragment holds an optional Rental,
 * which holds an optional RentalInfo, which holds the status string. Each level reads its own
 * FIELDS through the ResponseReader and writes them back through marshaller(), embedding the level
 * below with readObject and marshallerOf. Any level may be null, so reaching the status through
 * getRental().getMostRelevantRentalInfo().getStatus() needs a null check at each step.
 */
package app.machines.map.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Fragment RentalListItemFragment on Machine: the status of the machine's most relevant rental.
 */
public final class RentalListItemFragment extends FragmentValue implements GraphqlFragment {
  /**
   * Exposes the private constructor as a FragmentParser, the only way to build an instance.
   */
  public static final FragmentParser<RentalListItemFragment> PARSER = RentalListItemFragment::new;

  private static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, null),
    ResponseField.forObject("rental", "rental", null, true, null)
  };

  private final String __typename;
  private final Rental rental;

  private RentalListItemFragment(ResponseReader reader) {
    __typename = reader.readString(FIELDS[0]);
    // Rental::new is the nested reader; a missing rental leaves this field null.
    rental = reader.readObject(FIELDS[1], Rental::new);
  }

  public Rental getRental() {
    return rental;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return writer -> {
      writer.writeString(FIELDS[0], __typename);
      writer.writeObject(FIELDS[1], marshallerOf(rental));
    };
  }

  @Override
  Object[] values() {
    return new Object[] {__typename, rental};
  }

  /** The machine's rentals, of which the most relevant one is selected. */
  public static final class Rental extends FragmentValue {
    private static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("mostRelevantRentalInfo", "mostRelevantRentalInfo", null, true, null)
    };

    private final String __typename;
    private final RentalInfo mostRelevantRentalInfo;

    Rental(ResponseReader reader) {
      __typename = reader.readString(FIELDS[0]);
      // RentalInfo::new reads the nested object; this is null when the response has no most
      // relevant rental.
      mostRelevantRentalInfo = reader.readObject(FIELDS[1], RentalInfo::new);
    }

    public RentalInfo getMostRelevantRentalInfo() {
      return mostRelevantRentalInfo;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString(FIELDS[0], __typename);
        writer.writeObject(FIELDS[1], marshallerOf(mostRelevantRentalInfo));
      };
    }

    @Override
    Object[] values() {
      return new Object[] {__typename, mostRelevantRentalInfo};
    }
  }

  /** One rental and its status. */
  public static final class RentalInfo extends FragmentValue {
    private static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("status", "status", null, true, null)
    };

    private final String __typename;
    /**
     * The status stays a raw string, not an enum, so any value the server sends is kept as it is.
     */
    private final String status;

    RentalInfo(ResponseReader reader) {
      __typename = reader.readString(FIELDS[0]);
      status = reader.readString(FIELDS[1]);
    }

    public String getStatus() {
      return status;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString(FIELDS[0], __typename);
        writer.writeString(FIELDS[1], status);
      };
    }

    @Override
    Object[] values() {
      return new Object[] {__typename, status};
    }
  }
}
