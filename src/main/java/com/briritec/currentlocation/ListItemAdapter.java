/*
 * Binds an array of texts and a parallel array of drawable ids to rows: ArrayAdapter fills the
 * view's text id, and getView then sets the icon for the same position.
 */
package com.briritec.currentlocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

/**
 * One row per item with its icon. The items are set as CharSequences, so their styling stays.
 */
public class ListItemAdapter extends ArrayAdapter<CharSequence> {
    /**
     * Indexed directly by position, so it needs at least as many entries as there are items.
     */
    private final int[] icons;

    public ListItemAdapter(Context context, CharSequence[] items, int[] icons) {
        this(context, R.layout.list_item, items, icons);
    }

    ListItemAdapter(Context context, int layoutId, CharSequence[] items, int[] icons) {
        super(context, layoutId, R.id.text, items);
        this.icons = icons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(this.icons[position]);
        return view;
    }
}
