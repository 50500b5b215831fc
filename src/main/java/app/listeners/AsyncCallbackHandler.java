package app.listeners;

import android.graphics.Bitmap;
import android.util.Log;

import app.auth.CredentialsHelper;
import app.callback.ImageStoreHandler;
import app.exec.DirectExecutor;
import app.futures.FutureAdapter;
import app.futures.ResolvableFuture;
import app.gemini.CallbackRunnable;
import app.popup.BitmapCallback;
import app.tasks.FlagRunnable;
import app.ui.handlers.DetailSettingsFunction;
import app.util.StringJoiner;
import app.work.SerialExecutor;
import app.work.WorkTask;
import app.worktask.TaskExecutor;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One class serves three callback types, and its fields' types depend on which one runs. attach
 * expects a TaskExecutor and a WorkTask, onBitmap a DetailActivity and a ShapeableImageView, and
 * then a MainActivity and a List of Credential.
 */
public final class AsyncCallbackHandler implements BitmapCallback, FutureAdapter.Resolver, Continuation {
    public final Object data;

    public final Object context;

    public AsyncCallbackHandler(Object context, Object data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public Object attach(FutureAdapter.Completer completer) {
        // The same flag goes to the future's listener and to the runnable. The listener is added
        // only when the completer has a future.
        AtomicBoolean completed = new AtomicBoolean(false);
        FlagRunnable flagRunnable = new FlagRunnable(completed, 7);
        DirectExecutor htmlCleaner = DirectExecutor.INSTANCE;
        ResolvableFuture future = completer.future;
        if (future != null) {
            future.addListener(flagRunnable, htmlCleaner);
        }
        CallbackRunnable callbackRunnable = new CallbackRunnable(completed, completer, (WorkTask) this.data, 5);
        ((SerialExecutor) (TaskExecutor) this.context).execute(callbackRunnable);
        // This string is returned to the caller of attach.
        return "setForegroundAsync";
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        String extraMeal = DetailActivity.EXTRA_MEAL;
        DetailActivity detailActivity = (DetailActivity) this.context;
        detailActivity.getClass();
        // A null bitmap is ignored, so nothing is shown, uploaded or compressed.
        if (bitmap != null) {
            ((ShapeableImageView) this.data).setImageBitmap(bitmap);
            String downloadToken = detailActivity.downloadToken;
            // With a non-empty download token the captured file is uploaded. Otherwise it is only
            // compressed locally.
            if (downloadToken != null && downloadToken.length() > 0) {
                ImageStoreHandler.uploadSharedFile(detailActivity, detailActivity.downloadToken, detailActivity.capturedFilePath, new File(detailActivity.capturedFilePath), new DetailSettingsFunction(1));
            } else {
                ImageStoreHandler.compressFile(detailActivity, new File(detailActivity.capturedFilePath));
            }
        }
    }

    @Override
    public Object then(Task task) {
        Task resultTask;
        // getResult() rethrows a failure of the previous task, so the deletes below are skipped.
        task.getResult();
        MainActivity mainActivity = (MainActivity) this.context;
        // 0 is ConnectionResult.SUCCESS, meaning Play services are usable.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mainActivity) == 0) {
            CredentialsClient credentialsClient = CredentialsHelper.getClient(mainActivity);
            ArrayList deleteTasks = new ArrayList();
            Iterator it = ((List) this.data).iterator();
            while (it.hasNext()) {
                deleteTasks.add(credentialsClient.delete((Credential) it.next()));
            }
            // whenAll completes after every delete has finished, and at once for an empty list.
            resultTask = Tasks.whenAll(deleteTasks).continueWith(new StringJoiner());
        } else {
            Log.w("AuthUI", "Google Play services not available during delete");
            // A completed null task lets the chain go on without Play services.
            resultTask = Tasks.forResult(null);
        }
        return resultTask;
    }
}
