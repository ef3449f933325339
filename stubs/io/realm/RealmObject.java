// Stands in for Realm Java's RealmObject for this project's code on the JVM; it is not Realm.
package io.realm;

/** Base of the app's models: plain classes whose fields the store reads by name. */
public abstract class RealmObject implements RealmModel {
}
