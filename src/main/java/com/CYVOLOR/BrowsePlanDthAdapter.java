package com.CYVOLOR;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/** DTH plan rows: price, validity and description. */
public class BrowsePlanDthAdapter extends BaseAdapter {
    Context ctx;
    ArrayList<HashMap<String, String>> datalist;

    public BrowsePlanDthAdapter(Context ctx, ArrayList<HashMap<String, String>> datalist) {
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
            view = LayoutInflater.from(ctx).inflate(R.layout.row_dth_plan, parent, false);
        }
        HashMap<String, String> plan = datalist.get(position);
        ((TextView) view.findViewById(R.id.plan_price)).setText(plan.get("price") + " " + ctx.getString(R.string.rs));
        ((TextView) view.findViewById(R.id.plan_validity)).setText(plan.get("validity"));
        ((TextView) view.findViewById(R.id.plan_description)).setText(plan.get("description"));
        return view;
    }
}
