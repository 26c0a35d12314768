/*
 * Replaces the Spinner's own popup with a search dialog. performClick snapshots the adapter's
 * items as strings and lists them under an EditText. Each text change narrows that list, and a tap
 * maps the chosen string back to its index in the snapshot and selects it on the spinner. The
 * snapshot is rebuilt on every click, so each opening reflects the adapter's current contents.
 */
package com.CYVOLOR;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;

/**
 * Bank picker: a Spinner whose tap opens a dialog with a search box over the adapter's items.
 * Choosing an item calls setSelection, so the screen's OnItemSelectedListener fires.
 */
public class SearchableSpinnerBank extends Spinner {

    public SearchableSpinnerBank(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        // Returns true without calling super, so with no adapter no popup of any kind opens.
        if (adapter == null) {
            return true;
        }
        final ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(String.valueOf(adapter.getItem(i)));
        }
        final ArrayAdapter<String> shown = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1, new ArrayList<>(items));
        final EditText search = new EditText(getContext());
        search.setHint("Search Bank");
        ListView list = new ListView(getContext());
        list.setAdapter(shown);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(search);
        layout.addView(list);
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle("Select Bank")
                .setView(layout)
                .setNegativeButton("Close", null)
                .create();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Case-insensitive substring match. A blank query matches every item and restores
                // the full list; "sbi" keeps "SBI Bank".
                String query = s.toString().trim().toLowerCase();
                shown.clear();
                for (String item : items) {
                    if (item.toLowerCase().contains(query)) {
                        shown.add(item);
                    }
                }
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts rows of the filtered list, so indexOf finds that string in the
                // full snapshot, whose order matches the spinner adapter's. For repeated names the
                // first occurrence is selected.
                setSelection(items.indexOf(shown.getItem(position)));
                dialog.dismiss();
            }
        });
        dialog.show();
        return true;
    }
}
