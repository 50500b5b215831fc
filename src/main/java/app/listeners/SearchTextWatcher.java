/*
 * Watches the dish-name field of a DetailActivity. After each edit it marks the activity dirty and
 * builds a snapshot of the ingredient list headed by a metadata line. It then decides whether to
 * show the stored nutrition text for the typed dish. If the dish has a category mapping, it also
 * adds the mapped item and may fill the note. Everything it reads and writes lives on the
 * activity, and only afterTextChanged does any work.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.callbacks.CallbackAdapter;
import app.popup.MealUtils;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

//**********************************************************************************************************************
public final class SearchTextWatcher implements TextWatcher
{
    public final DetailActivity activity;

    public SearchTextWatcher(DetailActivity detailActivity)
    {
        this.activity = detailActivity;
    }


    // TextWatcher methods
    //------------------------------------------------------------------------------------------------------------------
    @Override
    public final void afterTextChanged(Editable s)
    {
        DetailActivity detailActivity = activity;

        // Any edit, even one that restores the same text, sets dirty. DetailDelayedTask mode 0 is
        // what clears it.
        detailActivity.dirty = true;

        String newFragment = s.toString();

        // e.g. "  Pasta " becomes "pasta", the key for the lookups below.
        String dish = newFragment.trim().toLowerCase();

        // A copy, so inserting the header never changes the activity's ingredientEntries.
        ArrayList<String> newList = new ArrayList<>(detailActivity.ingredientEntries);

        // A header is built only when prep time, cook time, calories or portions has non-blank
        // text, or when a video link or photo list is set.
        if (CallbackAdapter.trimmedLength(detailActivity.prepTimeInput) > 0
                || CallbackAdapter.trimmedLength(detailActivity.cookTimeInput) > 0
                || CallbackAdapter.trimmedLength(detailActivity.caloriesInput) > 0
                || detailActivity.portionsText.getText().toString().trim().length() > 0
                || detailActivity.videoUrl != null
                || detailActivity.photoUrls != null)
        {
            // Tags follow a fixed order: PREPTIME, COOKTIME, CALORIES, PORTIONS, LINK, PHOTO. Each
            // holds the untrimmed field text, e.g. prep text 10 gives "#PREPTIME{10}", and later
            // tags are added through CallbackDispatcher.newBuilderOf.
            String header = "";
            if (CallbackAdapter.trimmedLength(detailActivity.prepTimeInput) > 0)
            {
                header = header + "#PREPTIME{" + detailActivity.prepTimeInput.getText().toString() + "}";
            }
            if (CallbackAdapter.trimmedLength(detailActivity.cookTimeInput) > 0)
            {
                StringBuilder builder = CallbackDispatcher.newBuilderOf(header, "#COOKTIME{");
                builder.append(detailActivity.cookTimeInput.getText().toString());
                builder.append("}");
                header = builder.toString();
            }
            if (CallbackAdapter.trimmedLength(detailActivity.caloriesInput) > 0)
            {
                StringBuilder builder = CallbackDispatcher.newBuilderOf(header, "#CALORIES{");
                builder.append(detailActivity.caloriesInput.getText().toString());
                builder.append("}");
                header = builder.toString();
            }
            if (detailActivity.portionsText.getText().toString().trim().length() > 0)
            {
                StringBuilder builder = CallbackDispatcher.newBuilderOf(header, "#PORTIONS{");
                builder.append(detailActivity.portionsText.getText().toString());
                builder.append("}");
                header = builder.toString();
            }
            if (detailActivity.videoUrl != null)
            {
                StringBuilder builder = CallbackDispatcher.newBuilderOf(header, "#LINK{");
                builder.append(detailActivity.videoUrl);
                builder.append("}");
                header = builder.toString();
            }
            if (detailActivity.photoUrls != null)
            {
                ArrayList<String> photoList = detailActivity.photoUrls;
                // Photo URLs are joined with #, e.g. [p1, p2] becomes "p1#p2" before the closing
                // brace. An empty list joins to an empty string.
                StringBuilder photoBuilder = new StringBuilder();
                Iterator<String> photoIterator = photoList.iterator();
                if (photoIterator.hasNext())
                {
                    while (true)
                    {
                        photoBuilder.append(photoIterator.next());
                        if (!photoIterator.hasNext())
                        {
                            break;
                        }
                        photoBuilder.append("#");
                    }
                }

                StringBuilder builder = CallbackDispatcher.newBuilderOf(header, "#PHOTO{");
                builder.append(photoBuilder.toString());
                builder.append("}");
                header = builder.toString();
            }
            // Index 0 puts the header ahead of every ingredient in the snapshot used by the
            // containsAll check below.
            newList.add(0, header);
        }

        // Three cases: a known main dish, a dish with a category ingredient list, or anything
        // else. Each case ends in the same nutrition panel decision.
        if (detailActivity.mainDishes.contains(dish.trim().toLowerCase(Locale.ROOT)))
        {
            // Nutrition text is shown only if the panel is GONE and a valid entry exists for the
            // dish. Otherwise the panel is hidden, so a matching edit while the panel is visible
            // hides it.
            if (detailActivity.nutritionPanel.getVisibility() == View.GONE && detailActivity.nutritionByDish.containsKey(dish.trim().toLowerCase(Locale.ROOT)) && MealUtils.isValidValue((String) detailActivity.nutritionByDish.get(dish.trim().toLowerCase(Locale.ROOT))))
            {
                detailActivity.nutritionText.setText((CharSequence) detailActivity.nutritionByDish.get(dish.trim().toLowerCase(Locale.ROOT)));
                detailActivity.nutritionPanel.setVisibility(View.VISIBLE);
            }
            else
            {
                detailActivity.nutritionPanel.setVisibility(View.GONE);
            }
        }
        else if (detailActivity.categoryIngredients.containsKey(dish))
        {
            // If the snapshot already holds every ingredient of the dish's category list, nothing
            // is reloaded.
            if (newList.containsAll(detailActivity.categoryIngredients.get(dish.trim().toLowerCase())))
            {
                if (detailActivity.nutritionPanel.getVisibility() == View.GONE && detailActivity.nutritionByDish.containsKey(dish.trim().toLowerCase(Locale.ROOT)) && MealUtils.isValidValue((String) detailActivity.nutritionByDish.get(dish.trim().toLowerCase(Locale.ROOT))))
                {
                    detailActivity.nutritionText.setText((CharSequence) detailActivity.nutritionByDish.get(dish.trim().toLowerCase(Locale.ROOT)));
                    detailActivity.nutritionPanel.setVisibility(View.VISIBLE);
                }
                else
                {
                    detailActivity.nutritionPanel.setVisibility(View.GONE);
                }
            }
            else
            {
                // fieldsCleared is set before showRecipe runs, so it is already true during that
                // call.
                detailActivity.fieldsCleared = true;

                DetailActivity.showRecipe(detailActivity, dish, false);

                if (detailActivity.nutritionPanel.getVisibility() == View.GONE && detailActivity.nutritionByDish.containsKey(dish.trim().toLowerCase(Locale.ROOT)) && MealUtils.isValidValue((String) detailActivity.nutritionByDish.get(dish.trim().toLowerCase(Locale.ROOT))))
                {
                    detailActivity.nutritionText.setText((CharSequence) detailActivity.nutritionByDish.get(dish.trim().toLowerCase(Locale.ROOT)));
                    detailActivity.nutritionPanel.setVisibility(View.VISIBLE);
                }
                else
                {
                    detailActivity.nutritionPanel.setVisibility(View.GONE);
                }
            }
        }
        else
        {
            if (detailActivity.nutritionPanel.getVisibility() == View.GONE && detailActivity.nutritionByDish.containsKey(dish.trim().toLowerCase(Locale.ROOT)) && MealUtils.isValidValue((String) detailActivity.nutritionByDish.get(dish.trim().toLowerCase(Locale.ROOT))))
            {
                detailActivity.nutritionText.setText((CharSequence) detailActivity.nutritionByDish.get(dish.trim().toLowerCase(Locale.ROOT)));
                detailActivity.nutritionPanel.setVisibility(View.VISIBLE);
            }
            else
            {
                detailActivity.nutritionPanel.setVisibility(View.GONE);
            }
        }

        // Any exception from the mapping lookup is swallowed, so a bad mapping cannot break
        // typing.
        try
        {
            if (detailActivity.categoriesMapping.containsKey(dish))
            {
                String itemName = detailActivity.categoriesMapping.get(dish);
                // A value "item###note" splits into the item to add and a note, e.g. "Rice###soak
                // first" adds Rice and puts "soak first" into an empty note field. Without ###,
                // the whole value is added.
                if (itemName.contains("###"))
                {
                    String[] splitItem = itemName.split("###");
                    String itemToAdd = splitItem[0];
                    if (itemToAdd != null)
                    {
                        itemName = itemToAdd;
                    }
                    // An existing note is never overwritten; the note is filled only while the
                    // field is empty.
                    if (splitItem.length >= 2 && detailActivity.noteInput.getText().toString().length() == 0)
                    {
                        detailActivity.noteInput.setText(splitItem[1]);
                    }
                }

                detailActivity.addItems(itemName);
            }
        }
        catch (Exception e)
        {
            // pass
        }
    }


    // TextWatcher methods
    //------------------------------------------------------------------------------------------------------------------
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        // no-op
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // no-op
    }
}
