/*
 * Holds one inventory history row of seven strings, from vendor and site names to quantity, unit,
 * date and status, given to the constructor and returned by getters.
 */
package com.example.inventory_vendor.Model;

public class InventoryHistoryModel {

   /**
    * Package-access fields; the quantity is kept as text separate from its unit, and nothing
    * converts or checks either.
    */
   String vendor_name,site_name,name_of_inventory,quantity,unit,date,status;

    public InventoryHistoryModel(String vendor_name, String site_name, String name_of_inventory, String quantity, String unit, String date, String status) {
        this.vendor_name = vendor_name;
        this.site_name = site_name;
        this.name_of_inventory = name_of_inventory;
        this.quantity = quantity;
        this.unit = unit;
        this.date = date;
        this.status = status;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public String getSite_name() {
        return site_name;
    }

    public String getName_of_inventory() {
        return name_of_inventory;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getUnit() {
        return unit;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
