/*
 * Kotlin Function1 callback for a community file download: given a Boolean result, it opens the
 * file in the activity when the result is true and returns Unit.
 */
package app.ui.handlers;

import com.pellato.weeklymealplanner.community.CommunityDetailActivity;

import java.io.File;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FileSaveCallback implements Function1 {
    public final CommunityDetailActivity activity;
    public final File file;

    public FileSaveCallback(CommunityDetailActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing a null argument would throw NullPointerException.
        boolean booleanValue = (Boolean) obj;
        int index = CommunityDetailActivity.DEFAULT_INDEX;
        if (booleanValue) {
            this.activity.openImage(this.file);
        }
        return Unit.INSTANCE;
    }
}
