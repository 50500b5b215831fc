/*
 * Array adapter whose getItem returns a fallback instead of throwing for a bad position.
 */
package app.compat2;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class SafeArrayAdapter<T> extends ArrayAdapter<T> {

	@Override
	public final T getItem(int p) {
		try {
			return super.getItem(p);
		} catch (Exception e) {
			try {
				return super.getItem(0);
			} catch (Exception ignored) {}
			return null;
		}
	}

	public SafeArrayAdapter(Context context, int resource, List<T> objects) {
		super(context, resource, objects);
	}

	public SafeArrayAdapter(Context context, int resource, T[] objects) {
		super(context, resource, objects);
	}
}
