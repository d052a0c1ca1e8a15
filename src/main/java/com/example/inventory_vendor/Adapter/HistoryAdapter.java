/*
 * Shows progress history records as read-only rows of text in a RecyclerView. onCreateViewHolder
 * inflates custom_history, and the ViewHolder keeps that row's seven text views. onBindViewHolder
 * fills them from the HistoryModel at the bound position, and no view gets a listener.
 */
package com.example.inventory_vendor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inventory_vendor.Model.HistoryModel;
import com.example.inventory_vendor.R;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    private Context mCtx ;
    private List<HistoryModel> historyList;
    String image_url ="http://images.example/Ecom_vendor/CategoryImage/";

    /**
     * The list is kept by reference, so getItemCount returns its size at each call and an empty
     * list shows no rows.
     */
    public HistoryAdapter(Context mCtx, List<HistoryModel> historyList) {
        this.mCtx = mCtx;
        this.historyList = historyList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mCtx) ;
        View view = layoutInflater.inflate(R.layout.custom_history,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // position comes from RecyclerView and is checked against the same list's size, so get
        // stays in range as long as the caller notifies the adapter after changing the list.
        final HistoryModel historyModel = historyList.get(position);
        holder.s_no.setText(historyModel.getSerial_no());
        holder.w_name.setText(historyModel.getWorksite_name());
        holder.p_step.setText(historyModel.getProcess_step());
        holder.percentage.setText(historyModel.getPercentage());
        holder.remark.setText(historyModel.getRemark());
        holder.date.setText(historyModel.getDate());
        holder.status.setText(historyModel.getStatus());


    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView s_no,w_name,p_step,percentage,remark,date,status;

        /**
         * Each findViewById runs once per holder rather than on every bind. Every id must exist in
         * custom_history, or the field stays null and the matching setText in onBindViewHolder
         * throws.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            s_no = itemView.findViewById(R.id.s_no);
            w_name = itemView.findViewById(R.id.w_name);
            p_step = itemView.findViewById(R.id.p_step);
            percentage = itemView.findViewById(R.id.percentage);
            remark = itemView.findViewById(R.id.remark);
            date = itemView.findViewById(R.id.date);
            status = itemView.findViewById(R.id.status);

        }
    }
}
