package com.example.inventory_vendor;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One Retrofit for the whole app, with the scalars converter, so each VendorInterface call gives
 * the raw body as a String, with its callback on the main thread, where the screens touch their
 * views. The backend's address is the system property "vendor.api.url".
 */
public class ApiClient {
    private static Retrofit retrofit;

    public static Retrofit getApiClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("vendor.api.url", "http://127.0.0.1:8080/"))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
