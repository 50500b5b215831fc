/*
 * Kotlin Function1 callback for a download into a newly created file: when the Boolean result is
 * true, it opens that file in the activity, and it always returns Unit.
 */
package app.ui.handlers;

import com.pellato.weeklymealplanner.community.CommunityDetailActivity;

import java.io.File;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FileSaveFallbackCallback implements Function1 {
    public final CommunityDetailActivity activity;
    public final File file;

    public FileSaveFallbackCallback(CommunityDetailActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = (Boolean) obj;
        int index = CommunityDetailActivity.DEFAULT_INDEX;
        if (booleanValue) {
            this.activity.openImage(this.file);
        }
        return Unit.INSTANCE;
    }
}
