package com.CYVOLOR;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/** DTH add-on rows: name and price. */
public class BrowseplanaddoneAdapter extends BaseAdapter {
    Context ctx;
    ArrayList<HashMap<String, String>> datalist;

    public BrowseplanaddoneAdapter(Context ctx, ArrayList<HashMap<String, String>> datalist) {
        this.ctx = ctx;
        this.datalist = datalist;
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
            view = LayoutInflater.from(ctx).inflate(R.layout.row_dth_addon, parent, false);
        }
        HashMap<String, String> plan = datalist.get(position);
        ((TextView) view.findViewById(R.id.addon_name)).setText(plan.get("name"));
        ((TextView) view.findViewById(R.id.addon_price)).setText(plan.get("price") + " " + ctx.getString(R.string.rs));
        return view;
    }
}
