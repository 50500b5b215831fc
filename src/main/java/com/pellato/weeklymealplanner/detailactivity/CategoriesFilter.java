/*
 * An ArrayAdapter of strings whose filter matches entries by word prefix and also pulls in names
 * filed under a category that matches the query. setCategoriesMapping turns a
 * name-to-category-text map into a case-insensitive index from category to names. performFiltering
 * builds the match list from a copy of the original list plus that index. publishResults swaps the
 * result into the adapter by reflection, then notifies observers. setCategoriesMapping has to be
 * called before any non-empty query, because the index is read without a null check.
 */
package com.pellato.weeklymealplanner.detailactivity;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.Keep;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@Keep
public class CategoriesFilter extends ArrayAdapter<String> {
    /**
     * Built with case-insensitive ordering, so lookups by the lowercased query still hit
     * categories stored with capitals.
     */
    private Map<String, List<String>> categoriesMapping;
    private Filter filter;
    /**
     * Filtering always starts from this list, so narrowing and then widening a query brings
     * dropped entries back.
     */
    private final List<String> originalValues;

    @Override // android.widget.ArrayAdapter, android.widget.Filterable
    public Filter getFilter() {
        // Created lazily and then reused, so every query goes through the same SearchFilter
        // instance.
        if (this.filter == null) {
            this.filter = new SearchFilter();
        }
        return this.filter;
    }

    public void setCategoriesMapping(Map<String, String> categoryRecipeNamesMapping) {
        TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);

        for (Map.Entry<String, String> entry : categoryRecipeNamesMapping.entrySet()) {

            String multiCategoryText = entry.getValue();
            // Only the text before the first ### is kept; e.g. "Soup#Vegan###extra" becomes
            // "Soup#Vegan", and "###extra" becomes empty and is skipped.
            if (multiCategoryText.contains("###")) {
                String[] split = multiCategoryText.split("###");
                multiCategoryText = (split[0] != null && split[0].length() > 0) ? split[0] : "";
            }

            if (multiCategoryText != null && multiCategoryText.length() != 0) {

                // Each #-separated category gets this entry's key appended; e.g. key "Lentil stew"
                // with "Soup#Vegan" is listed under both Soup and Vegan.
                for (String singleCategory : multiCategoryText.split("#")) {

                    List list = (List) treeMap.get(singleCategory);
                    if (list == null) {
                        list = new ArrayList();
                        treeMap.put(singleCategory, list);
                    }

                    list.add(entry.getKey());
                }
            }
        }
        // The new index replaces the previous one wholesale rather than merging with it.
        this.categoriesMapping = treeMap;
    }

    public CategoriesFilter(Context context, int resource) {
        this(context, resource, 0, new ArrayList());
    }

    public CategoriesFilter(Context context, int resource, int textViewResourceId) {
        this(context, resource, textViewResourceId, new ArrayList());
    }

    public CategoriesFilter(Context context, int resource, String[] objects) {
        this(context, resource, 0, Arrays.asList(objects));
    }

    public CategoriesFilter(Context context, int resource, int textViewResourceId, String[] objects) {
        this(context, resource, textViewResourceId, Arrays.asList(objects));
    }

    public CategoriesFilter(Context context, int resource, List<String> objects) {
        this(context, resource, 0, objects);
    }

    public CategoriesFilter(Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
        // Stored by reference, not copied; copies are taken only at filter time.
        this.originalValues = objects;
    }

    public final class SearchFilter extends Filter {

        @Override // android.widget.Filter
        public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Locks on the filter object, the same lock as the copy blocks in performFiltering, so
            // the list swap and those copies do not interleave.
            synchronized (this) {
                try {
                    // replace the adapter's backing list with the filtered one
                    Field declaredField = ArrayAdapter.class.getDeclaredField("mObjects");
                    declaredField.setAccessible(true);
                    declaredField.set(CategoriesFilter.this, (List) filterResults.values);
                    declaredField.setAccessible(false);
                } catch (Exception e) {
                }
            }
            // An empty result invalidates the data set instead of reporting a change.
            if (filterResults.count > 0) {
                CategoriesFilter.this.notifyDataSetChanged();
            } else {
                CategoriesFilter.this.notifyDataSetInvalidated();
            }
        }

        @Override // android.widget.Filter
        public final FilterResults performFiltering(CharSequence charSequence) {

            FilterResults filterResults = new FilterResults();

            // A null or empty query returns a copy of the whole original list.
            if (charSequence == null || charSequence.length() == 0) {
                ArrayList values;
                synchronized (this) {
                    values = new ArrayList(CategoriesFilter.this.originalValues);
                }
                filterResults.values = values;
                filterResults.count = values.size();
            } else {

                // Both the query and each value are lowercased, so matching ignores case, but it
                // is always by prefix.
                String query = charSequence.toString().toLowerCase();
                ArrayList values;
                synchronized (this) {
                    values = new ArrayList(CategoriesFilter.this.originalValues);
                }
                int i = 0;
                int size = values.size();
                ArrayList matches = new ArrayList();
                while (i < size) {
                    String value = (String) values.get(i);
                    String lowerValue = value.toLowerCase();
                    // An entry matches when its whole text, any space-separated word, any line or
                    // any comma-separated piece starts with the query; e.g. "sal" matches "Green
                    // salad" through its second word. The added flag stops one entry from being
                    // added twice.
                    if (lowerValue.startsWith(query)) {
                        matches.add(value);
                    } else {

                        String[] words = lowerValue.split(" ");
                        boolean added = false;

                        for (String part : words) {
                            if (part.startsWith(query)) {
                                added = true;
                                matches.add(value);
                                break;
                            }
                        }

                        if (!added) {
                            for (String part : lowerValue.split(System.lineSeparator())) {
                                if (part.startsWith(query)) {
                                    added = true;
                                    matches.add(value);
                                    break;
                                }
                            }

                            if (!added) {
                                for (String part : lowerValue.split(",")) {
                                    if (part.startsWith(query)) {
                                        matches.add(value);
                                        break;
                                    }
                                }
                            }

                        }
                    }
                    i++;
                }

                // search recipes from selected category
                if (CategoriesFilter.this.categoriesMapping.containsKey(query)) {
                    for (String recipeName : CategoriesFilter.this.categoriesMapping.get(query)) {
                        if (!recipeName.startsWith(query) && !matches.contains(recipeName)) {
                            matches.add(recipeName);
                        }
                    }

                } else {

                    for (String category : CategoriesFilter.this.categoriesMapping.keySet()) {

                        if (category.toLowerCase().startsWith(query)) {
                            for (String recipeName : CategoriesFilter.this.categoriesMapping.get(category)) {
                                if (!recipeName.startsWith(query) && !matches.contains(recipeName)) {
                                    matches.add(recipeName);
                                }
                            }
                        }
                    }
                }

                // Category-derived names come after the direct matches, so direct hits are listed
                // first.
                filterResults.values = matches;
                filterResults.count = matches.size();
            }
            return filterResults;
        }

        public SearchFilter() {
        }
    }
}
