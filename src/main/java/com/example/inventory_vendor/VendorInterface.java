/*
 * Retrofit declarations of the backend endpoints: each method posts form-encoded fields to a PHP
 * script relative to the client's base URL. It hands back the raw response body as a String, which
 * callers parse as JSON themselves. The @Field names are the keys the server receives and differ
 * from some parameter names, so the annotation, not the Java name, must match the server. Retrofit
 * leaves a field out of the form when its value is null.
 */
package com.example.inventory_vendor;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VendorInterface {
    @FormUrlEncoded
    @POST("vendor_login.php")
     Call<String> login(@Field("vendor_no") String vendor_no,@Field("serial_number") String serial_number);

    @FormUrlEncoded
    @POST("fetch_vendor_dashboard.php")
    public Call<String>fetch_vendor(@Field("vendor_id")String vendor_id);


    /**
     * This endpoint takes the vendor id under ven_id, not vendor_id.
     */
    @FormUrlEncoded
    @POST("vendor_details.php")
    public Call<String>vendor_details(@Field("ven_id")String vendor_id);

    @FormUrlEncoded
    @POST("inventory_request.php")
    public Call<String>inventory_request(@Field("vendor_id")String vendor_id);

    @FormUrlEncoded
    @POST("fetch_inventory.php")
    public Call<String>fetch_site_inventory(@Field("site_id")String site_id);

    @FormUrlEncoded
    @POST("fetch_unit.php")
    public Call<String>fetch_unit(@Field("inventory_id")String inventory_id);

    @FormUrlEncoded
    @POST("insert_inventory_request.php")
    public Call<String>insert_inventory(
            @Field("vendor_id")String vendor_id,
            @Field("quentity")String quentity,
            @Field("inventory_id")String inventory_id,
            @Field("site_id")String site,
            @Field("serial_no")String serial_no,
            @Field("unit")String unit);

    /**
     * Used by the daily progress report: process_type carries the process id, progress_length goes
     * as process_step_persentage, and inventory and stock carry JSON arrays of item texts and
     * amounts whose positions match.
     */
    @FormUrlEncoded
    @POST("insert_work_request.php")
    public Call<String>insert_work_request(
            @Field("vendor_id")String vendor_id,
            @Field("serial_no")String serial_no,
            @Field("remark")String remark,
            @Field("site_id")String site,
            @Field("process_type_id")String process_type,
            @Field("process_step_persentage")String progress_length,
            @Field("inventory")String insert_inv,
            @Field("stock")String stock

    );

    @FormUrlEncoded
    @POST("fetch_payment_sitewise.php")
    public Call<String>fetch_pay(@Field("vendor_id")String vendor_id);

    @FormUrlEncoded
    @POST("fetch_history.php")
    public Call<String>fetch_history(@Field("vendor_id")String vendor_id);

    @FormUrlEncoded
    @POST("fetch_inventory_view.php")
    public Call<String>inventory_view(@Field("vendor_id")String vendor_id,@Field("site_id")String site_id);

    /**
     * image is sent as a plain form string like every other field.
     */
    @FormUrlEncoded
    @POST("update_profile.php")
    public Call<String>vendor_update(
            @Field("v_id")String vid,
            @Field("vendor_name")String vendor_name,
            @Field("mobile")String mob,
            @Field("gst_number")String gst,
            @Field("pan_number")String pan,
            @Field("image")String image
    );

    @FormUrlEncoded
    @POST("insert_payment_request.php")
    public Call<String>insert_payment_req(@Field("vendor_id")String vendor_id,@Field("req_amount")String req_amount,@Field("remark")String remark);

    @FormUrlEncoded
    @POST("fetch_payment_history.php")
    public Call<String>fetch_payment_history(@Field("vendor_id")String vendor_id);

    @FormUrlEncoded
    @POST("fetch_inventory_history.php")
    public Call<String>fetch_invent_history(@Field("vendor_id")String vendor_id);

    @FormUrlEncoded
    @POST("view_inventory.php")
    public Call<String>view_inventory(@Field("vendor_id")String vendor_id);

    @FormUrlEncoded
    @POST("fetch_payment_request.php")
    public Call<String>fetch_payment_req(@Field("vendor_id")String vendor_id);
}
