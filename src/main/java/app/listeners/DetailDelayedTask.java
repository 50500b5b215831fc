/*
 * Deferred task on a DetailActivity. Mode 0 clears the activity's dirty flag. Any other mode sets
 * up the player, first with initPlayer(true) and, if that throws, again with initPlayer(false).
 */
package app.listeners;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

//**********************************************************************************************************************
public final class DetailDelayedTask implements Runnable
{
    public final int mode;
    public final DetailActivity activity;

    //Detail Activity
    public DetailDelayedTask(DetailActivity detailActivity, int mode)
    {
        this.mode = mode;
        activity = detailActivity;
    }


    // Runnable methods
    //------------------------------------------------------------------------------------------------------------------
    @Override
    public final void run()
    {
        DetailActivity detailActivity = activity;
        int modeId = mode;
        switch (modeId)
        {
            case 0:
                detailActivity.dirty = false;
                break;

            default:
                String extraMeal = DetailActivity.EXTRA_MEAL;

                try
                {
                    // If initPlayer(true) throws any Exception, the catch retries with false. An
                    // exception from that second call is not caught and leaves run().
                    detailActivity.initPlayer(true);
                }
                catch (Exception e)
                {
                    detailActivity.initPlayer(false);
                }
                break;
        }
    }
}
