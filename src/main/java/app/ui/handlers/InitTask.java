package app.ui.handlers;

import com.pellato.weeklymealplanner.community.CommunityDetailActivity;

public final class InitTask implements Runnable {
    public final int type;

    public InitTask() {
        this.type = 1;
    }

    /**
     * The callback is not stored; this constructor only selects type 0.
     */
    public InitTask(ImageUploadCallback callback) {
        this.type = 0;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // static read, only touches the activity class
                int i = CommunityDetailActivity.DEFAULT_INDEX;
                break;
            default:
                // Skipped when h2.a_2.b returns true. Any Throwable is passed to h2.a_2.a instead
                // of propagating.
                if (!h2.a_2.b(U1.f_2.class)) {
                    try {
                        U1.f_2.a.a();
                        return;
                    } catch (Throwable error) {
                        h2.a_2.a(error, U1.f_2.class);
                        return;
                    }
                }
                return;
        }
    }
}
