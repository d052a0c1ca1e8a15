/*
 * Lists inventory history entries as plain text rows in a RecyclerView, each giving vendor, site,
 * item name, quantity, unit, date and status. custom_inventoryrequest is inflated for each new
 * holder, and the holder keeps references to its seven text views. onBindViewHolder copies the
 * fields of the InventoryHistoryModel at the bound position into those views.
 */
package com.example.inventory_vendor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inventory_vendor.Model.InventoryHistoryModel;
import com.example.inventory_vendor.R;

import java.util.List;

public class InventoryHistoryAdapter extends RecyclerView.Adapter<InventoryHistoryAdapter.ViewHolder> {
    private Context mCtx ;
    private List<InventoryHistoryModel> historyList;

    public InventoryHistoryAdapter(Context mCtx, List<InventoryHistoryModel> historyList) {
        this.mCtx = mCtx;
        // Stored without copying, so getItemCount returns the caller's list's current size, and
        // changes to that list appear once the adapter is told of them.
        this.historyList = historyList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mCtx) ;
        // With attachToRoot false the row takes its layout params from the RecyclerView, and the
        // RecyclerView adds the row itself during layout.
        View view = layoutInflater.inflate(R.layout.custom_inventoryrequest,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final InventoryHistoryModel inventoryHistoryModel = historyList.get(position);
        holder.vendor_name.setText(inventoryHistoryModel.getVendor_name());
        holder.site_name.setText(inventoryHistoryModel.getSite_name());
        holder.name_of_inventory.setText(inventoryHistoryModel.getName_of_inventory());
        // Quantity is passed to setText as the getter returns it, with no number formatting here;
        // the unit is shown in its own view on the next line.
        holder.quantity.setText(inventoryHistoryModel.getQuantity());
        holder.unit.setText(inventoryHistoryModel.getUnit());
        holder.date.setText(inventoryHistoryModel.getDate());
        holder.status.setText(inventoryHistoryModel.getStatus());

    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView vendor_name,site_name,name_of_inventory,quantity,unit,date,status;
        /**
         * Lookups happen once, when the holder is created, so recycled holders reuse them. Each id
         * must be present in custom_inventoryrequest, or binding fails on a null view.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            vendor_name = itemView.findViewById(R.id.vendor_name);
            site_name = itemView.findViewById(R.id.site_name);
            name_of_inventory = itemView.findViewById(R.id.name_of_inventory);
            quantity = itemView.findViewById(R.id.quantity);
            unit = itemView.findViewById(R.id.unit);
            date = itemView.findViewById(R.id.date);
            status = itemView.findViewById(R.id.status);
        }
    }
}
