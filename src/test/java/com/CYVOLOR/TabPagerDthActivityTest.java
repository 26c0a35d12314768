/*
 * Loads the DTH plan screen for an operator passed as an intent extra, against a stubbed backend,
 * and inspects the first tab's page. tab waits until the plan list is present in the view tree,
 * checks that the first tab is the 12-month one and returns the pager view, so callers search only
 * inside it. row reads one text field from a freshly inflated list row. The tests cover a page
 * with plans and add-ons, a page with plans only, and a failed fetch reported as a toast.
 */
package com.CYVOLOR;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.AppBackend;
import stubs.Host;

@RunWith(RobolectricTestRunner.class)
public class TabPagerDthActivityTest {

    @Before
    public void setUp() throws Exception {
        AppBackend.start();
        Host.signIn("agent1", "pass123");
    }

    @After
    public void tearDown() {
        AppBackend.stop();
    }

    /** The 12-month tab's view once the plans have loaded. */
    private static View tab(String operator) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabPagerDthActivity.class)
                .putExtra("operator", operator);
        final TabPagerDthActivity screen = Robolectric.buildActivity(TabPagerDthActivity.class, intent).setup().get();
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen.findViewById(R.id.browse_list) != null;
            }
        });
        assertEquals("12 Months", screen.tabLayout.getTabAt(0).getText());
        return screen.findViewById(R.id.view_pager);
    }

    /**
     * Inflates the row at position with a null convertView and returns the text of the TextView
     * with the given id.
     */
    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheOperatorsPlansAndAddOns() throws Exception {
        View tab = tab("Tata Play");
        ListView plans = (ListView) tab.findViewById(R.id.browse_list);
        assertEquals(2, plans.getAdapter().getCount());
        // The price text carries the currency suffix added by the adapter, so the assertion
        // includes it.
        assertEquals("2499 Rs.", row(plans, 0, R.id.plan_price));
        assertEquals("Hindi Smart 210 channels", row(plans, 0, R.id.plan_description));
        ListView addons = (ListView) tab.findViewById(R.id.browse_listaddon);
        // The add-on block is shown only when the operator has add-ons; the next test checks that
        // it becomes GONE when there are none.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.addonslistview).getVisibility());
        assertEquals("Sports Pack", row(addons, 0, R.id.addon_name));
    }

    @Test
    public void noAddOnsHidesTheAddOnBlock() throws Exception {
        View tab = tab("Dish TV");
        assertEquals(1, ((ListView) tab.findViewById(R.id.browse_list)).getAdapter().getCount());
        assertEquals(View.GONE, tab.findViewById(R.id.addonslistview).getVisibility());
    }

    @Test
    public void failedFetchShowsItsStatus() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabPagerDthActivity.class)
                .putExtra("operator", "Sun Direct");
        // No reference to the activity is kept, because a failed fetch is checked only through the
        // toast, whose expected text includes a leading space.
        Robolectric.buildActivity(TabPagerDthActivity.class, intent).setup();
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return " No plans for operator Sun Direct".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
