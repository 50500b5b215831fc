/*
 * Text watcher that moves a section spinner to match a typed ingredient. After each edit, it looks
 * up the full text in the host fragment's fridgeSectionMapping. When the mapped section is in
 * sectionList, it selects that section's index; e.g. if milk maps to a section at index 2, typing
 * milk selects position 2.
 */
package app.ingredients;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Spinner;

public final class SpinnerSelectWatcher implements TextWatcher
{
    public final ShoppingFragment host;
    public final Spinner spinner;

    public SpinnerSelectWatcher(ShoppingFragment host, Spinner spinner)
    {
        this.host = host;
        this.spinner = spinner;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        Spinner sectionSpinner = this.spinner;
        ShoppingFragment host = this.host;

        try
        {
            String ingredient = s.toString();
            // The lookup uses the whole text as an exact key. Partial text, or a section absent
            // from sectionList, leaves the selection unchanged, and any exception is swallowed.
            if (host.fridgeSectionMapping.containsKey(ingredient))
            {
                String section = host.fridgeSectionMapping.get(ingredient);
                if (host.sectionList.contains(section))
                {
                    sectionSpinner.setSelection(host.sectionList.indexOf(section));
                }
            }
        }
        catch (Exception ignored) {}
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
