/*
 * Screen for filing a daily progress report on one site: it shows the site, process type and
 * vendor name, lets the user build rows that each pair an inventory choice with an amount
 * consumed, and posts the report with both columns as JSON arrays. onCreate reads the site, serial
 * number and process from the launching intent and the vendor from stored login details, then
 * builds the first row and requests the site's inventory list. Each add_more click repeats that
 * pair, and the reply fills the dropdown of the row that spinner_inventory then points at. Submit
 * walks linearView's rows in order, so the row structure built by addField and the reading order
 * in the submit handler must stay in step.
 */
package com.example.inventory_vendor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.example.inventory_vendor.Model.SiteModel;
import com.google.gson.Gson;
import com.weiwangcn.betterspinner.library.BetterSpinner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyProgressReport extends AppCompatActivity {

    Vendor vendor;
    String vendor_id,site_id,processID,processType;
    EditText remark,progress_length;
    LinearLayout mainLinearLayout;
    /**
     * Empty item array used for each new row's dropdown until an inventory reply replaces that
     * row's adapter.
     */
    private static final String[] spinner=new String[]{};
    /**
     * Points at the spinner of the row addField built most recently; earlier rows are reached only
     * through linearView.
     */
    BetterSpinner spinner_inventory;
    Button btn_submit,add_more,remove;
    TextView site,process_type,vendor_name;
    String vendoreName;
    /**
     * Like spinner_inventory, refers only to the newest row's amount field.
     */
    EditText amount_consumed;
    String serial_no;
    /**
     * Inventory items from the last non-empty reply; cleared and refilled then, and left as they
     * were when a reply is empty or fails to parse.
     */
    List<SiteModel>inventoryModels;
    VendorInterface vendorInterface;
    /**
     * Amount text per row, in row order, rebuilt on each submit.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * JSON array of the amounts, e.g. ["10","5"], sent as the stock field.
     */
    String check_amount_consumed;
    /**
     * JSON array of the chosen inventory texts, e.g. ["Item 1","Item 2"], sent as the inventory
     * field.
     */
    String check_inventory;
    /**
     * Spinner text per row, kept at the same positions as the amounts in list.
     */
    ArrayList<String> list2 = new ArrayList<>();
    ArrayList<String> list3 = new ArrayList<>();
    EditText editText;
    /**
     * Insert position for the next row; addField adds one and remove subtracts one, so it follows
     * the row count.
     */
    int index=0;
    String edit;

    LinearLayout linearView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_progress_report);

        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        vendorInterface = ApiClient.getApiClient().create(VendorInterface.class);
        vendor=new Vendor(DailyProgressReport.this);
        vendor_id=vendor.getVendor_id();
        vendoreName=vendor.getVendor_name();
        inventoryModels=new ArrayList<>();


        // getExtras() must be non-null, so the launching intent has to carry extras; a key that is
        // absent gives null here.
        site_id=getIntent().getExtras().getString("siteID");
        serial_no=getIntent().getExtras().getString("serial_no");
        processType=getIntent().getExtras().getString("processType");
        processID=getIntent().getExtras().getString("processID");

        site=findViewById(R.id.site_id);
       process_type=findViewById(R.id.process_type);
        remark=findViewById(R.id.remark);
        vendor_name=findViewById(R.id.vendor_name);
        progress_length=findViewById(R.id.progress_length);
        add_more=findViewById(R.id.add_more);
        remove=findViewById(R.id.remove);
        linearView=findViewById(R.id.linearView);
        btn_submit=findViewById(R.id.btn_submit);

        // The request is asynchronous; addField below builds the first row at once, and the reply
        // later sets its adapter on whichever spinner spinner_inventory refers to at that moment.
        fetch_site_inventory(site_id);
    addField();

        add_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dynamically add field to LinearLayout
                fetch_site_inventory(site_id);
                addField();


            }
        });

        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is the index of the last row; with one row i is 0, so the last remaining row
                // is never removed. With three rows i is 2, the row at 2 goes, and index drops
                // from 3 to 2.
                int i = linearView.getChildCount() - 1;

                if (i == 0){
                    Toast.makeText(DailyProgressReport.this, "No layout found", Toast.LENGTH_SHORT).show();
                }else{
                linearView.removeViewAt(linearView.getChildCount() - 1);

                index--;
                }

            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // Only the first empty field gets an error per click; the rows themselves are
                    // not checked, so an empty selection or amount is sent as "".
                    if (progress_length.getText().toString().equals("")){
                        progress_length.setError("This field is required");
                    }
                    else if (remark.getText().toString().equals("")){
                        remark.setError("This field is required");

                    }else {
                        View v;
                        LinearLayout tempView1, tempView2;
                        // Collect only the rows currently shown
                        list2.clear();
                        list.clear();
                        // Reads child 0 of each row's horizontal line, the spinner placed there by
                        // addField; a non-spinner there adds null, which Gson writes as null in
                        // the array.
                        for (int i = 0; i < linearView.getChildCount(); i++) {
                            v = linearView.getChildAt(i);

                            if (v instanceof LinearLayout) {
                                LinearLayout ll = (LinearLayout) v;

                                tempView2 = (LinearLayout) ll.getChildAt(0);

                                View spinnar = tempView2.getChildAt(0);
                                String etValue2 = null;
                                if (spinnar instanceof  BetterSpinner){
                                    BetterSpinner spinner = (BetterSpinner) spinnar;
                                      etValue2 = spinner.getText().toString();
                                }

                                list2.add(etValue2);
                                // Rewritten on each pass, so after the loop it holds the whole
                                // list.
                                check_inventory = new Gson().toJson(list2);



                            }
                        }

                        // Second pass over the same rows in the same order, taking the EditText at
                        // child 1, so list[i] and list2[i] describe the same row.
                        for (int i = 0; i < linearView.getChildCount(); i++) {
                            v = linearView.getChildAt(i);

                            if (v instanceof LinearLayout) {
                                LinearLayout ll = (LinearLayout) v;

                                tempView1 = (LinearLayout) ll.getChildAt(0);

                                String etValue = null;
                                View et = tempView1.getChildAt(1);
                                if (et instanceof EditText) {
                                    EditText amount = (EditText) et;
                                    etValue = amount.getText().toString();
                                }

                                list.add(etValue);
                                check_amount_consumed = new Gson().toJson(list);



                            }
                        }


                        // Runs only after both JSON strings have been rebuilt from the current
                        // rows.
                        insert_work_request();
                }
            }
        });

        site.setText(site_id);
        process_type.setText(processType);
        vendor_name.setText(vendoreName);

    }

    /**
     * Posts the report with the two JSON arrays built in the submit handler, so it must run after
     * they are set. A reply whose rec is "0" leaves the form open for another try, any other rec
     * value opens HomeActivity, and a missing rec key or an unparsable body ends in the catch
     * block.
     */
    private void insert_work_request() {
        Call<String>call= vendorInterface.insert_work_request(vendor_id,serial_no,remark.getText().toString(),
                site_id,processID,progress_length.getText().toString(),check_inventory,check_amount_consumed);
       ProgressDialog  progressDialog=ProgressDialog.show(this,"Sending Request","Please wait...",false);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The body is null after an error status; "" then fails to parse like any bad body.
                String res = response.body() != null ? response.body() : "";
                try {
                    JSONObject jsonObject=new JSONObject(res);
                    if(jsonObject.getString("rec").trim().equals("0")){
                        Toast.makeText(DailyProgressReport.this, "Insert Not Successful", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();

                    }else {
                        Toast.makeText(DailyProgressReport.this, "Insert Successful", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        // This activity is not finished, so it stays on the back stack beneath
                        // HomeActivity.
                        startActivity(new Intent(DailyProgressReport.this,HomeActivity.class));
                    }

                }catch (JSONException ex){

                    // On a parse failure the dialog closes with a message and the form stays as
                    // filled.
                    progressDialog.dismiss();
                    Toast.makeText(DailyProgressReport.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(DailyProgressReport.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds one row: a vertical container holding a horizontal line with the spinner at index 0
     * and the amount field at index 1, followed by an empty line. The submit handler depends on
     * those indexes, and spinner_inventory and amount_consumed are repointed at the new widgets.
     */
    public void addField() {
        // Create LinearLayout
       mainLinearLayout = new LinearLayout(this);
        mainLinearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mainLinearLayout.setLayoutParams(mainParams);
        mainLinearLayout.setGravity(Gravity.CENTER);


        // ------------------- First Child ---------------------------------------
       LinearLayout firstChildLinearLayout = new LinearLayout(this);
        firstChildLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams firstChildParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        firstChildLinearLayout.setLayoutParams(firstChildParams);
// Create Spinner
         spinner_inventory = new BetterSpinner(this);
        LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Spinner and amount field both carry weight 1, so they split the line's leftover width
        // between them.
        txtParams.weight = 1;
        txtParams.setMargins(0, 5, 5, 5);
        spinner_inventory.setLayoutParams(txtParams);
        spinner_inventory.setHint("  Select Inventory");
        // Starts with the empty static array; items appear only once an inventory reply sets a new
        // adapter.
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_dropdown_item_1line,spinner);
        spinner_inventory.setAdapter(arrayAdapter1);
         // The selection is read from the spinner's text at submit time; this listener does
         // nothing.
         spinner_inventory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

             }


         });

        // Create Quantity EditText
        amount_consumed = new EditText(this);
        LinearLayout.LayoutParams etParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        etParams.weight = 1;
        etParams.setMargins(5, 5, 5, 5);
        amount_consumed.setBackground(null);
        amount_consumed.setLayoutParams(etParams);
        amount_consumed.setHint("Amount Consumed");
        amount_consumed.setBackgroundColor(Color.parseColor("#EAEBEB"));

// Add views to first child linear layout
        firstChildLinearLayout.addView(spinner_inventory, 0);
        firstChildLinearLayout.addView(amount_consumed, 1);

// ------------------- Second Child ---------------------------------------
        LinearLayout secondChildLinearLayout = new LinearLayout(this);
        secondChildLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // One pixel high and holds no views.
        LinearLayout.LayoutParams secondChildParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        secondChildLinearLayout.setLayoutParams(secondChildParams);
        // Add child linear layout to main linear layout
       mainLinearLayout.addView(firstChildLinearLayout, 0);
        mainLinearLayout.addView(secondChildLinearLayout, 1);

        // Add main linear layout to sub parent linear layout (linearView)
        linearView.addView(mainLinearLayout, index);

        index = index + 1;
    }



    /**
     * Loads the inventory list for the site and attaches it to the current spinner_inventory only.
     * An empty array keeps the old list and shows a message; a body that is not a JSON array, or
     * an element lacking in_id or name_of_inventory, ends in the catch block.
     */
    public void fetch_site_inventory(String site_id) {
        Call<String>call2 = vendorInterface.fetch_site_inventory(site_id);
        ProgressDialog progressDialog=ProgressDialog.show(this,"Loading","Please wait...",false);
        call2.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The body is null after an error status; "" then fails to parse like any bad body.
                String res = response.body() != null ? response.body() : "";
                try {
                    JSONArray jsonArray=new JSONArray(res);
                    if(jsonArray.length()==0){
                        Toast.makeText(DailyProgressReport.this, "No inventory found", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }else{
                        inventoryModels.clear();
                        for (int i=0;i<jsonArray.length();i++){
                            JSONObject jsonObject=jsonArray.getJSONObject(i);
                            inventoryModels.add(new SiteModel(jsonObject.getString("in_id"),jsonObject.getString("name_of_inventory")));
                            // Rebuilt and set on every pass; the last pass's adapter, holding
                            // every item, is the one that stays. ArrayAdapter shows each SiteModel
                            // by its toString() text, and that text is what submit later sends.
                            ArrayAdapter<SiteModel> arrayAdapter = new ArrayAdapter<SiteModel>(DailyProgressReport.this,android.R.layout.simple_dropdown_item_1line,inventoryModels);
                            spinner_inventory.setAdapter(arrayAdapter);
                            progressDialog.dismiss();

                        }
                    }

                }catch (JSONException ex){
                    // Also reached when the body is not a JSON array, or is missing after an error
                    // status.
                    Toast.makeText(DailyProgressReport.this, "No inventory found", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(DailyProgressReport.this, "Slow network..", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        //respond to menu item selection


        switch(item.getItemId()) {
            case android.R.id.home:

                Intent inte=new Intent(this, HomeActivity.class);
                // With CLEAR_TOP, a HomeActivity already in the task is reused and the activities
                // above it are closed.
                inte.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(inte);
                finish();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Back leads to HomeActivity the same way as Up, rather than to the previous screen.
        Intent inte=new Intent(this, HomeActivity.class);
        inte.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(inte);
        finish();
    }
}
