// Stands in for Realm Java's RealmModel for this project's code on the JVM; it is not Realm.
package io.realm;

/** Marks a class whose objects the store keeps. */
public interface RealmModel {
}
