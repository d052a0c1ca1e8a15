/*
 * Exercises DailyProgressReport the way a user reaches it: log in vendor 1, open home, tap the
 * first row's update button, and build the report from the intent that tap starts. The helpers
 * reach into report.linearView. Each entry there is a LinearLayout wrapping a row whose child 0 is
 * a BetterSpinner and child 1 the amount EditText, and the casts depend on that nesting. The tests
 * cover the spinner filled from the site's inventory, adding and removing rows, field checks, a
 * failing server, a full submit that shows up in work history, and going back home.
 */
package com.example.inventory_vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.inventory_vendor.Adapter.HistoryAdapter;
import com.sun.net.httpserver.HttpServer;
import com.weiwangcn.betterspinner.library.BetterSpinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

public class DailyProgressReportTest extends AppTest {

    /** Opens the report the way the app does: from the update button of the first row at home. */
    private DailyProgressReport open() throws Exception {
        // Vendor 1's first dashboard row is site 1, Excavation, which the first test checks.
        logIn("1").setVendor_name("Ravi Constructions");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        waitFor(() -> home.recyclerView.getAdapter() != null);
        // AppTest.row measures and lays out the list first, so the view holder for position 0
        // exists.
        row(home.recyclerView, 0).findViewById(R.id.update_btn).performClick();
        // The started intent carries the row's extras, and building the report from it gives the
        // report the same input a real tap would.
        Intent intent = shadowOf(home).getNextStartedActivity();
        DailyProgressReport report = Robolectric.buildActivity(DailyProgressReport.class, intent).setup().get();
        // Waits until the first row's spinner has items, meaning the site's inventory answer has
        // arrived; without this the tests would race that fetch.
        waitFor(() -> spinner(report, 0).getAdapter().getCount() > 0);
        return report;
    }

    private static LinearLayout row(DailyProgressReport report, int n) {
        // Entry n of linearView, then the row inside it.
        return (LinearLayout) ((LinearLayout) report.linearView.getChildAt(n)).getChildAt(0);
    }

    private static BetterSpinner spinner(DailyProgressReport report, int n) {
        return (BetterSpinner) row(report, n).getChildAt(0);
    }

    private static EditText amount(DailyProgressReport report, int n) {
        return (EditText) row(report, n).getChildAt(1);
    }

    @Test
    public void theSitesInventoryFillsTheRowsSpinner() throws Exception {
        DailyProgressReport report = open();

        assertEquals("1", report.site.getText().toString());
        assertEquals("Excavation", report.process_type.getText().toString());
        // Site 1 has two inventory items, and Cement comes first.
        assertEquals(2, spinner(report, 0).getAdapter().getCount());
        assertEquals("Cement", spinner(report, 0).getAdapter().getItem(0).toString());
    }

    @Test
    public void rowsAreAddedAndRemovedAndTheFirstStays() throws Exception {
        DailyProgressReport report = open();
        report.add_more.performClick();
        // Each added row fetches the inventory again, so the test waits until the new spinner has
        // the same two items.
        waitFor(() -> spinner(report, 1).getAdapter().getCount() == 2);
        assertEquals(2, report.linearView.getChildCount());

        report.remove.performClick();
        assertEquals(1, report.linearView.getChildCount());
        // With one row left, remove refuses and toasts "No layout found", so the first row always
        // stays.
        report.remove.performClick();
        assertEquals(1, report.linearView.getChildCount());
        assertEquals("No layout found", ShadowToast.getTextOfLatestToast());

        // The typed 7 must survive adding and then removing a row, which shows that remove drops
        // the last row and not the first.
        amount(report, 0).setText("7");
        report.add_more.performClick();
        waitFor(() -> spinner(report, 1).getAdapter().getCount() == 2);
        assertEquals("7", amount(report, 0).getText().toString());
        report.remove.performClick();
        assertEquals("7", amount(report, 0).getText().toString());
    }

    @Test
    public void aServerErrorClosesTheDialogWithAMessageAndTheReportStays() throws Exception {
        DailyProgressReport report = open();
        // A second server that answers every request with 500 and no body.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // Built from the shared Retrofit, so it keeps the scalars converter and the main-thread
        // callbacks, but it points at the failing server. Only this report's later calls fail.
        report.vendorInterface = ApiClient.getApiClient().newBuilder().baseUrl("http://127.0.0.1:" + failing.getAddress().getPort() + "/").build().create(VendorInterface.class);

        report.add_more.performClick();
        // Waits for the dialog to close, since the answer arrives asynchronously.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("No inventory found", ShadowToast.getTextOfLatestToast());
        report.progress_length.setText("45");
        report.remark.setText("Footings poured");
        report.btn_submit.performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
        // A failed submit keeps the report open, so the typed values are not lost.
        assertFalse(report.isFinishing());
        failing.stop(0);
    }

    @Test
    public void anEmptyProgressOrRemarkGetsItsErrorAndNothingIsSent() throws Exception {
        DailyProgressReport report = open();
        // Counting dialogs first lets the check at the end show that no request dialog opened,
        // that is, nothing was sent.
        int dialogs = ShadowDialog.getShownDialogs().size();

        // Errors appear one field at a time: progress first, then remark once progress is filled.
        report.btn_submit.performClick();
        assertEquals("This field is required", report.progress_length.getError().toString());
        report.progress_length.setText("40");
        report.btn_submit.performClick();
        assertEquals("This field is required", report.remark.getError().toString());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aSubmittedReportReachesTheWorkHistory() throws Exception {
        DailyProgressReport report = open();
        report.add_more.performClick();
        waitFor(() -> spinner(report, 1).getAdapter().getCount() == 2);
        for (int n = 0; n < 2; n++) {
            // Row n takes item n: row 0 gets Cement with 5, row 1 gets Sand with 6.
            spinner(report, n).setText(spinner(report, n).getAdapter().getItem(n).toString());
            amount(report, n).setText(String.valueOf(5 + n));
        }
        report.progress_length.setText("45");
        report.remark.setText("Footings poured");
        report.btn_submit.performClick();
        // A successful submit starts HomeActivity once the answer arrives, so the test polls
        // without consuming the intent.
        waitFor(() -> shadowOf(report).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Insert Successful", ShadowToast.getTextOfLatestToast());

        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        waitFor(() -> home.recyclerView.getAdapter() != null);
        shadowOf(home).clickMenuItem(R.id.work_history);
        // The menu click swaps in a HistoryAdapter only after its answer arrives.
        waitFor(() -> home.recyclerView.getAdapter() instanceof HistoryAdapter);
        // The new report is expected as the top row.
        View newest = row(home.recyclerView, 0);
        assertEquals("45", text(newest, R.id.percentage));
        assertEquals("Footings poured", text(newest, R.id.remark));
    }

    @Test
    public void backAndUpGoToHome() throws Exception {
        DailyProgressReport report = open();
        report.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        assertTrue(report.isFinishing());

        DailyProgressReport again = open();
        shadowOf(again).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(again).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), up.getComponent().getClassName());
        // Up must clear the stack above home, unlike back, which only starts it.
        assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(again.isFinishing());
    }
}
