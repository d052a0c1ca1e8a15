/*
 * Checks HomeActivity against the test backend: vendor 1's dashboard rows, the intent a row's
 * update button builds, each menu choice's adapter with one value from its rows, the empty-list
 * toast, and log out. The show() helper clicks a menu item and waits until the adapter object
 * changes. It therefore relies on each answer installing a new adapter, even an empty one.
 */
package com.example.inventory_vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inventory_vendor.Adapter.DailyWorkAdapter;
import com.example.inventory_vendor.Adapter.HistoryAdapter;
import com.example.inventory_vendor.Adapter.InventoryHistoryAdapter;
import com.example.inventory_vendor.Adapter.PaymentAdapter;
import com.example.inventory_vendor.Adapter.PaymentHistoryAdapter;
import com.example.inventory_vendor.Adapter.RequestAdapter;
import com.example.inventory_vendor.Adapter.ViewAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends AppTest {

    private RecyclerView.Adapter<?> show(HomeActivity activity, int menuItem, Class<?> adapter) throws Exception {
        RecyclerView.Adapter<?> before = activity.recyclerView.getAdapter();
        shadowOf(activity).clickMenuItem(menuItem);
        // Compares by reference with the adapter from before the click. If a fetch failed and left
        // the adapter unchanged, waitFor times out.
        waitFor(() -> activity.recyclerView.getAdapter() != before);
        assertEquals(adapter, activity.recyclerView.getAdapter().getClass());
        return activity.recyclerView.getAdapter();
    }

    @Test
    public void showsTheVendorsWorkAndARowsUpdateOpensItsReport() throws Exception {
        logIn("1");
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        waitFor(() -> activity.recyclerView.getAdapter() != null);
        // Vendor 1 has two seeded works.
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());

        // Row 1 is the work at site 2, River Bridge.
        View row = row(activity.recyclerView, 1);
        assertEquals("River Bridge", text(row, R.id.worksite_name));
        row.findViewById(R.id.update_btn).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DailyProgressReport.class.getName(), next.getComponent().getClassName());
        Bundle extras = next.getExtras();
        // All extras are strings taken from row 1: site 2, serial SR-102, process Cabling with id
        // 12.
        assertEquals("2", extras.getString("siteID"));
        assertEquals("SR-102", extras.getString("serial_no"));
        assertEquals("Cabling", extras.getString("processType"));
        assertEquals("12", extras.getString("processID"));
    }

    @Test
    public void eachMenuItemShowsThatVendorsRows() throws Exception {
        // Seeds one row for each list through the API, synchronously with execute() before the
        // activity exists. Each insert must answer {"rec":"1"}, or the list checks below would
        // find nothing.
        VendorInterface api = ApiClient.getApiClient().create(VendorInterface.class);
        assertEquals("{\"rec\":\"1\"}", api.insert_inventory("1", "50", "3", "2", "SR-102", "metres").execute().body());
        assertEquals("{\"rec\":\"1\"}", api.insert_payment_req("1", "2500", "Advance").execute().body());
        assertEquals("{\"rec\":\"1\"}", api.insert_work_request("1", "SR-102", "Trench dug", "2", "12", "30", "[\"Cable\"]", "[\"20\"]").execute().body());
        logIn("1");
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        waitFor(() -> activity.recyclerView.getAdapter() != null);

        show(activity, R.id.work_history, HistoryAdapter.class);
        assertEquals("Cabling", text(row(activity.recyclerView, 0), R.id.p_step));

        show(activity, R.id.inventory_request, RequestAdapter.class);
        assertEquals("North Tower", text(row(activity.recyclerView, 0), R.id.i_site));

        show(activity, R.id.inventory_history, InventoryHistoryAdapter.class);
        assertEquals("Cable", text(row(activity.recyclerView, 0), R.id.name_of_inventory));

        show(activity, R.id.inventory_view, ViewAdapter.class);
        // The order of the inventory view is not relied on; the loop scans rows until it finds
        // Cable.
        int cable = 0;
        while (!text(row(activity.recyclerView, cable), R.id.name_of_inventory).equals("Cable")) {
            cable++;
        }
        // The expected 30 is the 50 of Cable posted above less the 20 reported as used.
        assertEquals("30", text(row(activity.recyclerView, cable), R.id.quantity));

        show(activity, R.id.payment_request, PaymentAdapter.class);
        assertEquals("2500", text(row(activity.recyclerView, 0), R.id.v_amount));

        show(activity, R.id.payment_history, PaymentHistoryAdapter.class);
        // 11600 is 10000 plus 16 percent of it, that is 18 GST less 2 TDS, from vendor 1's seeded
        // payment.
        assertEquals("11600", text(row(activity.recyclerView, 0), R.id.total_ammount));

        show(activity, R.id.daily_work, DailyWorkAdapter.class);
        // Going back to daily work installs a new adapter with the same two rows.
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyListSaysNothingWasFound() throws Exception {
        logIn("2");
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        waitFor(() -> activity.recyclerView.getAdapter() != null);
        // Clears earlier toasts, so the toast checked below can only come from this click.
        ShadowToast.reset();

        show(activity, R.id.payment_request, PaymentAdapter.class);
        // Vendor 2 has no payment requests, yet an empty adapter is still installed.
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("Nothing found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutClearsTheVendorAndTheLoginFormShowsAgain() {
        logIn("1");
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // Logs out without waiting for the dashboard answer.
        shadowOf(activity).clickMenuItem(R.id.logout);

        assertEquals("", new Vendor(activity).getVendor_id());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The login screen stays instead of forwarding to home, which shows the stored vendor is
        // gone.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
