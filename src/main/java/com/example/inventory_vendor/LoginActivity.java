/*
 * Login screen: a vendor code and serial number are posted to the login endpoint, and a successful
 * reply stores the vendor id, name and code through Vendor before HomeActivity opens. A vendor id
 * stored by an earlier login skips the form and goes straight to HomeActivity. Both inputs must be
 * non-empty before any request is made.
 */
package com.example.inventory_vendor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
TextInputEditText vendor_code,srl_no;
Button login;
   VendorInterface vendorInterface;
   Vendor vendor;
   String vendor_id;
   TextView txt;
   Animation animation,animation2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        vendorInterface= ApiClient.getApiClient().create(VendorInterface.class);
        vendor=new Vendor(LoginActivity.this);
        vendor_id=vendor.getVendor_id();

        txt=findViewById(R.id.txt);
        login=findViewById(R.id.login);
        vendor_code=findViewById(R.id.vendor_code);
        srl_no=findViewById(R.id.srl_no);

        animation= AnimationUtils.loadAnimation(LoginActivity.this,R.anim.left_right);
        animation2=AnimationUtils.loadAnimation(LoginActivity.this,R.anim.right_left);
        txt.startAnimation(animation2);
        login.startAnimation(animation);

        // Vendor returns "" when no id is stored, so any non-empty value counts as logged in;
        // finish() keeps this screen out of the back stack.
        if (!vendor_id.equals("")){
            startActivity(new Intent(LoginActivity.this,HomeActivity.class));
            finish();
        }

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The code is checked first, so only one error shows per click.
                if (vendor_code.getText().toString().equals("")){
                    vendor_code.setError("Enter Your Vendor Code");
                }
                else if (srl_no.getText().toString().equals("")){
                    srl_no.setError("Enter Your Serial number");
                }

                else {
                    vendor_login();
                }

            }
        });
    }

    private void vendor_login() {
        String vendor_no=vendor_code.getText().toString();
        String  serial_number=srl_no.getText().toString();
        Call<String>call=vendorInterface.login(vendor_no,serial_number);
        ProgressDialog progressDialog=ProgressDialog.show(LoginActivity.this,"Logging in","Please wait...",false);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The body is null after an error status; the catch below takes any exception, so
                // that case ends in the same message as a bad body.
                String res = response.body();
                try{
                    JSONObject jsonObject=new JSONObject(res);
                    // Only rec "1" counts as success. Each setter commits its key on its own, so
                    // if a later key is missing from the reply, the earlier ones are already
                    // stored when the catch runs.
                    if (jsonObject.getString("rec").trim().equals("1")){
                        Vendor vendor=new Vendor(LoginActivity.this);
                        vendor.setVendor_id(jsonObject.getString("v_id"));
                        vendor.setVendor_name(jsonObject.getString("vendor_name"));
                        vendor.setVendor_code(jsonObject.getString("vendor_code"));

                        Toast.makeText(LoginActivity.this, "Logged in", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        startActivity(new Intent(LoginActivity.this,HomeActivity.class));

                      // Closing the login screen means Back from HomeActivity does not return
                      // here.
                      finish();
                    }else {
                        Toast.makeText(LoginActivity.this, "Please check your Code and serial number", Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }

                }catch (Exception ex){

                    Toast.makeText(LoginActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(LoginActivity.this, "Slow network find", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
    }
}
