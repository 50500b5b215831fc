/*
 * Read access to settings: numbers, options, a name, plus per-code validity and measurement; each
 * may throw IOException.
 */
package app.planner.data;

import app.planner.options.OptionSet;

import java.io.IOException;
import java.util.List;

public interface SettingsSource {
    List<Number> getNumbers() throws IOException;
    OptionSet getOptions() throws IOException;
    boolean isValid(String code) throws IOException;
    String getName() throws IOException;
    float measure(String code) throws IOException;
}
