// Stands in for Realm Java's Case for this project's code on the JVM; it is not Realm.
package io.realm;

/** Whether a string condition tells letter case apart. */
public enum Case {
    SENSITIVE, INSENSITIVE
}
