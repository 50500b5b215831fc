/*
 * Fills the detail screen from the activity's state, or, for mode 0, only clears the activity's
 * dirty flag. First it splits encodedDetails into ingredient entries and builds one row for each,
 * with its click, drag and stepper handlers. Each entry is added to ingredientEntries in the same
 * '#'-joined form that CalorieUpdateClickListener later searches for and replaces. Then, when a
 * web view exists, it shows the current attachment and builds a card for each further photoUrls
 * item. A local file, an entry in downloadedFiles or a remote address each go down a different
 * loading path. Every step's errors are swallowed so one bad entry or attachment doesn't stop the
 * rest.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks2.DelegatingCallback;
import app.popup.MealUtils;
import app.ui.handlers.ItemClickListener;
import app.ui.handlers.SubmitClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.detailactivity.YoutubePlayerInitializerC;
import com.pellato.weeklymealplanner.detailactivity.YoutubePlayerInitializerD;

import java.io.File;

public final class DetailLoadTask implements Runnable {
    /**
     * Chooses the work done by run: 0 only resets the dirty flag, and any other value does the
     * full load.
     */
    public final int mode;
    public final DetailActivity activity;

    public DetailLoadTask(DetailActivity detailActivity, int i) {
        this.mode = i;
        this.activity = detailActivity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                this.activity.dirty = false;
                return;
            default:
                DetailActivity detailActivity = this.activity;
                String str = detailActivity.encodedDetails;
                // The length check leaves room for the opening and closing quote that substring
                // strips. Example: "a#b"!&!"c#d" becomes a#b"!&!"c#d, which splits into "a#b" and
                // "c#d".
                if (str != null && str.length() > 2) {
                    // Entries are quoted and separated by "!&!", fields within an entry by '#'
                    for (String str2 : detailActivity.encodedDetails.substring(1, detailActivity.encodedDetails.length() - 1).split("\"!&!\"")) {
                        try {
                            // split[0] always exists; fields missing from a short entry become
                            // null and show as empty text.
                            String[] split = str2.split("#");
                            String str3 = split[0];
                            String str4 = split.length > 1 ? split[1] : null;
                            String str5 = split.length > 2 ? split[2] : null;
                            String str6 = split.length > 3 ? split[3] : null;
                            View inflate = LayoutInflater.from(detailActivity).inflate(2131427653, null, false);
                            TextView textView = (TextView) inflate.findViewById(2131231342);
                            TextView textView2 = (TextView) inflate.findViewById(2131230956);
                            TextView textView3 = (TextView) inflate.findViewById(2131230958);
                            TextView textView4 = (TextView) inflate.findViewById(2131231273);
                            // Under a purchase the row's unit label reads "ounce", matching the
                            // ounce handling in getCalories.
                            if (detailActivity.hasPurchase) {
                                TextView textView5 = (TextView) inflate.findViewById(2131231914);
                                textView5.setText(textView5.getText().toString().replace("100g/ml", "ounce"));
                            }
                            textView.setText(str3);
                            textView2.setText(str4);
                            textView3.setText(str5);
                            textView4.setText(str6);
                            // The fourth field also decides the style of its view.
                            DetailActivity.applyScoreStyle(detailActivity, textView4, str6);
                            detailActivity.ingredientTable.addView(inflate);
                            // The raw entry string is stored unchanged, so later lookups must
                            // rebuild exactly this text.
                            detailActivity.ingredientEntries.add(str2);
                            detailActivity.setupDragAndDrop(inflate, str2);
                            ((ImageView) inflate.findViewById(2131231121)).setOnClickListener(new SubmitClickListener(detailActivity, split, inflate, 1));
                            ImageView imageView = (ImageView) inflate.findViewById(2131230993);
                            View findViewById = inflate.findViewById(2131230957);
                            View findViewById2 = inflate.findViewById(2131231272);
                            View findViewById3 = inflate.findViewById(2131231153);
                            imageView.setOnClickListener(new ToggleSectionListener(detailActivity, findViewById, findViewById2, findViewById3, imageView, str3, textView2, textView3, textView4, 0));
                            detailActivity.setupStepperButtons(inflate);
                        } catch (Exception unused) {
                        }
                    }
                    // Done once, after all rows exist, rather than once per entry.
                    if (detailActivity.portionsSet) {
                        detailActivity.refreshPortions();
                    }
                }
                // Runs whether or not there were any ingredient entries.
                detailActivity.updateStatusBar();
                // Attachments are handled only when the activity has a web view; otherwise run
                // ends after the status bar update.
                if (detailActivity.webView != null) {
                    detailActivity.configureWebView();
                    // The container is shown only for a
                    // YouTube attachment.
                    detailActivity.containerLayout.setVisibility(View.GONE);
                    if (detailActivity.currentAttachment != null) {
                        if (detailActivity.currentAttachment.startsWith("YOUTUBE")) {
                            // The "YOUTUBE" prefix is seven characters long, so "YOUTUBEabc123"
                            // gives the video id "abc123".
                            detailActivity.videoId = detailActivity.currentAttachment.substring(7);
                            detailActivity.containerLayout.setVisibility(View.VISIBLE);
                            detailActivity.showEmptyState();
                            YouTubePlayer planEvent = detailActivity.videoPlayer;
                            // With no player yet, only videoId is stored here.
                            if (planEvent != null) {
                                planEvent.loadVideo(detailActivity.videoId, 0.0f);
                            }
                        } else {
                            // Set when the attachment was downloaded before and has a local copy
                            boolean cached = false;
                            // Picks one of three paths. An existing local file is rendered in the
                            // background if it is a PDF and passed to downloadAttachment
                            // otherwise. A path with no downloadedFiles entry goes to loadImage. A
                            // path with such an entry is marked cached and handled below.
                            try {
                                if (new File(detailActivity.currentAttachment).exists()) {
                                    if (detailActivity.currentAttachment.toLowerCase().endsWith(".pdf")) {
                                        MealUtils.saveBitmapInBackground(new File(detailActivity.currentAttachment), new DetailViewUpdater(detailActivity, 2));
                                    } else {
                                        detailActivity.downloadAttachment(detailActivity.currentAttachment, new DetailCallbacks(detailActivity, 1));
                                    }
                                } else if (!detailActivity.downloadedFiles.containsKey(detailActivity.currentAttachment)) {
                                    detailActivity.loadImage(detailActivity.currentAttachment, detailActivity.photoView);
                                } else {
                                    cached = true;
                                }
                            } catch (Exception unused2) {
                            }
                            // The cached case reads the local path from downloadedFiles. If that
                            // fails, it falls back to loading the attachment address itself.
                            if (cached) {
                                try {
                                    if (detailActivity.currentAttachment.toLowerCase().endsWith(".pdf")) {
                                        MealUtils.saveBitmapInBackground(new File(detailActivity.downloadedFiles.get(detailActivity.currentAttachment)), new DetailLoadCallback(detailActivity, 2));
                                    } else {
                                        detailActivity.downloadAttachment(detailActivity.downloadedFiles.get(detailActivity.currentAttachment), new DetailCallback(detailActivity, 2));
                                    }
                                } catch (Exception unused3) {
                                    try {
                                        detailActivity.loadImage(detailActivity.currentAttachment, detailActivity.photoView);
                                    } catch (Exception unused4) {
                                    }
                                }
                            }
                        }
                        // Cleared first so that a repeated run doesn't stack duplicate cards.
                        detailActivity.attachmentContainer.removeAllViews();
                        if (detailActivity.photoUrls != null && detailActivity.photoUrls.size() > 1) {
                            // Index 0 is skipped; only the items from index 1 on get cards here.
                            for (int i = 1; i < detailActivity.photoUrls.size(); i++) {
                                String str7 = (String) detailActivity.photoUrls.get(i);
                                if (str7 != null) {
                                    if (str7.startsWith("YOUTUBE")) {
                                        View inflate2 = LayoutInflater.from(detailActivity).inflate(2131427465, null, false);
                                        detailActivity.attachmentContainer.addView(inflate2);
                                        String substring = str7.substring(7);
                                        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) inflate2.findViewById(2131232051);
                                        detailActivity.youTubePlayers.add(youTubePlayerView);
                                        // Player controls are turned off. If initializing with the
                                        // first initializer and the flag true throws, the view is
                                        // initialized again with the other initializer and the
                                        // flag false.
                                        try {
                                            IFramePlayerOptions.Builder builder = new IFramePlayerOptions.Builder();
                                            builder.controls(0);
                                            IFramePlayerOptions options = builder.build();
                                            youTubePlayerView.initialize(new YoutubePlayerInitializerC(detailActivity, substring, youTubePlayerView, inflate2), true, options);
                                        } catch (Exception unused5) {
                                            IFramePlayerOptions.Builder builder2 = new IFramePlayerOptions.Builder();
                                            builder2.controls(0);
                                            IFramePlayerOptions options2 = builder2.build();
                                            youTubePlayerView.initialize(new YoutubePlayerInitializerD(detailActivity, substring, youTubePlayerView, inflate2), false, options2);
                                        }
                                        inflate2.findViewById(2131231120).setOnClickListener(new ItemClickListener(1, youTubePlayerView, detailActivity, inflate2, str7));
                                        // YouTube rows are kept in a pair of maps, key to view and
                                        // view to key, separate from the maps used for image
                                        // cards.
                                        detailActivity.lookupCache.put(str7, inflate2);
                                        detailActivity.photoRowsByView.put(inflate2, str7);
                                    } else {
                                        View inflate3 = LayoutInflater.from(detailActivity).inflate(2131427457, null, false);
                                        detailActivity.attachmentContainer.addView(inflate3);
                                        ShapeableImageView shapeableImageView = (ShapeableImageView) inflate3.findViewById(2131231627);
                                        detailActivity.attachmentCards.put(str7, inflate3);
                                        detailActivity.attachmentKeys.put(inflate3, str7);
                                        inflate3.findViewById(2131231679).setOnClickListener(new RowClickListener(1, inflate3, detailActivity, str7));
                                        // Same three-way choice as for the main attachment, but
                                        // the result goes to this card's image view.
                                        boolean cachedPhoto = false;
                                        try {
                                            if (new File(str7).exists()) {
                                                if (str7.toLowerCase().endsWith(".pdf")) {
                                                    MealUtils.saveBitmapInBackground(new File(str7), new MultiCallbackHandler2(shapeableImageView, 0));
                                                } else {
                                                    detailActivity.downloadAttachment(str7, new DelegatingCallback(shapeableImageView));
                                                }
                                            } else if (!detailActivity.downloadedFiles.containsKey(str7)) {
                                                detailActivity.loadImage(str7, shapeableImageView);
                                            } else {
                                                cachedPhoto = true;
                                            }
                                        } catch (Exception unused6) {
                                        }
                                        // If the cached copy can't be used, the card falls back to
                                        // loading the item's address directly.
                                        if (cachedPhoto) {
                                            try {
                                                if (str7.toLowerCase().endsWith(".pdf")) {
                                                    MealUtils.saveBitmapInBackground(new File(detailActivity.downloadedFiles.get(str7)), new ProductLookupCallback(detailActivity, shapeableImageView, str7));
                                                } else {
                                                    detailActivity.downloadAttachment(detailActivity.downloadedFiles.get(str7), new ImageTaskCallback(detailActivity, shapeableImageView, str7));
                                                }
                                            } catch (Exception unused7) {
                                                try {
                                                    detailActivity.loadImage(str7, shapeableImageView);
                                                } catch (Exception unused8) {
                                                }
                                            }
                                        }
                                        shapeableImageView.setOnClickListener(new MultiActionClickListener2(1, detailActivity, str7));
                                    }
                                }
                            }
                        }
                    } else {
                        // A web view with no current attachment clears the photo instead.
                        detailActivity.clearPhoto();
                    }
                }
                return;
        }
    }
}
