/*
 * Holds one history row of seven strings set by the constructor and read through getters; the
 * private fields have no setters, so values are fixed after construction.
 */
package com.example.inventory_vendor.Model;

public class HistoryModel {

    private String serial_no,worksite_name,process_step,percentage,remark,date,status;

    /**
     * The percentage and date arrive as text and are stored unparsed, so a non-numeric percentage
     * is accepted unchanged.
     */
    public HistoryModel(String serial_no, String worksite_name, String process_step, String percentage, String remark, String date, String status) {
        this.serial_no = serial_no;
        this.worksite_name = worksite_name;
        this.process_step = process_step;
        this.percentage = percentage;
        this.remark = remark;
        this.date = date;
        this.status = status;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public String getWorksite_name() {
        return worksite_name;
    }

    public String getProcess_step() {
        return process_step;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getRemark() {
        return remark;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
