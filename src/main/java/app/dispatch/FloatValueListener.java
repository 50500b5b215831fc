/*
 * Single-method callback interface that receives one float value and can be used as a lambda
 * target.
 */
package app.dispatch;

public interface FloatValueListener {
    void onValueChanged(float value);
}
