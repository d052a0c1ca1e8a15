/*
 * Lists sites in a RecyclerView, showing only each RequestModel's site name in a row inflated from
 * custom_request. The ViewHolder finds the site text view and a button once per row.
 * onBindViewHolder sets just that text for the model at the given position.
 */
package com.example.inventory_vendor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inventory_vendor.Model.RequestModel;
import com.example.inventory_vendor.R;

import java.util.List;

public class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.ViewHolder>{
    private Context mCtx ;
    private List<RequestModel> requestList;
    String image_url ="http://images.example/Ecom_vendor/CategoryImage/";

    public RequestAdapter(Context mCtx, List<RequestModel> requestList) {
        this.mCtx = mCtx;
        // The list is kept as given, and getItemCount reports its current size, so an empty list
        // shows no rows.
        this.requestList = requestList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mCtx) ;
        View view = layoutInflater.inflate(R.layout.custom_request,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final RequestModel requestModel = requestList.get(position);
        holder.i_site.setText(requestModel.getSite_name());

    }

    @Override
    public int getItemCount() {
        return requestList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView i_site;
        Button button ;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            i_site = itemView.findViewById(R.id.i_site);
            // The button is found under the update_btn id, so custom_request must declare a view
            // with that id.
            button = itemView.findViewById(R.id.update_btn);
        }
    }
}
