/*
 * Reuses ListItemAdapter's row binding with the grid_item layout, which must carry the same text
 * and icon ids.
 */
package com.briritec.currentlocation;

import android.content.Context;

/**
 * The cross-promo grid: one cell per app with its icon and name, in the arrays' order.
 */
public class GridItemAdapter extends ListItemAdapter {
    public GridItemAdapter(Context context, String[] names, int[] icons) {
        super(context, R.layout.grid_item, names, icons);
    }
}
