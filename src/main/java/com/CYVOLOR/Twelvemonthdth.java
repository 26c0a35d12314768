/*
 * Shows the twelve-month DTH plan list and, when any exist, the matching add-on list, both taken
 * from static lists held by TabPagerDthActivity. onCreateView copies each static list entry by
 * entry into this fragment's own lists and hands those copies to BrowsePlanDthAdapter and
 * BrowseplanaddoneAdapter. The static lists are read only here, so they must be filled before this
 * view is created.
 */
package com.CYVOLOR;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

public class Twelvemonthdth extends Fragment {
    /**
     * Rows for the main plan list, appended from TabPagerDthActivity.listtwelvemonth each time
     * onCreateView runs.
     */
    ArrayList<HashMap<String, String>> net2g_list = new ArrayList<HashMap<String, String>>();

    ListView net2g_listview,browse_listaddon;
    ArrayList<HashMap<String, String>> addonlist = new ArrayList<HashMap<String, String>>();

    /**
     * Container around the add-on list, hidden when there are no add-ons so that no empty section
     * shows.
     */
    LinearLayout addonactive;

    public Twelvemonthdth() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.browseplans, container, false);
        net2g_listview = (ListView) rootView.findViewById(R.id.browse_list);
        addonactive=(LinearLayout)rootView.findViewById(R.id.addonslistview);
        browse_listaddon=(ListView)rootView.findViewById(R.id.browse_listaddon);
        for(int i=0;i<TabPagerDthActivity.listtwelvemonth.size();i++)
        {
            net2g_list.add(TabPagerDthActivity.listtwelvemonth.get(i));
        }

        for(int j=0;j< TabPagerDthActivity.listaddontwelvemonth.size();j++)
        {
            addonlist.add(TabPagerDthActivity.listaddontwelvemonth.get(j));
        }


        // An empty plan list hides its ListView, but the adapter is still attached below.
        if (net2g_list.size() == 0) {
            net2g_listview.setVisibility(View.GONE);
        }

        BrowsePlanDthAdapter adapter = new BrowsePlanDthAdapter(getActivity(), net2g_list);
        net2g_listview.setAdapter(adapter);


        // The add-on adapter is built only when the static add-on list has at least one entry.
        if (TabPagerDthActivity.listaddontwelvemonth.size() == 0) {
            addonactive.setVisibility(View.GONE);
        }
        else {
            addonactive.setVisibility(View.VISIBLE);
            BrowseplanaddoneAdapter  adapternew = new BrowseplanaddoneAdapter(getActivity(), addonlist);
            browse_listaddon.setAdapter(adapternew);
        }

        return rootView;

    }
}
