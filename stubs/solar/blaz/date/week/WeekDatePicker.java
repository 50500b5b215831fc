// Stand-in for solar.blaz.date.week.WeekDatePicker (a week date-picker view library, not served).
// Only a stale generated binding (ActivityMainBinding) names it; it is a plain empty view.
package solar.blaz.date.week;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WeekDatePicker extends View {
    public WeekDatePicker(Context context) {
        super(context);
    }

    public WeekDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
