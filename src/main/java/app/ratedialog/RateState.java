/*
 * Mutable holder pairing a numeric count with a text label.
 */
package app.ratedialog;

public final class RateState {
    public int count;
    public String label;
}
