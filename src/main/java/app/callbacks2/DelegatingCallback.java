package app.callbacks2;

import android.graphics.Bitmap;

import app.popup.MealUtils;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.o_2;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.views.MyWeekDatePicker;

import java.util.concurrent.CountDownLatch;

import nodes.CommentNode;
import nodes.DataNode;
import nodes.Node;
import nodes.TextNode;

import visitor.NodeVisitor;

/**
 * One class serving many callback interfaces. Each method casts target to the type it needs, so an
 * instance works only for the interface matching its target. Any other call throws
 * ClassCastException.
 */
public final class DelegatingCallback implements Deferred.DeferredHandler, MealUtils.BitmapCallback, app.popup.BitmapCallback, Continuation, SuccessContinuation, o_2.a_2, MyWeekDatePicker.Listener, NodeVisitor {
    public final Object target;

    public DelegatingCallback(Object target) {
        this.target = target;
    }


    @Override
    public final void head(Node node, int depth) {
        // Appends text, data and comment node contents to the StringBuilder target in visit order.
        // Other node types add nothing.
        if (node instanceof TextNode) {
            ((StringBuilder) this.target).append(((TextNode) node).getText());
        } else if (node instanceof DataNode) {
            ((StringBuilder) this.target).append(((DataNode) node).getText());
        } else if (node instanceof CommentNode) {
            ((StringBuilder) this.target).append(((CommentNode) node).getText());
        }
    }

    @Override
    public final void tail(Node node, int depth) {
    }

    @Override
    public final void handle(Provider provider) {
        AndroidAppCheckTokenProvider.b((AndroidAppCheckTokenProvider) this.target, provider);
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        String str = DetailActivity.EXTRA_MEAL;
        // A null bitmap leaves the current image unchanged.
        if (bitmap != null) {
            ((ShapeableImageView) this.target).setImageBitmap(bitmap);
        }
    }

    @Override
    public final Object then(Task task) {
        return Utils.a((CountDownLatch) this.target, task);
    }

    @Override
    public final Task then(Object obj) {
        return FirebaseRemoteConfig.g((FirebaseRemoteConfig) this.target, (Void) obj);
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        DetailActivity detailActivity = (DetailActivity) this.target;
        // The buttons are shown only after a photo is set. A null bitmap changes nothing on the
        // activity.
        if (bitmap != null) {
            detailActivity.photoView.setImageBitmap(bitmap);
            detailActivity.showButtons();
            return;
        }
        String str = DetailActivity.EXTRA_MEAL;
        detailActivity.getClass();
    }

    @Override
    public final void b(Object listener, Object error) {
        StorageTask.g((StorageTask) this.target, (OnSuccessListener) listener, (StorageTask.ProvideError) error);
    }
}
