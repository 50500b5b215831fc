package app.recipes.detail;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;
import com.pellato.weeklymealplanner.settings.SettingsActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;
import com.pellato.weeklymealplanner.views.ImagePreference;
import com.pellato.weeklymealplanner.widget.ShoppingWidgetService;
import app.gemini.BitmapConsumer;
import app.gemini.TaskRunnable;
import app.popup.BitmapCallback;

import java.io.FileDescriptor;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One callback object whose meaning depends on which interface method is called. Each method casts
 * target to its own type, so a method only works when target is of the type that method expects.
 */
public final class ActivityCallbacks implements BitmapCallback, BottomNavigationView.OnNavigationItemSelectedListener,
        c2.p_2.a_2, e.b_2, l1.o_2.a_2, Deferred.DeferredHandler, H2.e_2, Continuation {
    public final Object target;

    public ActivityCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void a() {
        ShoppingList shoppingList = (ShoppingList) this.target;
        // Skips the toast once the activity is finishing, so no toast is shown for a screen that
        // is closing.
        if (!shoppingList.isFinishing()) {
            Toast.makeText(shoppingList, shoppingList.getString(R.string.images_size_error), 1).show();
        }
    }

    @Override
    public Object apply(Object o1) {
        return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) o1);
    }

    public void onItemsLoaded(List list) {
        ShoppingWidgetService.WidgetFactory.ItemsLoader loader = (ShoppingWidgetService.WidgetFactory.ItemsLoader) this.target;
        // Posts to the main looper so the loader gets the list on the UI thread, whatever thread
        // delivered it.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(6, loader, list));
    }

    // Loads the picked image into the preference, rotated by its EXIF orientation.
    @Override
    public void c(Object o1) {
        Uri uri = (Uri) o1;
        ImagePreference imagePreference = ((SettingsActivity) this.target).imagePreference;
        if (imagePreference != null) {
            try {
                imagePreference.imageUri = uri;
                int orientation = 0;
                // EXIF orientation is read only on API 24 and above. Below that, or if reading
                // fails, orientation stays 0 and the image is not rotated.
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        ParcelFileDescriptor openFileDescriptor = imagePreference.getContext().getContentResolver().openFileDescriptor(uri, "r");
                        FileDescriptor fileDescriptor = openFileDescriptor.getFileDescriptor();
                        orientation = new o0.a_2(fileDescriptor).c();
                        openFileDescriptor.close();
                    } catch (Exception unused) {
                    }
                }
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(imagePreference.getContext().getContentResolver(), uri);
                // Caps the decoded bitmap at 450,000,000 bytes. For example, a 10000x10000
                // ARGB_8888 bitmap is 400,000,000 bytes and passes.
                if (bitmap.getAllocationByteCount() <= 450000000) {
                    if (Build.VERSION.SDK_INT >= 24 && orientation != 0) {
                        Matrix matrix = new Matrix();
                        // EXIF orientations 3, 6 and 8 map to 180, 90 and 270 degrees. Any other
                        // nonzero value keeps an identity matrix, so the bitmap is only copied.
                        switch (orientation) {
                            case 3:
                                matrix.postRotate(180.0f);
                                break;
                            case 6:
                                matrix.postRotate(90.0f);
                                break;
                            case 8:
                                matrix.postRotate(270.0f);
                                break;
                        }
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    }
                    o.m_2 imageView = imagePreference.imageView;
                    if (imageView != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                    imagePreference.onBitmapSelected(bitmap);
                    // The return skips the default-value reset below, which runs only on the
                    // oversized and failure paths.
                    return;
                }
                Toast.makeText(imagePreference.getContext(), imagePreference.getContext().getString(R.string.images_size_error), 1).show();
                // An oversized image is rejected: the URI is cleared and control falls through to
                // restore the default value.
                imagePreference.imageUri = null;
            } catch (Exception unused2) {
                try {
                    // Any failure while loading also restores the default value. A failure in that
                    // reset is ignored.
                    imagePreference.setDefaultValue(imagePreference.defaultValue);
                } catch (Exception unused3) {
                }
                return;
            }
            try {
                imagePreference.setDefaultValue(imagePreference.defaultValue);
            } catch (Exception unused4) {
            }
        }
    }

    // Hands content committed by the IME to the view as a receive-content payload.
    public boolean d(W.f_2 contentInfo, int flags, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean consumed = false;
        // When bit 1 of flags is set on API 25+, permission is requested first. If that fails, the
        // method returns false and nothing is delivered.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.a.b();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return consumed;
            }
            Parcelable parcelable = (Parcelable) contentInfo.a.d();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // Copies the caller's bundle so adding the extra does not change it.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        W.f_2.c_2 impl = contentInfo.a;
        ClipData clipData = new ClipData(impl.getDescription(), new ClipData.Item(impl.a()));
        U.f_2.b_2 builder;
        // Both branches build the payload with the same clip and the same source value 2.
        if (sdkInt >= 31) {
            builder = new U.f_2.a_2(clipData, 2);
        } else {
            U.f_2.c_2 compatBuilder = new U.f_2.c_2();
            builder = compatBuilder;
            compatBuilder.a = clipData;
            compatBuilder.b = 2;
        }
        builder.a(impl.c());
        builder.setExtras(bundle);
        U.f_2 payload = builder.build();
        // The content counts as consumed only when the call returns null, meaning nothing is
        // handed back.
        if (U.K_2.j((o.k_2) this.target, payload) == null) {
            consumed = true;
        }
        return consumed;
    }

    @Override
    public void e(boolean z) {
        String str = (String) this.target;
        // Works only when z is true and the parsed entry has both b and c. Parse errors are
        // swallowed.
        if (z) {
            try {
                i2.a_2 entry = new i2.a_2(str);
                if (entry.b != null && entry.c != null) {
                    C7.r_2.L(entry.a, entry.toString());
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        ((BitmapConsumer) this.target).onBitmap(bitmap);
    }

    @Override
    public void handle(Provider provider) {
        AnalyticsDeferredProxy.a((AnalyticsDeferredProxy) this.target, provider);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        RecipesActivity recipesActivity = (RecipesActivity) this.target;
        int itemId = menuItem.getItemId();
        boolean handled = true;
        if (itemId == R.id.menu_item_mealplan) {
            // Opened from the meal plan: the plan state is copied into the application object,
            // then the activity finishes with -1 (RESULT_OK) so the caller can read it.
            if (recipesActivity.fromMealPlan) {
                Intent intent = new Intent();
                ((MealPlannerApp) recipesActivity.getApplication()).planState = recipesActivity.planState;
                ((MealPlannerApp) recipesActivity.getApplication()).planItems = recipesActivity.planItems;
                ((MealPlannerApp) recipesActivity.getApplication()).planRecipes = recipesActivity.planRecipes;
                ((MealPlannerApp) recipesActivity.getApplication()).planDays = recipesActivity.planDays;
                ((MealPlannerApp) recipesActivity.getApplication()).planDates = recipesActivity.planDates;
                ((MealPlannerApp) recipesActivity.getApplication()).planExtras = recipesActivity.planExtras;
                ((MealPlannerApp) recipesActivity.getApplication()).planNotes = recipesActivity.planNotes;
                recipesActivity.setResult(-1, intent);
                recipesActivity.finish();
            } else {
                Intent intent = new Intent(recipesActivity, MainActivity.class);
                // 268468224 is 0x10008000, which is FLAG_ACTIVITY_NEW_TASK together with
                // FLAG_ACTIVITY_CLEAR_TASK. The main screen starts in a fresh task.
                intent.setFlags(268468224);
                recipesActivity.startActivity(intent);
            }
        } else if (itemId == R.id.menu_item_shopping) {
            Intent intent = new Intent(recipesActivity, ShoppingList.class);
            intent.putExtra("isComingFromMealPlan", false);
            intent.putExtra("UID", recipesActivity.uid);
            intent.putExtra("CONNECTIONLIST", (Serializable) recipesActivity.connectionList);
            recipesActivity.startActivity(intent);
        } else if (itemId != R.id.menu_item_recipe) {
            handled = false;
        }
        return handled;
    }

    @Override
    public Object then(Task task) {
        return CrashlyticsWorker.b((Callable) this.target, task);
    }
}
