/*
 * Row adapter for DTH plans: each map's price, validity and description entries are bound, in that
 * order, to the row_dth_plan views with the matching ids.
 */
package com.CYVOLOR;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/** DTH plan rows: price, validity and description. */
public class BrowsePlanDthAdapter extends PlanRowAdapter {

    public BrowsePlanDthAdapter(Context ctx, ArrayList<HashMap<String, String>> datalist) {
        super(ctx, datalist, R.layout.row_dth_plan, new String[] {"price", "validity", "description"},
                new int[] {R.id.plan_price, R.id.plan_validity, R.id.plan_description});
    }
}
