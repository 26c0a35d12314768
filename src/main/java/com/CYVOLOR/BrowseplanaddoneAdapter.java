/*
 * Row adapter for DTH add-ons: each map's name and price entries are bound, in that order, to the
 * row_dth_addon views with the matching ids.
 */
package com.CYVOLOR;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/** DTH add-on rows: name and price. */
public class BrowseplanaddoneAdapter extends PlanRowAdapter {

    public BrowseplanaddoneAdapter(Context ctx, ArrayList<HashMap<String, String>> datalist) {
        super(ctx, datalist, R.layout.row_dth_addon, new String[] {"name", "price"},
                new int[] {R.id.addon_name, R.id.addon_price});
    }
}
