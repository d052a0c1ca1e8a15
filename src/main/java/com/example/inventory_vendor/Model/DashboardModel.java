/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.example.inventory_vendor.Model;

public class DashboardModel {
}
