/*
 * Runs on the detail screen either as a small scroll step or as the screen's setup, chosen by
 * mode. Modes 0 and 1 scroll activity.scrollView down or up by 5 pixels; any other mode builds an
 * ingredient row for each encoded entry and attaches text watchers. When a web view exists, it
 * also loads the main attachment, builds cards for the extra photo and video paths, wires the
 * action buttons and shows a first-use tooltip. All state it reads and fills lives on the
 * DetailActivity passed in, including the maps that link attachment paths to their views.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.detailactivity.SearchTextWatcher;
import com.pellato.weeklymealplanner.detailactivity.SelfRemovingTextWatcher;
import com.pellato.weeklymealplanner.detailactivity.YoutubePlayerInitializerA;
import com.pellato.weeklymealplanner.detailactivity.YoutubePlayerInitializerB;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

import app.popup.MealUtils;
import app.ui.handlers.ItemClickListener;

import java.io.File;

public final class DetailSetupTask implements Runnable {

   /**
    * Modes 0 and 1 stop after a single 5-pixel scroll; everything else in the method belongs to
    * the default branch.
    */
   public @Override  void run() { switch (mode) { case 0: activity.scrollView.smoothScrollBy(0,5);break; case 1: activity.scrollView.smoothScrollBy(0,-5);break; default:
      if (activity.encodedDetails != null && activity.encodedDetails.length() > 2) {
         // Entries are quoted and joined by "!&!"; each entry holds name#amount#unit#note
         String[] items = activity.encodedDetails.substring(1, activity.encodedDetails.length()-1).split("\"!&!\"");
         // The length check needs more than the two outer quote characters; those are dropped and
         // the rest is split on the quoted separator, e.g. "\"Egg#2#pcs\"!&!\"Milk#1\"" gives
         // Egg#2#pcs and Milk#1.
         for (String item : items) {
            // Missing trailing fields stay null, e.g. Milk#1 yields amount "1" with unit and note
            // null, and those text views are then set to null.
            String data = null, unit = null, desc = null;
            String itemName;
            // Any exception while building one row abandons that row's remaining steps and moves
            // on to the next entry, so one malformed entry does not stop the rest.
            try {
               String[] parts = item.split("#");
               itemName = (parts[0]);
               if (parts.length > 1) data = (parts[1]);
               if (parts.length > 2) unit = (parts[2]);
               if (parts.length > 3) desc = (parts[3]);
               LayoutInflater inflater = LayoutInflater.from(activity);
               // Inflated with no parent; the row is added to ingredientTable further down.
               View row = inflater.inflate(R.layout.recipe_list_simple_item, null, false);
               TextView nameView = (TextView) row.findViewById(R.id.item_name_label);
               TextView amountView = (TextView) row.findViewById(R.id.item_amount);
               TextView unitView = (TextView) row.findViewById(R.id.list_unit_field);
               TextView descView = (TextView) row.findViewById(R.id.amountEditText);
               // When hasPurchase is true, the label's "100g/ml" text is rewritten to "ounce".
               if (activity.hasPurchase) {
                  TextView ounce = ((TextView) row.findViewById(R.id.list_unit_label3));
                  ounce.setText(ounce.getText().toString().replace("100g/ml", "ounce"));
               }
               nameView.setText(itemName);
               amountView.setText(data);
               unitView.setText(unit);
               descView.setText(desc);
               DetailActivity.applyScoreStyle(activity, descView, desc);
               activity.ingredientTable.addView(row);
               // The raw entry string is recorded, not the parsed parts, so ingredientEntries
               // keeps the encoded form.
               activity.ingredientEntries.add(item);
               activity.setupDragAndDrop(row, item);
               ((ImageView) row.findViewById(R.id.trashcanImageView)).setOnClickListener(new RowActionClickListener(activity, parts, row,1));
               ImageView transformButton =((ImageView) row.findViewById(R.id.transformButton));
               View scrollContent =row.findViewById(R.id.layout_scroll_content);
               View placeholder =row.findViewById(R.id.text_placeholder);
               View tipText=row.findViewById(R.id.unsetTipText);
               // The toggle listener gets the row's content, placeholder and tip views, its
               // button, the name and the three value fields, in mode 2.
               transformButton.setOnClickListener(new ToggleDetailsListener(activity,scrollContent,placeholder,tipText,transformButton,itemName,amountView,unitView,descView,2));
               activity.setupStepperButtons(row);
            } catch (Exception ignored) {
            }
         }
         // Runs once after all rows are added; portions are recomputed only when portionsSet is
         // true.
         activity.updateStatusBar();
         if(activity.portionsSet)activity.refreshPortions();     }
      // The watchers are attached on every default run, even when there are no encoded details.
      activity.dishNameInput.addTextChangedListener(new SearchTextWatcher(activity));
      activity.ingredientInput.addTextChangedListener(new SelfRemovingTextWatcher (activity));
      // Everything from here through the tooltip, the button listeners included, runs only when
      // the activity has a web view.
      if(activity.webView!=null) {
         activity.configureWebView();
         if (activity.currentAttachment != null) {
            // The "YOUTUBE" marker is seven characters long, so substring(7) keeps what follows,
            // e.g. "YOUTUBEabc" gives "abc".
            if (activity.currentAttachment.startsWith("YOUTUBE")) {
               activity.videoId = activity.currentAttachment.substring(7);
               activity.containerLayout.setVisibility(View.VISIBLE);
               activity.showEmptyState();
               // The video starts at 0 seconds only if a player already exists; otherwise only
               // videoId is stored.
               if(activity.videoPlayer!=null){activity.videoPlayer.loadVideo(activity.videoId, 0.0f); }
            } else {
               // Order for the main attachment: an existing local file is used directly (PDFs
               // through saveBitmapInBackground, others through downloadAttachment); a path absent
               // from downloadedFiles goes to loadImage; a path present there is swapped for its
               // mapped value, with loadImage as the fallback if that throws.
               try {
                  if (new File(activity.currentAttachment).exists()) {
                     if(activity.currentAttachment.toLowerCase().endsWith(".pdf")) {MealUtils.saveBitmapInBackground(new File(activity.currentAttachment), new DetailLoadCallback(activity, 0));} else { activity.downloadAttachment(activity.currentAttachment, new BitmapLoadCallback3(activity,0));}  }
                  else if (!activity.downloadedFiles.containsKey(activity.currentAttachment)) {                   activity.loadImage(activity.currentAttachment, activity.photoView);            } else {
                     try {                               if(activity.currentAttachment.toLowerCase().endsWith(".pdf")) {MealUtils.saveBitmapInBackground(new File(activity.downloadedFiles.get(activity.currentAttachment)), new NutritionBindCallback(activity,3));}

                        else {activity.downloadAttachment(activity.downloadedFiles.get(activity.currentAttachment), new DetailLoadCallback(activity,5));                               }                           } catch (Exception ignored) {                                                       activity.loadImage(activity.currentAttachment, activity.photoView);}
                  }
               } catch (Exception ignored) {}
            }
         }
         // The photo view's click listener is set whether or not any attachment loaded.
         activity.photoView.setOnClickListener(new DetailActionClickListener(activity,0));

         // Index 0 is skipped; only entries from 1 onward get their own card in
         // attachmentContainer.
         if (activity.photoUrls != null && activity.photoUrls.size() > 1) {
            for (int i = 1; i < activity.photoUrls.size(); i++) {
               String photoPath = (String) activity.photoUrls.get(i);
               // Null paths get no card.
               if (photoPath != null) {
                  if (photoPath.startsWith("YOUTUBE")) {
                     View view = LayoutInflater.from(activity).inflate(R.layout.image_viewer_item, null, false);
                     activity.attachmentContainer.addView(view);
                     String videoLink = photoPath.substring(7);
                     YouTubePlayerView mYouTubePlayerView = (YouTubePlayerView) view.findViewById(R.id.youtube_player_view);
                     activity.youTubePlayers.add(mYouTubePlayerView);
                     // Player controls are turned off with controls(0); if initializing with
                     // YoutubePlayerInitializerA throws, the same view is initialized again with
                     // YoutubePlayerInitializerB and the boolean argument set to false.
                     try {                        IFramePlayerOptions.Builder optionsBuilder = new IFramePlayerOptions.Builder();
                        optionsBuilder.controls(0);
                        IFramePlayerOptions playerOptions = optionsBuilder.build();
                        mYouTubePlayerView.initialize(new YoutubePlayerInitializerA(activity, videoLink, mYouTubePlayerView, view), true, playerOptions);
                     } catch (Exception e) {
                        IFramePlayerOptions.Builder optionsBuilder = new IFramePlayerOptions.Builder();
                        optionsBuilder.controls(0);
                        IFramePlayerOptions playerOptions =optionsBuilder.build();
                        mYouTubePlayerView.initialize(new YoutubePlayerInitializerB(activity, videoLink, mYouTubePlayerView, view), false, playerOptions);
                     }
                     (view.findViewById(R.id.deleteButton)).setOnClickListener(new ItemClickListener(1,mYouTubePlayerView,activity,view,photoPath));
                     // Video cards are registered both ways, path to view in lookupCache and view
                     // to path in photoRowsByView; image cards below use attachmentCards and
                     // attachmentKeys instead.
                     activity.lookupCache.put(photoPath, view);
                     activity.photoRowsByView.put(view,photoPath);
                  } else {
                     View view = LayoutInflater.from(activity).inflate(R.layout.attachment_item, null, false);
                     activity.attachmentContainer.addView(view);
                     ShapeableImageView imageView = (ShapeableImageView) view.findViewById(R.id.recipeimageView);
                     // These two maps must stay in step; the attachment mode of
                     // RecipeItemClickListener removes the card from each and its path from
                     // photoUrls.
                     activity.attachmentCards.put(photoPath, view);
                     activity.attachmentKeys.put(view,photoPath);
                     ((View) (view.findViewById(R.id.attachmentRemoveButton))).setOnClickListener(new DialogOpenClickListener(activity,view,photoPath,0));
                     // Same three-way choice as the main attachment, but every outcome loads into
                     // this card's image view, and all failures are swallowed.
                     try {                        if (new File(photoPath).exists()) {
                        if (photoPath.toLowerCase().endsWith(".pdf"))                       {MealUtils.saveBitmapInBackground(new File(photoPath),new ShoppingListCallback(imageView));}
                        else {
                           activity.downloadAttachment(photoPath, new ImageLoadCallback3(imageView));}    }
                     else if (!activity.downloadedFiles.containsKey(photoPath)) {                  activity.loadImage(photoPath, imageView);            } else {
                        try {
                           if (photoPath.toLowerCase().endsWith(".pdf"))
                           {MealUtils.saveBitmapInBackground(new File(activity.downloadedFiles.get(photoPath)), new DetailCallbacks2(activity, imageView,photoPath));
                           }else{ activity.downloadAttachment(activity.downloadedFiles.get(photoPath), new ProductLookupCallback( activity,imageView,photoPath));}
                        } catch (Exception ignored) { try{activity.loadImage(photoPath, imageView);}catch (Exception e){}}
                     }
                     } catch (Exception e)    {}
                     // The click listener is attached even when loading failed.
                     imageView.setOnClickListener(new AttachmentOpenListener(activity,  photoPath,1));                  }
               }
            }
         }

         activity.addOrEditButton.setOnClickListener(new DetailActionClickListener(activity,3));
         activity.addStarterButton.setOnClickListener(new ActivityClickListener(activity,2));
         activity.addDessertButton.setOnClickListener(new ToggleClickListener(activity,1));
         activity.secondaryButton.setOnClickListener(new DetailClickListener(activity,2));
         activity.changePhotoButton.setOnClickListener(new OptionClickListener2(activity,1));
         activity.recipeSectionButton.setOnClickListener(new SearchClickListener(activity,1));
         // One-time tooltip anchored to the dish name input
         try { if (!activity.isFinishing() && activity.preferences.getBoolean("show_detail_tooltip", false)) {
               // The flag is cleared before the tooltip is shown, so it is offered at most once
               // per stored true; with the false default it never appears until something stores
               // true.
               activity.preferences.edit().putBoolean("show_detail_tooltip", false).apply();
               MealUtils.showTooltip(activity, activity.dishNameInput, activity.getString(R.string.add_items_tutorial));
            }
         } catch (Exception e) {}
      }
   }
   }

   /**
    * 0 scrolls down, 1 scrolls up, any other value runs the full setup.
    */
   public final int mode ;
   public final DetailActivity activity ;

   public DetailSetupTask(final DetailActivity activity,final int mode) {
      super();
      this.mode=mode;
      this.activity=activity;
   }
}
