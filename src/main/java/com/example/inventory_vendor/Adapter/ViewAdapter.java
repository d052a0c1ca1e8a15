/*
 * Shows inventory items as display-only rows giving each item's name, quantity, unit and site.
 * custom_view is inflated for each new holder, and the ViewHolder keeps its four text views.
 * onBindViewHolder writes the ViewModel at the bound position into them.
 */
package com.example.inventory_vendor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inventory_vendor.Model.ViewModel;
import com.example.inventory_vendor.R;

import java.util.List;

public class ViewAdapter extends RecyclerView.Adapter<ViewAdapter.ViewHolder> {
    private Context mCtx ;
    private List<ViewModel> viewList;

    public ViewAdapter(Context mCtx, List<ViewModel> viewList) {
        this.mCtx = mCtx;
        // Holds the caller's list by reference, so row count and contents follow that list when
        // the RecyclerView rebinds after a change is notified.
        this.viewList = viewList;
    }

    @NonNull
    @Override
    public ViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mCtx) ;
        View view = layoutInflater.inflate(R.layout.custom_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewAdapter.ViewHolder holder, int position) {

        final ViewModel viewModel = viewList.get(position);

        // Quantity and unit go into separate views, so a row shows, for example, "20" beside
        // "bags"; nothing here joins or formats them.
        holder.name_of_inventory.setText(viewModel.getName_of_inventory());
        holder.quantity.setText(viewModel.getQuantity());
        holder.unit.setText(viewModel.getUnit());
        holder.site_name.setText(viewModel.getSite_name());

    }

    @Override
    public int getItemCount() {
        return viewList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView name_of_inventory,quantity,unit,site_name;

        /**
         * Views are found once per holder and reused across binds. Each of the four ids must exist
         * in custom_view.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            name_of_inventory = itemView.findViewById(R.id.name_of_inventory);
            quantity = itemView.findViewById(R.id.quantity);
            unit = itemView.findViewById(R.id.unit);
            site_name = itemView.findViewById(R.id.site_name);
        }
    }
}
