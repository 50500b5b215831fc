/*
 * Spinner adapter whose first entry serves as a hint: the drop-down list shows position 0 with
 * empty text. The closed spinner still shows that entry normally, since only getDropDownView is
 * overridden.
 */
package app.ingredients;

import app.compat2.SafeArrayAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class SelectHintAdapter extends SafeArrayAdapter<String>
{
    public SelectHintAdapter(@NonNull Context context, int resource, @NonNull List<String> objects)
    {
        super(context, resource, objects);
    }

    @NonNull
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
    {
        try
        {
            TextView rowView = (TextView)super.getDropDownView(position, convertView, parent);
            if (position == 0)
            {
                rowView.setText("");
            }
            return rowView;
        }
        catch (Exception ae)
        {
            // If the row is not a TextView or building it fails, a fresh superclass row is
            // returned unchanged.
            return super.getDropDownView(position, convertView, parent);
        }
    }
}
