package app.gemini;

import android.os.Handler;
import android.os.Looper;

import app.ui.handlers.ResultCallback;

import com.google.firebase.vertexai.type.Content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 adds value as text. Kind 1 posts TaskRunner kind 3 to the main thread, which reports true
 * to the callback in value. Both return Unit.
 */
public final /* synthetic */ class MultiActionFunction implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object value;

    public /* synthetic */ MultiActionFunction(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Content.Builder) obj).addText((String) this.value);
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                // The task runs on the main looper 2000 ms after invoke returns, not inside this
                // call.
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner((ResultCallback) this.value, 3), 2000);
                Unit unit2 = Unit.INSTANCE;
                return unit2;
        }
        return null;
    }
}
