/*
 * Shows payment history rows, each with eleven text fields running from request amount and tax
 * percentages through total, status and date. The adapter inflates custom_payhistory, and its
 * ViewHolder finds the eleven text views once per row view. onBindViewHolder copies the
 * PaymentHistoryModel at the bound position into them field by field. No amount or percentage is
 * calculated here: every value is displayed as the model supplies it.
 */
package com.example.inventory_vendor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inventory_vendor.Model.PaymentHistoryModel;
import com.example.inventory_vendor.R;

import java.util.List;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.ViewHolder> {
    private Context mCtx ;
    private List<PaymentHistoryModel> payhistoryList;

    public PaymentHistoryAdapter(Context mCtx, List<PaymentHistoryModel> payhistoryList) {
        this.mCtx = mCtx;
        // Keeping the caller's list rather than a copy means the RecyclerView sees additions and
        // removals once the caller notifies the adapter.
        this.payhistoryList = payhistoryList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mCtx) ;
        // Inflating against parent without attaching gives rows the sizing from the RecyclerView's
        // layout params, and the RecyclerView adds each row itself.
        View view = layoutInflater.inflate(R.layout.custom_payhistory,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PaymentHistoryModel paymentHistoryModel = payhistoryList.get(position);
        holder.serial_no.setText(paymentHistoryModel.getSerial_no());
        holder.site_name.setText(paymentHistoryModel.getSite_name());
        holder.vendor_name.setText(paymentHistoryModel.getVendor_name());
        holder.process_type.setText(paymentHistoryModel.getProcess_type());
        holder.request_amount.setText(paymentHistoryModel.getRequest_amount());
        // GST, TDS and the total on the following lines are set independently; this method does
        // not derive total_ammount from request_amount and the percentages.
        holder.gst_persentage.setText(paymentHistoryModel.getGst_persentage());
        holder.tds_persentage.setText(paymentHistoryModel.getTds_persentage());
        holder.total_ammount.setText(paymentHistoryModel.getTotal_ammount());
        holder.total_length.setText(paymentHistoryModel.getTotal_length());
        holder.status.setText(paymentHistoryModel.getStatus());
        holder.date.setText(paymentHistoryModel.getDate());
    }

    @Override
    public int getItemCount() {
        return payhistoryList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView serial_no,site_name,vendor_name,process_type,request_amount,gst_persentage,tds_persentage,total_ammount,total_length,status,date;

        /**
         * Field names and view ids match one to one, spelling included, so renaming an id in
         * custom_payhistory means renaming it here too. An id missing from the layout leaves a
         * null field that fails on bind.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            serial_no = itemView.findViewById(R.id.serial_no);
            site_name = itemView.findViewById(R.id.site_name);
            vendor_name = itemView.findViewById(R.id.vendor_name);
            process_type = itemView.findViewById(R.id.process_type);
            request_amount = itemView.findViewById(R.id.request_amount);
            gst_persentage = itemView.findViewById(R.id.gst_persentage);
            tds_persentage = itemView.findViewById(R.id.tds_persentage);
            total_ammount = itemView.findViewById(R.id.total_ammount);
            total_length = itemView.findViewById(R.id.total_length);
            status = itemView.findViewById(R.id.status);
            date = itemView.findViewById(R.id.date);
        }
    }
}
