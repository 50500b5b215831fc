/*
 * Adapter for a FilterDialogFragment's expandable list. groups holds header titles, and children
 * maps each title to rows stored as string arrays of a name and an optional unit. The constructor
 * and setChildren both replace the recipes group's list with a copy ending in a placeholder row.
 * getChildView hides whichever row is last in a group, so that placeholder takes space but shows
 * nothing. Row and icon clicks go to listener objects built with this adapter and the row's array.
 */
package app.ingredients;

import app.listeners.ActionClickListener;
import app.listeners.ItemClickListener3;
import app.listeners.MultiActionClickListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellato.weeklymealplanner.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ExpandableItemAdapter extends BaseExpandableListAdapter
{
    public final FilterDialogFragment owner;
    public final Context context;
    /**
     * Maps a group title to its rows; it is replaced by setChildren and read through the titles in
     * groups.
     */
    public HashMap<String, List<String[]>> children;
    /**
     * Header titles in display order; index n is group n.
     */
    public final ArrayList groups;

    public ExpandableItemAdapter(FilterDialogFragment owner, ArrayList groups, HashMap children)
    {
        this.owner = owner;
        this.context = owner.getContext();

        // The recipes list is found under the localized R.string.recipes title, copied, extended
        // by one placeholder and put back into the caller's map. The map passed in is therefore
        // changed, while the original list is not. A recipes list of 2 becomes 3 rows, the third
        // hidden.
        if (children != null)
        {
            List dishes = (List<String[]>)children.get(context.getString(R.string.recipes));
            if (dishes != null)
            {
                List placeHolder = new ArrayList();
                placeHolder.addAll(dishes);
                placeHolder.add(new String[]{"dummy"});
                children.put(context.getString(R.string.recipes), placeHolder);
            }
        }

        this.groups = groups;
        this.children = children;
    }

    /**
     * Same placeholder step as the constructor: each call appends one placeholder to whatever list
     * the map holds under the recipes title.
     */
    public final void setChildren(HashMap<String, List<String[]>> children)
    {
        this.children = children;
        if (children != null)
        {
            Context context = this.context;
            List dishes = children.get(context.getString(R.string.recipes));

            if (dishes != null)
            {
                List placeHolder = new ArrayList();
                placeHolder.addAll(dishes);
                placeHolder.add(new String[]{"dummy"});
                children.put(context.getString(R.string.recipes), placeHolder);
            }
        }
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition)
    {
        // Throws if the title has no list in children, while getChildrenCount returns 0 in that
        // case.
        return (this.children.get(this.groups.get(groupPosition))).get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition)
    {
        // Ids are plain positions, consistent with hasStableIds returning false.
        return childPosition;
    }

    @SuppressLint({"InflateParams", "ClickableViewAccessibility"})
    @Override
    public final View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        final String[] item = (String[])this.getChild(groupPosition, childPosition);

        // Recycled row views are reused, so the visibility, text and listeners below are set on
        // each bind.
        if (convertView == null)
        {
            LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_delete_spinner, null);
        }

        // The last row of every group is hidden, not only the recipes placeholder. Visibility is
        // reset in the other branch because a recycled hidden view would otherwise stay invisible.
        if (isLastChild)
        {
            convertView.setVisibility(View.INVISIBLE);
        }
        else
        {
            convertView.setVisibility(View.VISIBLE);
            TextView txtListChild = (TextView)convertView.findViewById(R.id.item_name);
            TextView itemUnit = (TextView)convertView.findViewById(R.id.item_unit);
            if (item != null && item.length > 0)
            {
                txtListChild.setText(item[0]);
                // The unit text is written only when the array has a second element.
                if (item.length > 1) itemUnit.setText(item[1]);
            }

            // New listeners are made on each bind, so a recycled view acts on the current row's
            // array. delete_item uses ActionClickListener of kind 3, the name uses
            // ItemClickListener3 of kind 3, and the image uses MultiActionClickListener of kind 1.
            convertView.findViewById(R.id.delete_item).setOnClickListener(new ActionClickListener(3, this, item));
            txtListChild.setOnClickListener(new ItemClickListener3(3, this, item));
            ((ImageView)convertView.findViewById(R.id.item_delete_ingredient)).setOnClickListener(new MultiActionClickListener(1, this, item));
        }
        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition)
    {
        // Returns 0 when children is null or the title has no list, since the resulting exception
        // is caught.
        try
        {
            List ingList = this.children.get(this.groups.get(groupPosition));
            return ingList.size();
        }
        catch (Exception ae) {return 0;}
    }

    @Override
    public final Object getGroup(int groupPosition)
    {
        return this.groups.get(groupPosition);
    }

    @Override
    public final int getGroupCount()
    {
        return this.groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @SuppressLint("InflateParams")
    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        // The group object is cast to String and shown in bold.
        String headerTitle = (String)getGroup(groupPosition);

        if (convertView == null)
        {
            LayoutInflater infalInflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_dialog_expand, null);
        }

        TextView lblListHeader = (TextView)convertView.findViewById(R.id.txt_header);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);

        return convertView;
    }

    @Override
    public final boolean hasStableIds()
    {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }
}
