/*
 * Pairs a site id with a site name, both kept as given.
 */
package com.example.inventory_vendor.Model;

public class SiteModel {
    String site_id;
    String site_name;


    public SiteModel(String site_id, String site_name) {
        this.site_id = site_id;
        this.site_name = site_name;
    }

    public String getSite_id() {
        return site_id;
    }

    public String getSite_name() {
        return site_name;
    }

    /**
     * Only the name is returned, so text conversion omits the id.
     */
    @Override
    public String toString() {
        return site_name;
    }
}
