package app.machines.map.fragment;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads a fragment from the reader of the object the fragment is spread on.
 */
public interface FragmentParser<T> {
  T parse(ResponseReader reader);
}
