/*
 * Carries out one of four small actions on its target, chosen by mode. Mode 0 hides a view. Mode 1
 * advances a FilterDialogFragment's filter mode and reapplies the filter. Mode 2 finishes an
 * OnboardingSettingsActivity. Any other value pops the back stack of a fragment's host activity.
 * The target is cast on use, so its type must match the mode.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pellato.weeklymealplanner.OnboardingSettingsActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import app.ingredients.FilterDialogFragment;

public final class MultiActionClickListener3 implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public MultiActionClickListener3(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;

        switch (mode) {
            case 0:
                final String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
                ((View) target).setVisibility(View.GONE);
                break;

            case 1:
                FilterDialogFragment dialogFragment = (FilterDialogFragment) target;
                // cycles through the three filter modes
                dialogFragment.filterMode = (dialogFragment.filterMode + 1) % 3;
                // The current search text is reapplied under the new mode so the list updates
                // without further typing; for example, filter mode 2 wraps to 0.
                dialogFragment.applyFilter(dialogFragment.searchInput.getText());
                break;

            case 2:
                final int DEFAULT_VALUE = OnboardingSettingsActivity.DEFAULT_VALUE;
                ((OnboardingSettingsActivity) target).finish();
                break;

            default:
                Fragment settingsFragment = (Fragment) target;
                // requireActivity throws if the fragment is not attached, so this click must come
                // while it is.
                FragmentManager fragmentManager = settingsFragment.requireActivity().getSupportFragmentManager();
                // pops the back stack
                fragmentManager.popBackStack();
                break;
        }
    }
}
