/*
 * Holds one public, mutable static reference of its own type, which is null until assigned.
 */
package app.state;

public final class SingletonHolder {
    public static SingletonHolder instance;
}
