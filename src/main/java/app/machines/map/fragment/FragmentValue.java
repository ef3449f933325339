package app.machines.map.fragment;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import java.util.Arrays;

/**
 * Base of the fragment classes and their nested objects. Equality, hash code and text form come
 * from the field values a class lists in values(), in the order of its FIELDS.
 */
abstract class FragmentValue {
  abstract Object[] values();

  public abstract ResponseFieldMarshaller marshaller();

  /** The marshaller of an optional nested object, null when the object is absent. */
  static ResponseFieldMarshaller marshallerOf(FragmentValue value) {
    return value != null ? value.marshaller() : null;
  }

  @Override
  public boolean equals(Object o) {
    return o != null && o.getClass() == getClass() && Arrays.equals(values(), ((FragmentValue) o).values());
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(values());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.toString(values());
  }
}
