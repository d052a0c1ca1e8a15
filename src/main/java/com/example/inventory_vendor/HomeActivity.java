/*
 * Shows the logged-in vendor's lists in one RecyclerView and swaps its adapter for each menu
 * choice. Each choice passes a VendorInterface call, a model class and an adapter factory to
 * show(). show() enqueues the call, keeps a progress dialog up until the answer arrives, parses
 * the raw String body with Gson into a list of that model, and installs the adapter the factory
 * builds. ApiClient delivers callbacks on the main looper, so the views are touched directly in
 * them. The vendor id is read once in onCreate and reused by every fetch.
 */
package com.example.inventory_vendor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inventory_vendor.Adapter.DailyWorkAdapter;
import com.example.inventory_vendor.Adapter.HistoryAdapter;
import com.example.inventory_vendor.Adapter.InventoryHistoryAdapter;
import com.example.inventory_vendor.Adapter.PaymentAdapter;
import com.example.inventory_vendor.Adapter.PaymentHistoryAdapter;
import com.example.inventory_vendor.Adapter.RequestAdapter;
import com.example.inventory_vendor.Adapter.ViewAdapter;
import com.example.inventory_vendor.Model.DailyWorkModel;
import com.example.inventory_vendor.Model.HistoryModel;
import com.example.inventory_vendor.Model.InventoryHistoryModel;
import com.example.inventory_vendor.Model.PaymentHistoryModel;
import com.example.inventory_vendor.Model.PaymentModel;
import com.example.inventory_vendor.Model.RequestModel;
import com.example.inventory_vendor.Model.ViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The vendor's home: the assigned daily work, and through the options menu the other lists, each
 * shown in the same RecyclerView, and log out.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * The only list on screen; each answered fetch replaces its adapter, and the tests read it
     * directly to wait for that.
     */
    RecyclerView recyclerView;
    VendorInterface vendorInterface;
    Vendor vendor;
    String vendor_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        recyclerView=findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Must be set before show_daily_work below, which uses both this and vendor_id.
        vendorInterface=ApiClient.getApiClient().create(VendorInterface.class);
        vendor=new Vendor(HomeActivity.this);
        // Read once, so a different vendor stored later is not seen until the activity is created
        // again.
        vendor_id=vendor.getVendor_id();

        // The first fetch starts at once; the list has no adapter until its answer arrives, which
        // is what the tests wait for.
        show_daily_work();
    }

    private void show_daily_work() {
        show(vendorInterface.fetch_vendor(vendor_id),DailyWorkModel.class,list->new DailyWorkAdapter(this,list));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show.
        getMenuInflater().inflate(R.menu.home_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // R ids are not constants in this build, so no switch.
        int id=item.getItemId();
        if (id==R.id.daily_work){
            show_daily_work();
        }else if (id==R.id.work_history){
            show(vendorInterface.fetch_history(vendor_id),HistoryModel.class,list->new HistoryAdapter(this,list));
        }else if (id==R.id.inventory_request){
            show(vendorInterface.inventory_request(vendor_id),RequestModel.class,list->new RequestAdapter(this,list));
        }else if (id==R.id.inventory_history){
            show(vendorInterface.fetch_invent_history(vendor_id),InventoryHistoryModel.class,list->new InventoryHistoryAdapter(this,list));
        }else if (id==R.id.inventory_view){
            show(vendorInterface.view_inventory(vendor_id),ViewModel.class,list->new ViewAdapter(this,list));
        }else if (id==R.id.payment_request){
            show(vendorInterface.fetch_payment_req(vendor_id),PaymentModel.class,list->new PaymentAdapter(this,list));
        }else if (id==R.id.payment_history){
            show(vendorInterface.fetch_payment_history(vendor_id),PaymentHistoryModel.class,list->new PaymentHistoryAdapter(this,list));
        }else if (id==R.id.logout){
            // Clearing the vendor before opening LoginActivity matters: with a vendor still
            // stored, the login screen goes straight back to home, as LoginActivityTest checks.
            vendor.remove();
            startActivity(new Intent(HomeActivity.this,LoginActivity.class));
            // Finishing stops back from returning to a logged-out home.
            finish();
        }else {
            // Only unhandled ids reach the superclass and return its result; every handled id
            // falls through to true below.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Reads the body as a JSON array of the model, whose field names are the keys, and shows it
     * through the adapter made from that list.
     */
    private <T> void show(Call<String> call, Class<T> model, Function<List<T>, RecyclerView.Adapter<?>> adapter) {
        // Opened before the call and dismissed in both callbacks, so it closes on an answer and on
        // a failure alike.
        ProgressDialog progressDialog=ProgressDialog.show(this,"Loading","Please wait...",false);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                try {
                    // T is erased at runtime, so the List<model> type is built from the class. For
                    // a non-2xx answer, Retrofit's body() is null and Gson gives null for it. For
                    // example, a 500 with no body takes the empty branch below.
                    List<T> list=new Gson().fromJson(response.body(),TypeToken.getParameterized(List.class,model).getType());
                    // Null and empty are treated alike. An empty adapter is still installed, so
                    // the previous menu's rows do not linger and the test that waits for an
                    // adapter change ends.
                    if (list==null || list.isEmpty()){
                        Toast.makeText(HomeActivity.this, "Nothing found", Toast.LENGTH_SHORT).show();
                        list=new ArrayList<>();
                    }
                    recyclerView.setAdapter(adapter.apply(list));
                }catch (JsonParseException ex){
                    Toast.makeText(HomeActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HomeActivity.this, "Slow network..", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
