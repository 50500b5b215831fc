/*
 * Handles a yes or no answer about the file at filePath. On yes, the file is downloaded using the
 * ShoppingList activity's uid and shown through ImageSyncCallback. On no, the activity's
 * connectionList is searched entry by entry through ImageChainCallback, starting at index 0. With
 * no connections, the image view is hidden.
 */
package app.ingredients;

import android.view.View;
import android.widget.ImageView;

import app.callback.ImageStoreHandler;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ShoppingImageCallback implements Function1 {
    public final FilterDialogFragment fragment;
    public final String filePath;
    public final ImageView imageView;
    public final String[] imageUrls;

    public ShoppingImageCallback(FilterDialogFragment fragment, String filePath, ImageView imageView, String[] imageUrls) {
        this.fragment = fragment;
        this.filePath = filePath;
        this.imageView = imageView;
        this.imageUrls = imageUrls;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean result = (Boolean) o;
        FilterDialogFragment fragment = this.fragment;
        // Any exception inside, such as a missing activity in the else branch, is swallowed and
        // leaves the view unchanged.
        try {

            if (result) {
                File file = new File(filePath);
                try {
                    file = fragment.createImageFile();
                }catch (Exception e) {

                }
                // Without an attached activity there is no uid to download with, so nothing
                // happens and the view keeps its current visibility.
                if(fragment.getActivity() != null) {
                    ImageStoreHandler.downloadSharedFile(((ShoppingList) fragment.getActivity()).uid,
                            filePath, file, new ImageSyncCallback(fragment, file, imageView, imageUrls));

                }

            }  else {

                List connections = ((ShoppingList) fragment.getActivity()).connectionList;
                if (connections == null || connections.isEmpty()) {
                    imageView.setVisibility(View.GONE);
                } else {

                    if (connections.size() <= 0) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        ImageChainCallback callback = new ImageChainCallback(fragment, filePath, connections, 0, imageView, imageUrls);
                        ImageStoreHandler.checkSharedFileExists(
                                (String) connections.get(0), filePath, callback);
                    }
                }
            }

        } catch (Exception e) {

        }
        return null;
    }
}
