/*
 * Keeps the vendor's login identity between launches so that screens can read it without a new
 * login; a non-empty vendor id is what the login screen takes as already logged in.
 */
package com.example.inventory_vendor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the login details in the SharedPreferences file "login_details", opened in
 * private mode. Getters re-read the stored value on every call and return "" when it is unset.
 */
public class Vendor {
    private Context context;
    SharedPreferences sharedPreferences;
    private String vendor_id;
    private String vendor_code;
    private String vendor_name;


    public Vendor(Context context) {
        this.context = context;
        sharedPreferences=context.getSharedPreferences("login_details",Context.MODE_PRIVATE);
    }

    public String getVendor_id() {
        vendor_id=sharedPreferences.getString("vendor_id","");
        return vendor_id;
    }

    /**
     * commit() writes synchronously before returning; its success result is ignored.
     */
    public void setVendor_id(String vendor_id) {
        sharedPreferences.edit().putString("vendor_id",vendor_id).commit();
        this.vendor_id = vendor_id;
    }

    public String getVendor_code() {
        vendor_code=sharedPreferences.getString("vendor_code","");
        return vendor_code;
    }

    public void setVendor_code(String vendor_code) {
        sharedPreferences.edit().putString("vendor_code",vendor_code).commit();
        this.vendor_code = vendor_code;
    }

    public String getVendor_name() {
        vendor_name=sharedPreferences.getString("vendor_name","");
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        sharedPreferences.edit().putString("vendor_name",vendor_name).commit();
        this.vendor_name = vendor_name;
    }
    /**
     * Clears every key in the file, so each getter returns "" afterwards and the login screen
     * shows its form again.
     */
    public void remove(){
        sharedPreferences.edit().clear().commit();
    }
}
