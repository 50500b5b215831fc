package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MenuItem;

import app.auth.TokenSource;
import app.integrity.IntegrityResponse;
import app.panels.PanelController;
import app.popup.MealUtils;
import app.tokens.TokenProvider;
import app.tooltip.AppEvent;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.appcheck.playintegrity.internal.PlayIntegrityAppCheckProvider;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.storage.StorageTask;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.io.Serializable;
import java.util.concurrent.Callable;

import okhttp3.EventListener;

/**
 * One object serves many callback interfaces. Each method casts target to the type its callback
 * needs, so a target of the wrong type throws ClassCastException.
 */
public final class MultiCallbackHandler implements MealUtils.BitmapCallback, BottomNavigationView.OnNavigationItemSelectedListener,
        PanelController.TaskListener, TokenProvider.TokenTask, SuccessContinuation, com.google.firebase.storage.o_2.a_2,
        AppEvent.EventListener2, EventListener.Factory, Continuation {
    public final int kind;
    public final Object target;

    public MultiCallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // A null bitmap leaves the current image in place.
        if (bitmap != null) {
            ((ShapeableImageView) target).setImageBitmap(bitmap);
        }
    }

    @Override
    public void b(Object o, Object o2) {
        StorageTask.e((StorageTask) target, (OnCompleteListener) o, (StorageTask.ProvideError) o2);
    }

    @Override
    public void dismissPanel() {
        ((androidx.fragment.app.b0_2.b_2) target).a();
    }

    @Override
    public void onResult(AppEvent appEvent) {
        MainActivity.onTooltipShown((MainActivity) target, appEvent);
    }

    @Override
    public Object fetchToken() {
        return ((TokenSource) target).requestToken();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        ShoppingList shoppingList = (ShoppingList) target;
        int itemId = menuItem.getItemId();
        boolean z = true;
        // Items are matched by raw resource id. The third id only reports the item as handled, and
        // any other id returns false.
        if (itemId != 2131231436) {
            if (itemId != 2131231672) {
                if (itemId != 2131231769) {
                    z = false;
                }
            } else {
                Intent intent = new Intent(shoppingList, RecipesActivity.class);
                intent.putExtra("UID", shoppingList.uid);
                intent.putExtra("CONNECTIONLIST", (Serializable) shoppingList.connectionList);
                intent.putExtra("isComingFromMealPlan", false);
                shoppingList.startActivity(intent);
            }
        } else if (shoppingList.isComingFromMealPlan) {
            shoppingList.finish();
        } else {
            Intent intent = new Intent(shoppingList, MainActivity.class);
            intent.setFlags(268468224);
            shoppingList.startActivity(intent);
        }
        return z;
    }

    @Override
    public Task then(Object obj) {
        // Kind 4 continues the remote-config fetch. Every other kind goes to the Play Integrity
        // provider.
        switch (this.kind) {
            case 4:
                return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) target, (ConfigContainer) obj);
            default:
                return PlayIntegrityAppCheckProvider.a((PlayIntegrityAppCheckProvider) target, (IntegrityResponse) obj);
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        return CrashlyticsWorker.g((Callable) target, task);
    }
}
