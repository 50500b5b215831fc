package com.pellato.weeklymealplanner.detailactivity;

import E5.e_2;
import app.callbacks.LocalPdfCallback;
import app.compat2.RestartingActivity;
import app.listeners.ActionClickListener5;
import app.listeners.ActionClickListener6;
import app.listeners.AttachmentOpenListener;
import app.listeners.DelayedDetailTask;
import app.listeners.DownloadedPdfCallback;
import app.listeners.DownloadedPhotoCallback;
import app.listeners.ExtraPdfCallback;
import app.listeners.ExtraPhotoCallback;
import app.listeners.ImagePreviewCallback;
import app.listeners.IngredientClickListener;
import app.listeners.LocalPhotoCallback;
import app.listeners.PdfPreviewCallback;
import app.listeners.RemoveRowClickListener;
import app.listeners.VideoPlayerListener;
import app.listeners.VideoPlayerReadyListener;
import app.popup.MealUtils;
import app.tasks.DelayedActivityTask;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.views.SpecialButton;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DetailActivity extends RestartingActivity implements
        v0.a_2.a_3<Cursor>
        {

    public TableLayout ingredientTable;
    public NestedScrollView scrollView;
    public List<String> ingredientEntries = new ArrayList<>();
    public ArrayList ingredientInputs = new ArrayList();
    public final java.util.HashMap lookupCache = new java.util.HashMap();
    public final java.util.HashMap attachmentCards = new java.util.HashMap();
    public final java.util.HashMap photoRowsByView = new java.util.HashMap();
    public final java.util.HashMap attachmentKeys = new java.util.HashMap();
    public final java.util.ArrayList mainDishes = new java.util.ArrayList();
    public final java.util.ArrayList youTubePlayers = new java.util.ArrayList();
    public final java.util.ArrayList itemList = new java.util.ArrayList();
    public boolean portionsSet = false;
    public boolean modified = false;
    public boolean loaded = false;

    public SpecialButton actionButton;

    public LinearLayout containerLayout;
    public WebView webView;
    public LinearLayout videoContainer;
    public e_2 videoPlayer;
    public ImageView emptyStateImage;
    public TextView portionsText;
    public EditText caloriesInput;
    public EditText cookTimeInput;
    public EditText prepTimeInput;

    public SpecialButton openVideoButton;
    public SpecialButton extraButton;
    public FlexboxLayout tagLayout;
    public LinearLayoutCompat bottomBar;

    public LinearLayout attachmentContainer;
    public ShapeableImageView photoView;
    public SpecialButton secondaryButton;
    public java.util.ArrayList photoUrls;
    public List<String> mealNames = null;


    public boolean hasPurchase;
    public String videoId;
    public String videoUrl;
    public boolean busy = false;
    public ExpandableListView expandableList;
    public java.util.Map<String, java.util.List<String>> categoryIngredients;
    public List<List<String>> ingredientGroups;
    public String currentAttachment;
    public java.util.Map<String, String> downloadedFiles;

    // Shows a recipe: reads the tagged first entry (prep time, cook time, calories, portions,
    // links, photos) and builds one table row per ingredient.
    public static void showRecipe(final DetailActivity activity, final String dishName, boolean isMainDish) {
        String str52;
        String str5;
        // mainDishes is cleared only for a main dish; other dishes append to it. It therefore
        // lists every dish shown together, trimmed and lower-cased.
        ArrayList mainDishes = activity.mainDishes;
        if (isMainDish) {
            mainDishes.clear();
            activity.ingredientEntries.clear();
            int childCount = activity.ingredientTable.getChildCount();
            // The first table row is kept, and every row after it is removed before a main dish is
            // shown.
            if (childCount > 1) {
                activity.ingredientTable.removeViews(1, childCount - 1);
            }
        }
        // A dish with no entry in categoryIngredients changes nothing beyond the reset above, and
        // totals and portions are not refreshed.
        List<String> list = activity.categoryIngredients.get(dishName);
        if (list != null) {
            mainDishes.add(dishName.trim().toLowerCase(Locale.ROOT));
            int index_offset = 0;
            // Only the first entry can carry recipe tags, and they are read in a fixed order:
            // PREPTIME, COOKTIME, CALORIES, PORTIONS, LINK, PHOTO, then LINK again. Each check
            // tests the start of what is left, so a tag out of this order is never parsed. For
            // example, in "#COOKTIME{30}#PREPTIME{15}" the PREPTIME part is ignored.
            if (list.size() > 0 && (list.get(0).startsWith("#PREPTIME{") || list.get(0).startsWith("#COOKTIME{") || list.get(0).startsWith("#CALORIES{") || list.get(0).startsWith("#PORTIONS{") || list.get(0).startsWith("#LINK{") || list.get(0).startsWith("#PHOTO{"))) {
                index_offset = 1;
                str5 = list.get(0);
                if (str5.startsWith("#PREPTIME{")) {
                    try {
                        int indexOf = str5.indexOf("}");
                        // The value runs from just after the 10-character "#PREPTIME{" prefix to
                        // the first "}", so the value cannot itself contain "}". For example,
                        // "#PREPTIME{15}#COOKTIME{30}" gives "15" and leaves "#COOKTIME{30}".
                        String subSequence = str5.substring(10, indexOf);
                        // A main dish always overwrites the field. Any other dish only fills a
                        // field that is still empty, so the first dish to supply a value keeps it.
                        if (isMainDish || activity.prepTimeInput.getText().toString().length() == 0) {
                            activity.prepTimeInput.setText(subSequence);
                        }
                        str5 = str5.substring(indexOf + 1);
                    } catch (Exception unused) {
                        str5 = "";
                    }
                }
                if (str5.startsWith("#COOKTIME{")) {
                    try {
                        int indexOf2 = str5.indexOf("}");
                        // "#COOKTIME{", "#CALORIES{" and "#PORTIONS{" are also 10 characters long,
                        // which is why the same offset is used.
                        String substring33 = str5.substring(10, indexOf2);
                        if (isMainDish || activity.cookTimeInput.getText().toString().length() == 0) {
                            activity.cookTimeInput.setText(substring33);
                        }
                        str5 = str5.substring(indexOf2 + 1);
                    } catch (Exception unused2) {
                        str5 = "";
                    }
                }
                if (str5.startsWith("#CALORIES{")) {
                    try {
                        int indexOf3 = str5.indexOf("}");
                        String substring34 = str5.substring(10, indexOf3);
                        if (isMainDish || activity.caloriesInput.getText().toString().length() == 0) {
                            activity.caloriesInput.setText(substring34);
                        }
                        str5 = str5.substring(indexOf3 + 1);
                    } catch (Exception unused3) {
                        str5 = "";
                    }
                }
                if (str5.startsWith("#PORTIONS{")) {
                    try {
                        int indexOf4 = str5.indexOf("}");
                        String substring35 = str5.substring(10, indexOf4);
                        if (isMainDish || activity.portionsText.getText().toString().length() == 0) {
                            activity.portionsText.setText(substring35);
                            // The flag is set only when a portion value is actually written, and
                            // nothing in this method clears it. refreshPortions at the end runs
                            // only while it is true.
                            activity.portionsSet = true;
                        }
                        str5 = str5.substring(indexOf4 + 1);
                    } catch (Exception unused4) {
                        str5 = "";
                    }
                }
                if (str5.startsWith("#LINK{")) {
                    try {
                        int indexOf5 = str5.indexOf("}");
                        // The link is taken from a main dish, or from another dish only while no
                        // valid URL is held yet.
                        if (isMainDish || !MealUtils.isValidValue(activity.videoUrl)) {
                            // Braces inside stored values are escaped with "[[[tada" / "]]]tada"
                            String string = str5.substring(6, indexOf5).replace("[[[tada", "{{{").replace("]]]tada", "{{{");
                            activity.videoUrl = string;
                            // When a YouTube link yields an ID, videoUrl is cleared so the ID
                            // drives the embedded player and the web view branch below is not
                            // used.
                            if (string != null && string.toLowerCase().contains("youtu")) {
                                java.lang.String videoIdFromUrl = DetailActivity.extractVideoId(activity.videoUrl);
                                activity.videoId = videoIdFromUrl;
                                if (videoIdFromUrl != null) {
                                    activity.videoUrl = null;
                                }
                            }
                            // videoId is not reset in this method, so an ID set by an earlier dish
                            // or by a photo tag still selects the player branch.
                            if (MealUtils.isValidValue(activity.videoId)) {
                                // 0 is View.VISIBLE.
                                activity.containerLayout.setVisibility(0);
                                activity.showEmptyState();
                                e_2 webView2 = activity.videoPlayer;
                                if (webView2 != null) {
                                    webView2.c(activity.videoId, 0);
                                }

                            } else {
                                // Any other link is loaded in the web view and also offered
                                // through an open-in-browser button.
                                activity.actionButton.setText(R.string.watchVideoOnline);
                                activity.actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                activity.actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b2_youtube_button, 0, 0, 0);
                                activity.videoContainer.setVisibility(0);
                                activity.emptyStateImage.setVisibility(0);
                                try {
                                    activity.webView.setVisibility(0);
                                    MealUtils.configureCookies(activity.videoUrl);
                                    activity.webView.loadUrl(activity.videoUrl);
                                } catch (Exception e9) {
                                }
                                // DelayedDetailTask runs on the main thread one second (1000 ms)
                                // after the web view load starts.
                                new Handler(Looper.getMainLooper()).postDelayed(new DelayedDetailTask(activity, 0), 1000);
                                activity.openVideoButton.setVisibility(0);
                                activity.openVideoButton.setText(R.string.openInBrowser);
                                activity.openVideoButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                activity.openVideoButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b2_open_link_button, 0, 0, 0);
                            }
                        }
                        str5 = str5.substring(indexOf5 + 1);
                    } catch (Exception unused5) {
                        str5 = "";
                    }
                }
                if (str5.startsWith("#PHOTO{")) {
                    try {
                        int indexOf6 = str5.indexOf("}");
                        // Same precedence as the other tags: a main dish replaces the attachment
                        // list, while any other dish only merges into it once an attachment is
                        // held.
                        boolean load = isMainDish || !MealUtils.isValidValue(activity.currentAttachment);
                        if (load) {
                            activity.currentAttachment = str5.substring(7, indexOf6).replace("[[[tada", "{{{").replace("]]]tada", "{{{");
                            if (activity.currentAttachment.contains("#")) {
                                // Several attachments are joined with "#". The first becomes
                                // currentAttachment and is shown in photoView; the rest become
                                // extra rows below. For example, "a.jpg#YOUTUBEabc#b.pdf" shows
                                // a.jpg in photoView and adds rows for the other two.
                                java.util.ArrayList arrayList = new java.util.ArrayList(Arrays.asList(activity.currentAttachment.split("#")));
                                activity.photoUrls = arrayList;
                                activity.currentAttachment = (java.lang.String) arrayList.get(0);
                            } else {
                                java.util.ArrayList arrayList2 = new java.util.ArrayList();
                                activity.photoUrls = arrayList2;
                                arrayList2.add(activity.currentAttachment);
                            }
                        } else {
                            String str53 = str5.substring(7, indexOf6).replace("[[[tada", "{{{").replace("]]]tada", "{{{");
                            if (str53.contains("#")) {
                                // Merged values are added only if not already present, so an
                                // attachment listed by two dishes gets a single row.
                                for (java.lang.String str54 : new java.util.ArrayList<String>(Arrays.asList(str53.split("#")))) {
                                    if (!activity.photoUrls.contains(str54)) {
                                        activity.photoUrls.add(str54);
                                    }
                                }
                            } else if (!activity.photoUrls.contains(str53)) {
                                activity.photoUrls.add(str53);
                            }
                        }
                        str5 = str5.substring(indexOf6 + 1);
                        if (load) {
                            try {
                                // A "YOUTUBE" prefix (7 characters) marks a video entry, and the
                                // rest of the string is used as its video ID.
                                if (activity.currentAttachment.startsWith("YOUTUBE")) {
                                    activity.videoId = activity.currentAttachment.substring(7);
                                    activity.containerLayout.setVisibility(0);
                                    activity.showEmptyState();
                                    e_2 webView3 = activity.videoPlayer;
                                    if (webView3 != null) {
                                        webView3.c(activity.videoId, 0);
                                    }
                                } else {
                                    // Lookup order is: an existing local file first, then a copy
                                    // recorded in downloadedFiles under the stored value, and
                                    // otherwise loadImage on the stored value itself. PDFs go
                                    // through saveBitmapInBackground instead of
                                    // downloadAttachment.
                                    if (new java.io.File(activity.currentAttachment).exists()) {
                                        if (activity.currentAttachment.toLowerCase().endsWith(".pdf")) {
                                            MealUtils.saveBitmapInBackground(new java.io.File(activity.currentAttachment), new LocalPdfCallback(activity));
                                        } else {
                                            activity.downloadAttachment(activity.currentAttachment, new LocalPhotoCallback(activity, 0));
                                        }
                                    } else if (activity.downloadedFiles.containsKey(activity.currentAttachment)) {
                                        try {
                                            if (activity.currentAttachment.toLowerCase().endsWith(".pdf")) {
                                                MealUtils.saveBitmapInBackground(new java.io.File(activity.downloadedFiles.get(activity.currentAttachment)), new DownloadedPdfCallback(activity, 2));
                                            } else {
                                                activity.downloadAttachment(activity.downloadedFiles.get(activity.currentAttachment), new DownloadedPhotoCallback(activity, 0));
                                            }
                                        } catch (Exception unused6) {
                                            activity.loadImage(activity.currentAttachment, activity.photoView);
                                        }
                                    } else {
                                        activity.loadImage(activity.currentAttachment, activity.photoView);
                                    }
                                }
                            } catch (Exception ignoredDisplay) {
                            }
                        }
                        // The extra rows are rebuilt from scratch on every photo tag. Values
                        // merged from earlier dishes still reappear because photoUrls keeps them.
                        activity.attachmentContainer.removeAllViews();
                        if (activity.photoUrls != null && activity.photoUrls.size() > 1) {
                            // Starts at 1 because index 0 is already shown in photoView.
                            for (int i = 1; i < activity.photoUrls.size(); i++) {
                                String img = (java.lang.String) activity.photoUrls.get(i);
                                if (img != null) {
                                    if (img.startsWith("YOUTUBE")) {
                                        final View extraRow = LayoutInflater.from(activity).inflate(R.layout.b2_extra_video_row, null, false);
                                        activity.attachmentContainer.addView(extraRow);
                                        final java.lang.String extraVideoId = img.substring(7);
                                        com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView extraPlayer = (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) extraRow.findViewById(R.id.youtubePlayerView);
                                        activity.youTubePlayers.add(extraPlayer);
                                        G5.a_2.a_3 builder = new G5.a_2.a_3();
                                        try {
                                            builder.a(0, "controls");
                                            G5.a_2 videoOptions = builder.b();

                                            extraPlayer.a(new VideoPlayerListener(activity, extraVideoId, extraPlayer, extraRow), true, videoOptions);
                                        } catch (Exception ignored) {
                                            builder = new G5.a_2.a_3();
                                            builder.a(0, "controls");
                                            G5.a_2 videoOptions = builder.b();
                                            extraPlayer.a(new VideoPlayerReadyListener(activity, extraVideoId, extraPlayer, extraRow), false, videoOptions);
                                        }

                                        extraRow.findViewById(R.id.clickView).setOnClickListener(new IngredientClickListener(activity, extraPlayer, extraRow, img, 0));
                                        // lookupCache and photoRowsByView hold the same pair in
                                        // both directions, so a row can be found from its value
                                        // and the value from its row. Both maps need to change
                                        // together.
                                        activity.lookupCache.put(img, extraRow);
                                        activity.photoRowsByView.put(extraRow, img);
                                    } else {
                                        final View extraRow = LayoutInflater.from(activity).inflate(R.layout.b2_extra_image_row, null, false);
                                        activity.attachmentContainer.addView(extraRow);
                                        final ShapeableImageView extraImage = (ShapeableImageView) extraRow.findViewById(R.id.root2);
                                        // This is the same two-way pairing for image and PDF rows,
                                        // held in attachmentCards and attachmentKeys.
                                        activity.attachmentCards.put(img, extraRow);
                                        activity.attachmentKeys.put(extraRow, img);
                                        extraRow.findViewById(R.id.deleteIcon).setOnClickListener(new RemoveRowClickListener(activity, extraRow, img));
                                        try {
                                            if (new java.io.File(img).exists()) {
                                                if (img.toLowerCase().endsWith(".pdf")) {
                                                    MealUtils.saveBitmapInBackground(new java.io.File(img), new PdfPreviewCallback(extraImage));
                                                } else {
                                                    activity.downloadAttachment(img, new ImagePreviewCallback(extraImage, 0));
                                                }
                                            } else if (activity.downloadedFiles.containsKey(img)) {
                                                try {
                                                    if (img.toLowerCase().endsWith(".pdf")) {
                                                        MealUtils.saveBitmapInBackground(new java.io.File(activity.downloadedFiles.get(img)), new ExtraPdfCallback(activity, extraImage, img));
                                                    } else {
                                                        activity.downloadAttachment(activity.downloadedFiles.get(img), new ExtraPhotoCallback(activity, extraImage, img));
                                                    }
                                                } catch (Exception unused7) {
                                                    activity.loadImage(img, extraImage);
                                                }
                                            } else {
                                                activity.loadImage(img, extraImage);
                                            }
                                        } catch (Exception unused8) {
                                        }
                                        extraImage.setOnClickListener(new AttachmentOpenListener(activity, img, 0));
                                    }
                                }
                            }
                        }
                    } catch (Exception unused9) {
                        // Any exception in the photo handling, including while building the extra
                        // rows, clears str5, so a #LINK tag placed after the photo tag is then
                        // skipped.
                        str5 = "";
                    }
                }
                // Handles a link that comes after the photo tag, using the same rules as the first
                // link block.
                if (str5.startsWith("#LINK{")) {
                    try {
                        int indexOf7 = str5.indexOf("}");
                        if (isMainDish || !MealUtils.isValidValue(activity.videoUrl)) {
                            String string3 = str5.substring(6, indexOf7).replace("[[[tada", "{{{").replace("]]]tada", "{{{");
                            activity.videoUrl = string3;
                            if (string3 != null && string3.toLowerCase().contains("youtu")) {
                                java.lang.String videoIdFromUrl2 = DetailActivity.extractVideoId(activity.videoUrl);
                                activity.videoId = videoIdFromUrl2;
                                if (videoIdFromUrl2 != null) {
                                    activity.videoUrl = null;
                                }
                            }
                            if (MealUtils.isValidValue(activity.videoId)) {
                                activity.containerLayout.setVisibility(0);
                                activity.showEmptyState();
                                e_2 webView4 = activity.videoPlayer;
                                if (webView4 != null) {
                                    webView4.c(activity.videoId, 0);
                                }
                            } else {
                                activity.actionButton.setText(R.string.watchVideoOnline);
                                activity.actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                activity.actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b2_youtube_button, 0, 0, 0);
                                activity.videoContainer.setVisibility(0);
                                activity.emptyStateImage.setVisibility(0);
                                try {
                                    activity.webView.setVisibility(0);
                                    MealUtils.configureCookies(activity.videoUrl);
                                    activity.webView.loadUrl(activity.videoUrl);
                                } catch (Exception e10) {
                                }
                                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActivityTask(activity, 1), 1000);
                                activity.openVideoButton.setVisibility(0);
                                activity.openVideoButton.setText(R.string.openInBrowser);
                                activity.openVideoButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                activity.openVideoButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b2_open_link_button, 0, 0, 0);
                            }
                            str5.substring(indexOf7 + 1);
                        }
                    } catch (Exception exception) {
                    }
                }
            } else if (isMainDish) {
                // Without a tag entry, a main dish resets the action button and hides the video
                // area (8 is View.GONE). Other dishes leave the current state as it is.
                activity.actionButton.setText(R.string.openVideoPopup);
                activity.actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                activity.actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b2_ingredient_icon, 0, 0, 0);
                activity.scrollView.setVisibility(0);
                activity.videoContainer.setVisibility(8);
                activity.emptyStateImage.setVisibility(8);
            }
            int i2 = index_offset;
            while (i2 < list.size()) {
                String str18 = (String) list.get(i2);
                // An ingredient entry holds up to four "#"-separated fields, which go to setName,
                // quantity, specialText and unit; missing fields become null. For example,
                // "Flour#200#sifted#g" fills all four, while "Salt" fills only setName.
                String[] split = str18.split("#");
                // split drops trailing empty strings, so an entry made only of "#" characters
                // yields an empty array and gets no row. An empty entry still yields one empty
                // name and gets a row.
                if (split.length != 0) {
                    String str19 = split[0];
                    String str20 = split.length > 1 ? split[1] : null;
                    String str21 = split.length > 2 ? split[2] : null;
                    if (split.length > 3) {
                        str52 = split[3];
                    } else {
                        str52 = null;
                    }
                    View inflate = LayoutInflater.from(activity).inflate(R.layout.b2_table_row, null, false);
                    TextView textView = (TextView) inflate.findViewById(R.id.setName);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.quantity);
                    TextView textView3 = (TextView) inflate.findViewById(R.id.specialText);
                    TextView textView4 = (TextView) inflate.findViewById(R.id.unit);
                    if (activity.hasPurchase) {
                        TextView textView5 = (TextView) inflate.findViewById(R.id.analyse6);
                        String string18 = textView5.getText().toString();
                        textView5.setText(string18.replace("100g/ml", "ounce"));
                    }
                    textView.setText(str19);
                    textView2.setText(str20);
                    textView3.setText(str21);
                    textView4.setText(str52);
                    DetailActivity.bindUnitText(activity, textView4, str52);
                    activity.ingredientTable.addView(inflate);
                    // ingredientEntries receives the raw entry string in the same order as its row
                    // is appended to the table.
                    activity.ingredientEntries.add(str18);
                    activity.setupDragAndDrop(inflate, str18);
                    ((ImageView) inflate.findViewById(R.id.ingredientSettings)).setOnClickListener(new ActionClickListener5(activity, split, inflate, 0));
                    activity.setupStepperButtons(inflate);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.removeRow);
                    View findViewById = inflate.findViewById(R.id.stepper1);
                    View findViewById2 = inflate.findViewById(R.id.stepper2);
                    View findViewById3 = inflate.findViewById(R.id.ingredientNoteInput2);
                    imageView.setOnClickListener(
                            new ActionClickListener6(
                                    activity,
                                    findViewById,
                                    findViewById2,
                                    findViewById3,
                                    imageView,
                                    str19,
                                    textView2,
                                    textView3,
                                    textView4,
                                    0
                            )
                    );
                }
                i2++;
            }
            // Totals are recomputed once, after every row has been added.
            activity.refreshTotals();
            if (activity.portionsSet) {
                activity.refreshPortions();
            }
            activity.showPromoDialog();
        }
    }

}
