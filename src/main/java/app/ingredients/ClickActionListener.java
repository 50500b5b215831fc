/*
 * Click handler whose mode picks one of two actions. Mode 0 opens an image file path in an
 * external viewer on behalf of a FilterDialogFragment. Mode 1 forwards the click and its bottom
 * sheet to MainActivity.onCreateDialogClick. target and payload are untyped and cast per mode, so
 * a wrong pairing fails with ClassCastException at click time. Any other mode does nothing.
 */
package app.ingredients;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.MainActivity;

import java.io.File;

public final class ClickActionListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    public ClickActionListener(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                String path = (String) this.payload;
                FilterDialogFragment fragment = (FilterDialogFragment) this.target;
                try {
                    File file = new File(path);
                    // If the path does not exist on disk, fileAliases may map it to another path.
                    // When no alias exists, the original path is kept.
                    if (!file.exists() && fragment.fileAliases.containsKey(path)) {
                        file = new File((String) fragment.fileAliases.get(path));
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // From API 24, passing a file URI to another app throws. So a content URI is
                    // taken from the app's FileProvider, using the package name plus
                    // ".fileprovider" as the authority. Older versions use the plain file URI.
                    Uri uri = Build.VERSION.SDK_INT >= 24
                            ? FileProvider.getUriForFile(fragment.getContext(), fragment.getContext().getPackageName() + ".fileprovider", file)
                            : Uri.fromFile(file);
                    fragment.startActivity(intent.setDataAndType(uri, "image/*").addFlags(1));
                    return;
                } catch (Exception e) {
                    // Any failure is swallowed, such as no app to handle the intent or a file
                    // outside the FileProvider paths, so the tap does nothing.
                    return;
                }
            }
            case 1:
                MainActivity.onCreateDialogClick((MainActivity) this.target, (BottomSheetDialog) this.payload, view);
                return;
        }
    }
}
