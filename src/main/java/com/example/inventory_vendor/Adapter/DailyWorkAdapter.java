/*
 * Shows daily work entries in a RecyclerView and lets each row open the progress-report screen for
 * its entry. onCreateViewHolder inflates one row per holder, and the inner ViewHolder finds that
 * row's text views and button once. onBindViewHolder then copies one DailyWorkModel into those
 * views and sets up the button. The list and the Context are shared by every call: the list sets
 * the row count and contents, and the Context both inflates rows and starts the next activity.
 */
package com.example.inventory_vendor.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inventory_vendor.DailyProgressReport;
import com.example.inventory_vendor.Model.DailyWorkModel;
import com.example.inventory_vendor.R;

import java.util.List;

public class DailyWorkAdapter extends RecyclerView.Adapter<DailyWorkAdapter.ViewHolder> {
    private Context mCtx ;
    private List<DailyWorkModel> dailyList;

    /**
     * Keeps the caller's list itself, not a copy, so rows show what that list holds when the
     * RecyclerView next binds after the caller notifies the adapter.
     */
    public DailyWorkAdapter(Context mCtx, List<DailyWorkModel> dailyList) {
        this.mCtx = mCtx;
        this.dailyList = dailyList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mCtx) ;
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching it to RecyclerView, which adds the view itself.
        View view = layoutInflater.inflate(R.layout.custom_dailywork,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DailyWorkModel dailyWorkModel = dailyList.get(position);
        holder.serial_no.setText(dailyWorkModel.getSerial_number());
        holder.worksite_name.setText(dailyWorkModel.getSite_name());
        holder.project_manager.setText(dailyWorkModel.getProject_manager());
        holder.work_type.setText(dailyWorkModel.getWork_type());
        holder.process_type.setText(dailyWorkModel.getProcess_type());
        holder.date.setText(dailyWorkModel.getDate());
        // The listener is replaced on every bind and captures this position's model, so a recycled
        // holder opens the entry it shows now rather than the one it was first bound to.
        holder.update_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The started screen receives its entry through these four keys, so any reader of
                // the extras must use the same spelling, such as "siteID" and "processID".
                Bundle bundle = new Bundle();
                bundle.putString("siteID",dailyWorkModel.getSite_id());
                bundle.putString("serial_no",dailyWorkModel.getSerial_number());
                bundle.putString("processType",dailyWorkModel.getProcess_type());
                bundle.putString("processID",dailyWorkModel.getProcess_id());
               // Starting an activity from a Context that is not an Activity needs
               // FLAG_ACTIVITY_NEW_TASK, so mCtx is expected to be an Activity here.
               mCtx.startActivity(new Intent(mCtx, DailyProgressReport.class).putExtras(bundle));

            }
        });


    }

    @Override
    public int getItemCount() {
        return dailyList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView serial_no,worksite_name,project_manager,work_type,process_type,date;
        Button update_btn;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            serial_no = itemView.findViewById(R.id.serial_no);
            worksite_name = itemView.findViewById(R.id.worksite_name);
            project_manager = itemView.findViewById(R.id.project_manager);
            work_type = itemView.findViewById(R.id.work_type);
            process_type = itemView.findViewById(R.id.process_type);
            date = itemView.findViewById(R.id.date);
            update_btn = itemView.findViewById(R.id.update_btn);

        }
    }
}
