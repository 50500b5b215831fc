/*
 * Runnable that reports a failed bitmap load: when it runs, it passes null to the BitmapCallback
 * it was built with, so that callback takes its fallback path.
 */
package app.listeners;

import app.popup.BitmapCallback;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

//**********************************************************************************************************************
public final class BitmapFailureRunnable implements Runnable
{
    public final int mode;
    public final BitmapCallback callback;


    public BitmapFailureRunnable(BitmapCallback bitmapCallback, int mode)
    {
        this.mode = mode;
        callback = bitmapCallback;
    }


    // Runnable methods
    //------------------------------------------------------------------------------------------------------------------
    @Override
    public final void run()
    {
        // Mode 0 and every other mode end in the same onBitmap(null) call. The mode only picks
        // which branch makes it, so the result is the same for any value.
        switch (mode)
        {
            case 0:
                String extraMeal = DetailActivity.EXTRA_MEAL;

                BitmapCallback bitmapCallback = callback;
                bitmapCallback.onBitmap(null);
                break;

            default:
                callback.onBitmap(null);
                break;
        }
    }
}
