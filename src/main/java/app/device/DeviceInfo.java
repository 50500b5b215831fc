package app.device;

import android.content.Context;
import android.provider.Settings;

/**
 * Device details beyond android.os.Build. The caller sets appContext before asking.
 */
public final class DeviceInfo {
    public static Context appContext;

    private DeviceInfo() {
    }

    /** The name the user sees for this device (for example "Galaxy S23"), or "" when it has none. */
    public static String getExtraInfo() {
        String name = Settings.Global.getString(appContext.getContentResolver(), Settings.Global.DEVICE_NAME);
        return name != null ? name : "";
    }
}
