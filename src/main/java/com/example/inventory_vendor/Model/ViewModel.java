/*
 * Holds an inventory name, quantity, unit and site name as package-access strings, with the
 * quantity stored as text apart from its unit.
 */
package com.example.inventory_vendor.Model;

public class ViewModel {
    String name_of_inventory;
    String quantity;
    String unit;
    String site_name;

    public ViewModel(String name_of_inventory, String quantity, String unit, String site_name) {
        this.name_of_inventory = name_of_inventory;
        this.quantity = quantity;
        this.unit = unit;
        this.site_name = site_name;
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

    public String getSite_name() {
        return site_name;
    }

    /**
     * Text conversion yields just the inventory name, leaving out quantity, unit and site.
     */
    @Override
    public String toString() {
        return name_of_inventory;
    }
}
