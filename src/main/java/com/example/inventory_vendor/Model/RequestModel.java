/*
 * Holds a request's id, serial number and site name as private strings fixed by the constructor.
 */
package com.example.inventory_vendor.Model;

public class RequestModel {

    private String id,serial_number,site_name;

    /**
     * Id comes first, then serial number, then site name.
     */
    public RequestModel( String id,String serial_number, String site_name) {
        this.id = id;
        this.serial_number = serial_number;
        this.site_name = site_name;
    }

    public String getId() {
        return id;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getSite_name() {
        return site_name;
    }
}
