/*
 * Binds a list of plan maps to row views. For each row, every key in keys is looked up in that
 * row's map, and the text goes into the TextView whose id sits at the same index in ids, so keys
 * and ids are parallel arrays of equal length. Only the "price" key gets the currency string
 * appended, after a space.
 */
package com.CYVOLOR;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/** DTH plan rows: each key of a plan shown in its view of the row layout, the price with the currency. */
class PlanRowAdapter extends BaseAdapter {
    Context ctx;
    ArrayList<HashMap<String, String>> datalist;
    private final int layout;
    private final String[] keys;
    private final int[] ids;

    PlanRowAdapter(Context ctx, ArrayList<HashMap<String, String>> datalist, int layout, String[] keys, int[] ids) {
        this.ctx = ctx;
        this.datalist = datalist;
        this.layout = layout;
        this.keys = keys;
        this.ids = ids;
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public Object getItem(int position) {
        return datalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated with attachToRoot false because the list attaches the row itself. A
            // non-null view is a recycled row, and the loop below overwrites every one of its
            // texts.
            view = LayoutInflater.from(ctx).inflate(layout, parent, false);
        }
        HashMap<String, String> plan = datalist.get(position);
        for (int i = 0; i < keys.length; i++) {
            String text = plan.get(keys[i]);
            ((TextView) view.findViewById(ids[i])).setText(keys[i].equals("price") ? text + " " + ctx.getString(R.string.rs) : text);
        }
        return view;
    }
}
