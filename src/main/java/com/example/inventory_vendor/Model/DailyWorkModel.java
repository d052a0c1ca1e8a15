/*
 * Holds one daily work record as ten strings set once by the constructor and read back through
 * matching getters; nothing is parsed or checked, so ids and the date keep whatever text or null
 * the caller passed.
 */
package com.example.inventory_vendor.Model;

public class DailyWorkModel {

    /**
     * Package access lets other classes in this package overwrite these fields, since no setter
     * exists.
     */
    String id,serial_number,site_name,site_id,site_unq_id,project_manager,work_type,process_type,process_id,date;

    /**
     * Every parameter is a String, so swapped arguments still compile and land in the wrong
     * fields.
     */
    public DailyWorkModel(String id, String serial_number, String site_name, String site_id, String site_unq_id, String project_manager, String work_type, String process_type, String process_id, String date) {
        this.id = id;
        this.serial_number = serial_number;
        this.site_name = site_name;
        this.site_id = site_id;
        this.site_unq_id = site_unq_id;
        this.project_manager = project_manager;
        this.work_type = work_type;
        this.process_type = process_type;
        this.process_id = process_id;
        this.date = date;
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

    public String getSite_id() {
        return site_id;
    }

    public String getSite_unq_id() {
        return site_unq_id;
    }

    public String getProject_manager() {
        return project_manager;
    }

    public String getWork_type() {
        return work_type;
    }

    public String getProcess_type() {
        return process_type;
    }

    public String getProcess_id() {
        return process_id;
    }

    public String getDate() {
        return date;
    }
}
