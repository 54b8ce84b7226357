/*
 * One-method callback with an untyped result that implementers cast, as PermissionsCallback does
 * to Boolean.
 */
package cn.mibetia.supersdk.open;

/** A single result handed back to the caller. */
public interface SimpleCallback {
    void callback(Object result);
}
