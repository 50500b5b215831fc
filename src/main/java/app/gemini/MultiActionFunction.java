package app.gemini;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.vertexai.type.Content;

import s8.l0_2;

/**
 * Kind 0 adds value as text. Kind 1 posts an E5.i task to the main thread. Any other kind sets
 * builder.b to E7.v_2.a. Every branch returns D7.C_2.a.
 */
public final /* synthetic */ class MultiActionFunction implements Q7.l_2 {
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
                D7.C_2 unit = D7.C_2.a;
                return unit;
            case 1:
                // The task runs on the main looper 2000 ms after invoke returns, not inside this
                // call.
                new Handler(Looper.getMainLooper()).postDelayed(new E5.i((D6.x_2) this.value, 1), 2000);
                D7.C_2 unit2 = D7.C_2.a;
                return unit2;
            default:
                q8.a_2 builder = (q8.a_2) obj;
                // null check only
                ((l0_2) this.value).getClass();
                builder.b = E7.v_2.a;
                D7.C_2 unit3 = D7.C_2.a;
                return unit3;
        }
    }
}
