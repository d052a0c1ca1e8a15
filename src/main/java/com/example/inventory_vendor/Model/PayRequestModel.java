/*
 * Holds a site name and process step as two private strings.
 */
package com.example.inventory_vendor.Model;

public class PayRequestModel {
    private String Site_Name;
    private String proces_step;

    public PayRequestModel(String site_Name, String proces_step) {
        // Parameter site_Name differs from field Site_Name by case, so no this prefix is needed.
        Site_Name = site_Name;
        this.proces_step = proces_step;
    }

    public String getSite_Name() {
        return Site_Name;
    }

    public String getProces_step() {
        return proces_step;
    }
}
