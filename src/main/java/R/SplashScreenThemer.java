/*
 * A theme helper that targets a MainActivity and overrides applyTheme so that it skips the base
 * class lookups. It applies only the theme attribute through applyThemeAttr, then installs its
 * SplashHierarchyListener on the activity's decor view.
 */
package R;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.pellato.weeklymealplanner.MainActivity;

public final class SplashScreenThemer extends ObjectHolder {

    public final SplashHierarchyListener hierarchyListener;

    public SplashScreenThemer(MainActivity activity) {
        super(activity);
        // Built once for each themer with a back-reference to it, so applyTheme installs the same
        // listener instance every time it runs.
        hierarchyListener = new SplashHierarchyListener(this, activity);
    }

    @Override
    public final void applyTheme() {
        MainActivity activity = (MainActivity) target;
        Resources.Theme theme = activity.getTheme();
        TypedValue refValue = new TypedValue();
        applyThemeAttr(theme, refValue);
        ((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(hierarchyListener);
    }
}
