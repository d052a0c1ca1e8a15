/*
 * Drives LoginActivity's form against the test backend. submit() builds the activity, fills code
 * and serial, and clicks login without waiting, so each test waits for the outcome it expects. The
 * cases are: the right pair stores vendor 1 and opens home, a wrong serial toasts and stores
 * nothing, an empty field shows its error before any request, and a stored vendor skips the form.
 */
package com.example.inventory_vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    private LoginActivity submit(String code, String serial) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.vendor_code.setText(code);
        activity.srl_no.setText(serial);
        activity.login.performClick();
        return activity;
    }

    @Test
    public void theRightCodeAndSerialStoreTheVendorAndOpenHome() throws Exception {
        LoginActivity activity = submit("VEN001", "SN1001");
        // The login answer arrives asynchronously, so the test polls without consuming the intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        Vendor vendor = new Vendor(activity);
        assertEquals("1", vendor.getVendor_id());
        assertEquals("Ravi Constructions", vendor.getVendor_name());
        assertEquals("VEN001", vendor.getVendor_code());
    }

    @Test
    public void aWrongSerialStoresNothingAndStays() throws Exception {
        // SN1002 is a real serial but belongs to the other vendor, so the pair must match, not
        // each value alone.
        LoginActivity activity = submit("VEN001", "SN1002");
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Please check your Code and serial number", ShadowToast.getTextOfLatestToast());
        // An empty id shows that nothing was stored after the failure.
        assertEquals("", new Vendor(activity).getVendor_id());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmptyFieldGetsItsErrorAndNothingIsSent() {
        LoginActivity activity = submit("", "SN1001");
        assertEquals("Enter Your Vendor Code", activity.vendor_code.getError().toString());

        activity.vendor_code.setText("VEN001");
        activity.srl_no.setText("");
        activity.login.performClick();
        assertEquals("Enter Your Serial number", activity.srl_no.getError().toString());
        // No dialog at all means no request was started for either empty field.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aStoredVendorGoesStraightOnToHome() {
        logIn("1");
        // With id "1" already stored, setup alone starts HomeActivity and finishes the form.
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);

        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
