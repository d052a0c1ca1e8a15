/*
 * Pairs an inventory id with its name, both stored as given.
 */
package com.example.inventory_vendor.Model;

public class InventoryModel {
    String inventory_id;
    String name_of_inventory;

    public InventoryModel(String inventory_id, String name_of_inventory) {
        this.inventory_id = inventory_id;
        this.name_of_inventory = name_of_inventory;
    }

    public String getInventory_id() {
        return inventory_id;
    }

    public String getName_of_inventory() {
        return name_of_inventory;
    }

    /**
     * Returns only the name, so string conversion of this object shows the name and hides the id.
     */
    @Override
    public String toString() {
        return name_of_inventory;
    }
}
