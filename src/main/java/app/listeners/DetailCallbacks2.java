package app.listeners;

import android.app.Application;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity.CompletionListener;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.popup.MealUtils;

/**
 * One object serving four callback interfaces. What owner, target and extra hold depends on the
 * callback invoked, and each method casts them to the types it expects, so the constructor
 * arguments must match the callback in use.
 */
public final class DetailCallbacks2 implements MealUtils.BitmapCallback, CompletionListener, R2.j_2.a_2, x.b_2.c_2 {

    public final Object owner;
    public final Object target;
    public final Object extra;

    public DetailCallbacks2(Object owner, Object target, Object extra) {
        this.owner = owner;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Used for d(). extra is stored as J7.i and cast back to Q7.p_2 there.
     */
    public DetailCallbacks2(H7.i context, c8.K_2 start, Q7.p_2 lambda) {
        this.owner = context;
        this.target = start;
        this.extra = (J7.i) lambda;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
        DetailActivity activity = (DetailActivity) owner;
        ShapeableImageView imageView = (ShapeableImageView) target;
        // A null bitmap falls back to loading by the image name held in extra.
        if (bitmap != null) {
            activity.getClass();
            imageView.setImageBitmap(bitmap);
        } else {
            String localImageName = (String) extra;
            activity.loadImage(localImageName, imageView);
        }
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        R2.j_2 store = (R2.j_2) owner;
        store.getClass();
        HashMap hashMap = (HashMap) target;
        // Each row gives a backend name (column 0), a reason ordinal (column 1) and a count
        // (column 2). Rows are grouped per name in cursor order.
        while (cursor.moveToNext()) {
            String backendName = cursor.getString(0);
            int reasonOrdinal = cursor.getInt(1);
            N2.c_2.a_2 reason = N2.c_2.a_2.REASON_UNKNOWN;
            // Ordinals 0 to 6 map to fixed reasons. Any other value is logged and kept as
            // REASON_UNKNOWN, not skipped.
            if (reasonOrdinal == 0) {
                //  remains REASON_UNKNOWN
            } else if (reasonOrdinal == 1) {
                reason = N2.c_2.a_2.MESSAGE_TOO_OLD;
            } else if (reasonOrdinal == 2) {
                reason = N2.c_2.a_2.CACHE_FULL;
            } else if (reasonOrdinal == 3) {
                reason = N2.c_2.a_2.PAYLOAD_TOO_BIG;
            } else if (reasonOrdinal == 4) {
                reason = N2.c_2.a_2.MAX_RETRIES_REACHED;
            } else if (reasonOrdinal == 5) {
                reason = N2.c_2.a_2.INVALID_PAYLOD;
            } else if (reasonOrdinal == 6) {
                reason = N2.c_2.a_2.SERVER_ERROR;
            } else {
                O2.a_2.a("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(reasonOrdinal));
            }
            long count = cursor.getLong(2);
            if (!hashMap.containsKey(backendName)) {
                hashMap.put(backendName, new ArrayList());
            }
            List list = (List) hashMap.get(backendName);
            list.add(new N2.c_2(count, reason));
        }
        // HashMap order is unspecified, so the per-backend entries reach the builder in no fixed
        // order. Each entry's list is wrapped unmodifiable.
        Iterator iterator = hashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            int sourceMetricsConstant = N2.d_2.c;
            ArrayList emptyList3 = new ArrayList();
            String backendName2 = (String) entry.getKey();
            List logEvents = (List) entry.getValue();
            N2.d_2 sourceMetrics = new N2.d_2(backendName2, DesugarCollections.unmodifiableList(logEvents));
            N2.a_2.a_3 builder = (N2.a_2.a_3) this.extra;
            builder.b.add(sourceMetrics);
        }
        long currentTimeMillis = store.b.a();
        SQLiteDatabase db = store.h();
        // Expects global_log_event_state to hold at least one row. The cursor is closed in the
        // inner finally before the transaction ends.
        db.beginTransaction();
        N2.f_2 metadata;
        try {
            Cursor cursor2 = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
            long lastUploadMs;
            try {
                cursor2.moveToNext();
                lastUploadMs = cursor2.getLong(0);
            } finally {
                cursor2.close();
            }
            metadata = new N2.f_2(lastUploadMs, currentTimeMillis);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        N2.a_2.a_3 builder2 = (N2.a_2.a_3) this.extra;
        builder2.a = metadata;
        SQLiteDatabase db2 = store.h();
        long pageCount = db2.compileStatement("PRAGMA page_count").simpleQueryForLong();
        db2 = store.h();
        long pageSize = db2.compileStatement("PRAGMA page_size").simpleQueryForLong();
        // Database size in bytes, e.g. 25 pages × 4096 bytes = 102400.
        long sizeBytes = pageCount * pageSize;
        long maxStorageSize = R2.e_2.a.b;
        N2.e_2 storageSize = new N2.e_2(sizeBytes, maxStorageSize);
        N2.a_2.a_3 builder3 = (N2.a_2.a_3) this.extra;
        builder3.c = new N2.b_2(storageSize);
        builder3.d = store.e.get();
        N2.a_2.a_3 builder4 = (N2.a_2.a_3) this.extra;
        // Built from builder fields a, b, c and d, so it must come after all four are set above.
        return new N2.a_2(builder4.a, DesugarCollections.unmodifiableList(builder4.b), builder4.c, builder4.d);
    }

    @Override
    public Object d(x.b_2.a_2 behavior) {
        c8.q0_2.a_2 contextKey = c8.q0_2.a_2.a;
        H7.i context = (H7.i) owner;
        c8.q0_2 contextElement = (c8.q0_2) context.get(contextKey);
        B6.d_2 listenerTask = new B6.d_2(contextElement, 7);
        V0.h_2 executor = V0.h_2.INSTANCE;
        x.a_2 callback = behavior.c;
        // The listener task is registered only when behavior.c is non-null. The launch below
        // happens either way.
        if (callback != null) {
            callback.a(listenerTask, executor);
        }

        h8.c_2 scope = c8.J_2.a(context);
        V0.m_2 delayedExecutionTask = new V0.m_2((Q7.p_2) (J7.i) this.extra, behavior, null);
        return c8.h_2.b(scope, null, (c8.K_2) target, delayedExecutionTask, 1);
    }

    @Override
    public void onComplete() {
        DetailActivity activity = (DetailActivity) owner;
        long startDate = activity.dayShift;
        y9.f_2 baseDate = (y9.f_2) target;
        y9.f_2 dateStart = baseDate.Q(startDate);
        long offset = 6;
        long daysFrom = 1;
        y9.f_2 weekStartDate = baseDate.g(daysFrom, C9.n_2.c(Locale.FRANCE).c);
        y9.f_2 nextDate = weekStartDate.Q(offset);
        int weekOffset = 0;
        // When the check holds, 7 is added, so dayKey is weekStartDate.s() or that plus 7.
        if (dateStart.D(nextDate)) {
            weekOffset += 7;
        }
        int dayIndex = (weekStartDate.s() + weekOffset);
        activity.dayKey = (dayIndex);
        y9.c_2 firstDayOfWeek = C9.n_2.c((Locale) extra).a;
        int countable = 1;
        SharedPreferences preferences = activity.preferences;
        String prefKey = activity.getString(2131820544);
        int firstDayValue = firstDayOfWeek.m();
        // The preference stores the weekday value minus 1. The default derives from the locale in
        // extra, and 1 is added back when read.
        int defaultValue = firstDayValue - countable;
        y9.c_2 storedWeekDay = y9.c_2.o(preferences.getInt(prefKey, defaultValue) + countable);
        int targetDayOfWeek = activity.selectedDate.A().m();
        int storedDayValue = storedWeekDay.m();
        // Adding 7 before % 7 keeps the result in 0..6 for weekday values 1..7, e.g. 1 - 7 + 7 =
        // 1.
        int diffDays = targetDayOfWeek - storedDayValue + 7;
        int daysOffset = diffDays % 7;
        Integer currentSlotIndex = activity.slotIndex;
        int mealSlotNumber;
        // slotIndex encodes day × 3 + meal slot. The meal slot (0..2) is kept and the day is
        // replaced, e.g. slot 7 with offset 4 gives 4 × 3 + 1 = 13.
        if (currentSlotIndex != null) {
            mealSlotNumber = activity.slotIndex % 3;
            activity.slotIndex = daysOffset * 3 + mealSlotNumber;
        } else {
            // Reached only when slotIndex is null, so categoryKey must then be non-null and hold
            // at least two dot-separated parts.
            String categoryKey = activity.categoryKey;
            String[] categoryParts = categoryKey.split("\\.");

            String partOfRecipeCategory = categoryParts[1];
            StringBuilder sb = new StringBuilder();
            int newDayIndex = (daysOffset + 1);
            sb.append(newDayIndex);
            String newDayDotCategoryComponent = sb.append(".")
                    .append(partOfRecipeCategory).toString();
            String categoryPrefix = newDayDotCategoryComponent + ".";
            Application application = activity.getApplication();
            MealPlannerApp app = (MealPlannerApp) application;
            // Looked up by the dayKey set above, not by newDayIndex.
            Map<String, String> currentDayRecipes = app.recipesById.get(activity.dayKey);

            // Takes the largest existing sequence for the same "day.category." prefix, not the
            // next free one. E.g. "3.main.1" and "3.main.4" give 4, and no match gives 1. Every
            // key needs two parts, and matching keys need a numeric third part.
            int sequenceId = 1;
            if (currentDayRecipes != null) {
                Set<String> keys = currentDayRecipes.keySet();
                for (String key : keys) {
                    String[] keyParts = key.split("\\.");
                    sb = new StringBuilder();
                    String firstPart = keyParts[0];
                    String secondPart = keyParts[1];
                    String newDayDotSecondPartDot = sb.append(firstPart)
                            .append(".")
                            .append(secondPart)
                            .append(".")
                            .toString();

                    boolean keyPrefixesCategory = newDayDotSecondPartDot.equals(categoryPrefix);
                    if (keyPrefixesCategory && Integer.parseInt(keyParts[2]) > sequenceId) {
                        sequenceId = Integer.parseInt(keyParts[2]);
                    }
                }
            }
            StringBuilder sb2 = new StringBuilder();
            String newDayDotCategoryDot = sb2.append(newDayDotCategoryComponent)
                    .append(".")
                    .append(sequenceId)
                    .toString();
            activity.categoryKey = newDayDotCategoryDot;
        }
        // Runs after the slot or category key is updated, so the meal for the new day is loaded.
        activity.loadMeal();
        activity.dateLabel.requestFocus();
        DetailDelayedTask runnable = new DetailDelayedTask(activity, 0);
        long focusDelay = 200;
        activity.handler.postDelayed(runnable, focusDelay);
    }
}
