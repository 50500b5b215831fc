package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import app.auth.FirebaseAuthHelper;
import app.events.AppEvent;
import app.forms.InputForm;
import app.ingredients.FilterDialogFragment;
import app.planner.PlannerFeature;
import app.planner.PlannerView;
import app.popup.MealUtils;
import app.results.PlannerResult;
import app.shopping.ShoppingListRepository;
import app.status.ResourceState;
import app.status.StatusResource;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

/**
 * One class serving many callback interfaces. target must be the type expected by whichever
 * callback fires. Only onBitmapReady and then read mode.
 */
public final class MultiCallbackHandler2 implements MealUtils.BitmapCallback, ShoppingListRepository.ShoppingListListener, PlannerFeature.ResultListener, Deferred.DeferredHandler, Continuation, AppEvent.EventListener2, androidx.lifecycle.v_2 {

    public final int mode;
    public final Object target;

    public MultiCallbackHandler2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        Object target = this.target;
        switch (this.mode) {
            case 0:
                String mealKey = DetailActivity.EXTRA_MEAL;
                // A null bitmap leaves the image view as it was.
                if (bitmap != null) {
                    ((ShapeableImageView) target).setImageBitmap(bitmap);
                    return;
                }
                return;
            default:
                RecipeDetailActivity recipeDetailActivity = (RecipeDetailActivity) target;
                // Ingredient controls appear only after a thumbnail loads; a null bitmap changes
                // nothing.
                if (bitmap != null) {
                    recipeDetailActivity.thumbnailView.setImageBitmap(bitmap);
                    recipeDetailActivity.showIngredientControls();
                    return;
                } else {
                    int defaultState = RecipeDetailActivity.DEFAULT_STATE;
                    recipeDetailActivity.getClass();
                    return;
                }
        }
    }

    @Override
    public void b(Object obj) {
        StatusResource resource = (StatusResource) obj;
        InputForm inputForm = (InputForm) this.target;
        inputForm.getClass();
        // The input is cleared only on FAILURE; other states keep its text.
        if (resource.state == ResourceState.FAILURE) {
            inputForm.inputView.setText("");
        }
    }

    @Override
    public void onPlannerResult(Bundle bundle, PlannerResult plannerResult) {
        PlannerView plannerView = (PlannerView) this.target;
        R7.k_2.f(plannerView, "this$0");
        Activity activity = plannerView.getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            // An empty bundle stands in for null so the result intent always carries extras.
            if (bundle == null) {
                bundle = new Bundle();
            }
            intent.putExtras(bundle);
            // -1 is Activity.RESULT_OK. When the view has no activity, nothing is returned or
            // finished.
            activity.setResult(-1, intent);
            activity.finish();
        }
    }

    @Override
    public void onEvent(AppEvent appEvent) {
        MainActivity.invokeShowTooltip3((MainActivity) this.target, appEvent);
    }

    @Override
    public void handle(Provider provider) {
        RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.target, provider);
    }

    @Override
    public void onMenuItemClick(MenuItem menuItem) {
        FilterDialogFragment filterDialogFragment = (FilterDialogFragment) this.target;
        filterDialogFragment.getClass();
        switch (menuItem.getItemId()) {
            case R.id.delete_ingredient: {
                filterDialogFragment.eventLauncher.launch("image/*");
                break;
            }
            case R.id.take_picture:
                // The camera is opened only once the permission has been granted
                if (filterDialogFragment.getContext().checkSelfPermission("android.permission.CAMERA") != 0) {
                    if (!filterDialogFragment.getActivity().isFinishing()) {
                        // Requesting permissions on a finishing activity is skipped.
                        filterDialogFragment.getActivity().requestPermissions(new String[]{"android.permission.CAMERA"}, 1000);
                    }
                    break;
                }
                filterDialogFragment.openCamera();
                break;
            case R.id.add_crop: {
                String[] item = filterDialogFragment.selectedItem;
                View view = filterDialogFragment.selectedView;
                // Slot 0 copies item[0]. Slot 1 gets item[2] only when item has at least three
                // entries. Slot 2 gets the itemExtras value for item[0]. Absent values stay null.
                String[] taskArgs = new String[3];
                taskArgs[0] = item[0];
                if (item.length >= 3) {
                    taskArgs[1] = item[2];
                }
                if (filterDialogFragment.itemExtras.containsKey(item[0])) {
                    taskArgs[2] = filterDialogFragment.itemExtras.get(item[0]);
                }
                // The host activity must be a ShoppingList, otherwise the cast throws.
                new FilterDialogFragment.FilterTask((ShoppingList) filterDialogFragment.getActivity(), taskArgs).execute(new Void[0]);
                // The item view is updated as soon as the task starts, without waiting for it to
                // finish.
                filterDialogFragment.updateItemView(item, view);
                break;
            }
            case R.id.remove_filter:
                // selectedItem must have at least five entries. The filter is cleared and its
                // indicator hidden (8 is View.GONE) before refresh.
                filterDialogFragment.selectedItem[4] = "";
                filterDialogFragment.selectedView.findViewById(R.id.list_products_indicator_background).setVisibility(8);
                filterDialogFragment.refresh();
                break;
            default:
                break;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        switch (this.mode) {
            case 5:
                // Only mode 5 takes this branch; every other mode signs out.
                return FirebaseRemoteConfig.d((Task) this.target, task);
            default:
                FirebaseAuthHelper firebaseAuthHelper = (FirebaseAuthHelper) this.target;
                firebaseAuthHelper.getClass();
                // getResult rethrows the task's failure, so signOut runs only after the task
                // succeeded.
                task.getResult();
                firebaseAuthHelper.firebaseAuth.signOut();
                return null;
        }
    }
}
