/*
 * Holds one payment history row of eleven strings, from serial number and site and vendor names to
 * the amounts, percentages, status and date, set by the constructor and returned by getters.
 */
package com.example.inventory_vendor.Model;

public class PaymentHistoryModel {
     /**
      * Amounts and percentages are kept as text; the total amount is passed in, not derived here
      * from the request amount and GST or TDS percentages.
      */
     String serial_no, site_name, vendor_name, process_type, request_amount, gst_persentage,
            tds_persentage, total_ammount, total_length, status,date;

    /**
     * Eleven parameters of one type let a swapped argument compile silently; the order must match
     * the field order, with date last after status.
     */
    public PaymentHistoryModel(String serial_no, String site_name, String vendor_name, String process_type, String request_amount, String gst_persentage, String tds_persentage,
                                String total_ammount, String total_length, String status,String date) {
        this.serial_no = serial_no;
        this.site_name = site_name;
        this.vendor_name = vendor_name;
        this.process_type = process_type;
        this.request_amount = request_amount;
        this.gst_persentage = gst_persentage;
        this.tds_persentage = tds_persentage;
        this.total_ammount = total_ammount;
        this.total_length = total_length;
        this.status = status;
        this.date = date;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public String getSite_name() {
        return site_name;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public String getProcess_type() {
        return process_type;
    }

    public String getRequest_amount() {
        return request_amount;
    }

    public String getGst_persentage() {
        return gst_persentage;
    }

    public String getTds_persentage() {
        return tds_persentage;
    }

    public String getTotal_ammount() {
        return total_ammount;
    }

    public String getTotal_length() {
        return total_length;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }
}
