/*
 * Kotlin Function1 that reacts to a success flag, with its action picked by a type code set at
 * construction. For type 0, a successful upload adds the photo's file name to the community
 * question or suggestion and rewrites that item's attachments string in Firebase. Any other type,
 * on success, asks the FilterDialogFragment's ShoppingList activity to send sync messages for the
 * selected items.
 */
package app.ui.handlers;

import app.ingredients.FilterDialogFragment;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.community.CommunityActivity;
import com.pellato.weeklymealplanner.community.CommunityDetailActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.io.File;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallback implements Function1 {
    public final int type;
    public final Object target;

    public ResultCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        Object obj_target = this.target;
        // The argument must be a non-null Boolean, because both branches unbox it and a null would
        // throw NullPointerException.
        Boolean uploadSuccessful = (Boolean) obj;
        switch (type) {
            case 0:
                boolean uploaded = uploadSuccessful;
                // static read, only touches the activity class
                int i = CommunityDetailActivity.DEFAULT_INDEX;
                if (uploaded) {
                    CommunityDetailActivity detailActivity = (CommunityDetailActivity) obj_target;

                    // Only the last part of photoPath is stored, so dir/photo_1.jpg is recorded as
                    // photo_1.jpg.
                    String imagePath = detailActivity.photoPath;
                    File imageFile = new File(imagePath);
                    String fileName = imageFile.getName();

                    detailActivity.addAttachment(fileName);
                    // isQuestion decides which of the activity's objects gets the attachment and
                    // which database branch, community/questions or community/suggestions, is
                    // written.
                    if (detailActivity.isQuestion) {
                        CommunityActivity.Question userQuestion = detailActivity.question;
                        userQuestion.getAttachments().add(fileName);

                        DatabaseReference questionsRef = FirebaseDatabase.getInstance().getReference().child("community").child("questions");
                        String language = detailActivity.language;
                        questionsRef = questionsRef.child(language);

                        questionsRef = questionsRef.child(userQuestion.getId());
                        questionsRef = questionsRef.child("attachments");
                        // The full list, not just the new name, is joined with ", " and written,
                        // so ["a.jpg","b.jpg"] is stored as "a.jpg, b.jpg".
                        StringBuilder attachmentsString = new StringBuilder();
                        Iterator<String> iterator = userQuestion.getAttachments().iterator();
                        while (iterator.hasNext()) {
                            attachmentsString.append(iterator.next());
                            if (iterator.hasNext())
                                attachmentsString.append(", ");
                        }
                        questionsRef.setValue(attachmentsString.toString());
                    } else {
                        CommunityActivity.Suggestion userSuggestion = detailActivity.suggestion;
                        userSuggestion.getAttachments().add(fileName);

                        DatabaseReference suggestionsRef = FirebaseDatabase.getInstance().getReference().child("community").child("suggestions");
                        String language = detailActivity.language;
                        suggestionsRef = suggestionsRef.child(language);

                        suggestionsRef = suggestionsRef.child(userSuggestion.getId());
                        suggestionsRef = suggestionsRef.child("attachments");
                        StringBuilder attachmentsString = new StringBuilder();
                        Iterator<String> iterator = userSuggestion.getAttachments().iterator();
                        while (iterator.hasNext()) {
                            attachmentsString.append(iterator.next());
                            if (iterator.hasNext())
                                attachmentsString.append(", ");
                        }
                        // The suggestion path mirrors the question path:
                        // community/suggestions/<language>/<id>/attachments is overwritten with
                        // the joined list.
                        suggestionsRef.setValue(attachmentsString.toString());
                    }
                }
                return Unit.INSTANCE;
            default:
                // Any type other than 0 treats the target as a FilterDialogFragment.
                FilterDialogFragment dialog = (FilterDialogFragment) obj_target;
                if (uploadSuccessful) {
                    try {
                        // If the fragment's activity is not a ShoppingList, or the send throws,
                        // the exception is swallowed and nothing is sent.
                        ShoppingList shoppingList = (ShoppingList) dialog.getActivity();
                        shoppingList.sendSyncMessages(dialog.selectedItems, null, dialog.shoppingListName, null, null);
                    } catch (Exception ignored) { }
                }
                // This branch returns null, while type 0 returns Unit.INSTANCE.
                return null;
        }
    }
}
