package com.example.inventory_vendor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the app under Robolectric against the backend stand-in, started once on a free port, with
 * ApiClient pointed at it. Seed vendor 1 is VEN001 / SN1001, with work at sites 1 and 2.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static HttpServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("vendor.api.url", "http://127.0.0.1:" + backend.getAddress().getPort() + "/");
        }
    }

    static Vendor logIn(String vendorId) {
        Vendor vendor = new Vendor(RuntimeEnvironment.getApplication());
        vendor.setVendor_id(vendorId);
        return vendor;
    }

    /** Runs the main looper, where the calls' answers arrive, until done or ten seconds pass. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
