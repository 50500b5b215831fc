package app.recipes.detail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.crash.CrashReporter;
import app.download.FileDownloadTask2;
import app.events.AppEvent;
import app.text.HtmlCleaner;
import app.gemini.ResponseCallback;
import app.model.LabelMap;
import app.model.ModelStore;
import app.model.ModelWeights;
import app.model.SyncConfig.SyncRule;
import app.planner.PlannerFeature;
import app.planner.PlannerView;
import app.results.PlannerResult;
import app.text.Encodings;

/**
 * Shared callback for several call sites; {@code kind} selects the behaviour of
 * {@link #then(Task)} and {@code target} holds the captured value.
 */
public final class DispatchCallback implements ResponseCallback, FileDownloadTask2.Callback,
        PlannerFeature.ResultListener, Continuation, AppEvent.Listener {

    /**
     * Selects the branch taken by then(); the other callback methods ignore it and cast target to
     * whatever type their own caller supplies, so a mismatched target throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DispatchCallback(Object t0, int kindId) {
        this.kind = kindId;
        this.target = t0;
    }

    /**
     * Parses a recipe JSON reply and hands the result to the RecipeCallback held in target. A
     * missing "instructions" or "ingredients" key makes getJSONArray throw, so the failure
     * runnable is posted with code 1 instead.
     */
    @Override
    public void onRecipeJson(String rawRecipe) {
        RecipeParser.RecipeCallback recipeListener = (RecipeParser.RecipeCallback) this.target;
        try {
            JSONObject jsonObject = new JSONObject(rawRecipe);
            String recipeName = jsonObject.optString("recipeName");
            JSONArray recipeInstructionsArray = jsonObject.getJSONArray("instructions");
            JSONArray recipeIngredientsArray = jsonObject.getJSONArray("ingredients");
            String recipePrepTime = jsonObject.optString("prepTime");
            String recipeCookTime = jsonObject.optString("cookTime");
            String recipeServingsStr = jsonObject.optString("servings");
            ArrayList recipeIngredients = new ArrayList<>();
            if (recipeIngredientsArray != null) {
                for (int i = 0; i < recipeIngredientsArray.length(); i++) {
                    recipeIngredients.add(recipeIngredientsArray.getString(i));
                }
            }
            String recipeInstructions;
            if (recipeInstructionsArray != null) {
                String steps = "";
                int step = 1;
                // Steps are numbered from 1, with a blank line between steps and none after the
                // last; a single step gets no number. Example: ["Boil", "Serve"] gives
                // "1.\nBoil\n\n2.\nServe".
                for (int i = 0; i < recipeInstructionsArray.length(); i++) {
                    String temp = recipeInstructionsArray.getString(i);
                    if (recipeInstructionsArray.length() == 1) {
                        steps = temp;
                    } else if (recipeInstructionsArray.length() == step) {
                        steps = steps + step + ".\n" + temp;
                    } else {
                        steps = steps + step + ".\n" + temp + "\n\n";
                    }
                    step++;
                }
                recipeInstructions = HtmlCleaner.Formatter.format(steps);
            } else {
                recipeInstructions = "";
            }
            Integer recipeServings;
            try {
                // Every character except digits and dots is stripped first, so "4 people" gives 4.
                // "2.5" or an empty value fails to parse, and servings becomes null.
                recipeServings = Integer.parseInt(recipeServingsStr.replaceAll("[^\\d.]", ""));
            } catch (Exception e) {
                recipeServings = null;
            }
            // Results are posted to the main looper, so the listener runs on the UI thread
            // whichever thread calls this method.
            new Handler(Looper.getMainLooper()).post(new RecipeSaveRunnable(recipeListener, recipeIngredients,
                    recipeInstructions, recipeServings, recipePrepTime, recipeCookTime, recipeName));
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(new RecipeFailureRunnable(recipeListener, 1));
        }
    }

    @Override
    public void onFilesReady(File file) {
        ArrayList<SyncRule> rules = (ArrayList<SyncRule>) target;

        // 1. Read the model file: a 4-byte little-endian header length, a JSON header
        //    mapping each tensor name to its shape, then the float data in sorted name order.
        HashMap<String, ModelWeights> modelWeights = null;
        // The whole load is skipped while CrashReporter marks ModelStore as crashing.
        if (!CrashReporter.isCrashing(ModelStore.class)) {
            try {
                InputStream stream = new FileInputStream(file);
                // available() is taken as the file length, and the whole file is read into memory
                // at once.
                int available = stream.available();
                DataInputStream dataInputStream = new DataInputStream(stream);
                byte[] bytes = new byte[available];
                dataInputStream.readFully(bytes);
                dataInputStream.close();
                if (available >= 4) {
                    ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                    header.order(ByteOrder.LITTLE_ENDIAN);
                    int headerLength = header.getInt();
                    // Tensor data starts right after the header. Example: a header length of 100
                    // puts the first float at byte 104.
                    int offset = headerLength + 4;
                    if (available >= offset) {
                        JSONObject shapes = new JSONObject(new String(bytes, 4, headerLength, Encodings.UTF_8));
                        JSONArray names = shapes.names();
                        int length = names.length();
                        String[] keys = new String[length];
                        for (int i = 0; i < length; i++) {
                            keys[i] = names.getString(i);
                        }
                        if (length > 1) {
                            // Sorting fixes the order in which the data blocks are consumed, so it
                            // must match the order the file was written in.
                            Arrays.sort(keys);
                        }
                        HashMap<String, ModelWeights> parsed = new HashMap<>();
                        boolean complete = true;
                        for (String key : keys) {
                            if (key == null) {
                                continue;
                            }
                            JSONArray shapeArray = shapes.getJSONArray(key);
                            int[] shape = new int[shapeArray.length()];
                            int size = 1;
                            for (int i = 0; i < shape.length; i++) {
                                shape[i] = shapeArray.getInt(i);
                                size *= shape[i];
                            }
                            // Each value is a 4-byte float. Example: shape [2,3] gives 6 values,
                            // which is 24 bytes.
                            int byteCount = size * 4;
                            int end = offset + byteCount;
                            // A tensor that runs past the end of the file discards everything
                            // parsed so far and leaves modelWeights null.
                            if (end > available) {
                                complete = false;
                                break;
                            }
                            ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                            data.order(ByteOrder.LITTLE_ENDIAN);
                            ModelWeights weights = new ModelWeights(shape);
                            data.asFloatBuffer().get(weights.values, 0, size);
                            parsed.put(key, weights);
                            offset = end;
                        }
                        if (complete) {
                            modelWeights = parsed;
                        }
                    }
                }
            } catch (Exception e) {
            } catch (Throwable th) {
                // Only throwables that are not Exceptions get reported. Ordinary IO and JSON
                // exceptions just leave modelWeights null.
                CrashReporter.report(th, ModelStore.class);
            }
        }

        // 2. Map to category names
        HashMap<String, ModelWeights> renamedWeights = null;
        if (modelWeights != null) {
            renamedWeights = new HashMap<>();
            Map keyMapping;
            if (!CrashReporter.isCrashing(LabelMap.class)) {
                try {
                    keyMapping = LabelMap.keyMapping;
                } catch (Throwable th) {
                    CrashReporter.report(th, LabelMap.class);
                    keyMapping = null;
                }
            } else {
                keyMapping = null;
            }
            for (Map.Entry<String, ModelWeights> entry : modelWeights.entrySet()) {
                String key = entry.getKey();
                // A key absent from the mapping keeps its own name. A key mapped to null aborts
                // the whole rename, so no classifier is built.
                if (keyMapping.containsKey(entry.getKey())) {
                    key = (String) keyMapping.get(entry.getKey());
                    if (key == null) {
                        renamedWeights = null;
                        break;
                    }
                }
                renamedWeights.put(key, entry.getValue());
            }
        }

        // 3. Build classifier
        LabelMap r;
        if (renamedWeights != null) {
            try {
                r = new LabelMap(renamedWeights);
            } catch (Exception e) {
                r = null;
            }
        } else {
            r = null;
        }

        // 4. Run sync handler
        if (r != null) {
            for (SyncRule rule : rules) {
                // Each rule's file is cached as categoryId_subYearFinishDate_rule under
                // ModelStore's directory.
                String name = rule.categoryId + "_" + rule.subYearFinishDate + "_rule";
                SyncResultHandler callback = new SyncResultHandler(rule, r);
                File sharedFile = new File(ModelStore.getDirectory(), name);
                String uri = rule.subMonthlyStartDate;
                // The file is downloaded only when a source URL is given and no cached copy
                // exists. Otherwise the handler is called directly, even if the file is absent.
                if (uri != null && !sharedFile.exists()) {
                    new FileDownloadTask2(uri, sharedFile, callback).execute(new String[0]);
                } else {
                    callback.onFilesReady(sharedFile);
                }
            }
        }
    }

    @Override
    public void onResult(Bundle b, PlannerResult p) {
        PlannerView pv = (PlannerView) target;
        pv.handleResult(b, p);
    }

    @Override
    public void onEvent(AppEvent it) {
        MainActivity.runTooltipAction((MainActivity) target, it);
    }

    @Override
    public Object then(Task p0) {
        // Kind 5 ignores the incoming task and returns an already completed task holding the
        // captured AuthResult.
        switch (kind) {
            case 3:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) target, p0);
            case 5:
                return Tasks.forResult((AuthResult) target);
            default:
                return CrashlyticsWorker.e((SuccessContinuation) target, p0);
        }
    }
}
