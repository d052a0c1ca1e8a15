/*
 * Holds one payment request as strings. Gson fills the fields from JSON keys spelled exactly like
 * the field names, so renaming a field silently leaves it null. The amount stays text, such as
 * "2500".
 */
package com.example.inventory_vendor.Model;

public class PaymentModel {
    String id,vendor_name,site_name,amount,status,date;

    public PaymentModel(String id, String vendor_name, String site_name, String amount, String status, String date) {
        this.id = id;
        this.vendor_name = vendor_name;
        this.site_name = site_name;
        this.amount = amount;
        this.status = status;
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public String getSite_name() {
        return site_name;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }
}
