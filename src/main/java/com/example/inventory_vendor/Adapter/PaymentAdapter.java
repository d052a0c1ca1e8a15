/*
 * Displays payment entries, one row each, with id, vendor, site, amount, status and date. Rows are
 * inflated from custom_payment, and the ViewHolder finds its six text views once. onBindViewHolder
 * fills them from the PaymentModel at the given position, and nothing in a row reacts to clicks.
 */
package com.example.inventory_vendor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inventory_vendor.Model.PaymentModel;
import com.example.inventory_vendor.R;

import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.ViewHolder> {

    private Context mCtx;
    private List<PaymentModel> payList;
    String image_url ="http://images.example/Ecom_vendor/CategoryImage/";

    /**
     * The list reference is kept as passed, so the row count is its size when RecyclerView asks,
     * and a null list would throw in getItemCount.
     */
    public PaymentAdapter(Context mCtx, List<PaymentModel> payList) {
        this.mCtx = mCtx;
        this.payList = payList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mCtx);
        View view = layoutInflater.inflate(R.layout.custom_payment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final PaymentModel paymentModel = payList.get(position);
        // The p_no view receives the model's id, so that column shows what the model holds rather
        // than a number derived from position.
        holder.p_no.setText(paymentModel.getId());
        holder.v_name.setText(paymentModel.getVendor_name());
        holder.w_name.setText(paymentModel.getSite_name());
        holder.v_amount.setText(paymentModel.getAmount());
        holder.v_status.setText(paymentModel.getStatus());
        holder.date.setText(paymentModel.getDate());

    }

    @Override
    public int getItemCount() {
        return payList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView p_no, v_name, w_name, v_amount, v_status, date;

        /**
         * Each view is looked up by the id of the same name in custom_payment. A missing id leaves
         * the field null, and binding that row then throws.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            p_no = itemView.findViewById(R.id.p_no);
            v_name = itemView.findViewById(R.id.v_name);
            w_name = itemView.findViewById(R.id.w_name);
            v_amount = itemView.findViewById(R.id.v_amount);
            v_status = itemView.findViewById(R.id.v_status);
            date = itemView.findViewById(R.id.date);
        }
    }
}
