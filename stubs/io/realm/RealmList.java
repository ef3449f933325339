// Stands in for Realm Java's RealmList for this project's code on the JVM; it is not Realm.
package io.realm;

import java.util.ArrayList;

/** A model's list field; copied element by element with its model. */
public class RealmList<E> extends ArrayList<E> {
}
