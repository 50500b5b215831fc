/*
 * Runnable whose constructor ignores the callback and fixes type at 0, so run only reads
 * CommunityDetailActivity.DEFAULT_INDEX.
 */
package app.ui.handlers;

import com.pellato.weeklymealplanner.community.CommunityDetailActivity;

public final class InitTask implements Runnable {
    public final int type;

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
        }
    }
}
