/*
 * Shows referral records read-only, one row each with the points followed by " /-", the status and
 * the referred-by name. The status is coloured dark green when it equals "confirmed" and red
 * otherwise. There is no click handling, and the caller's list is shown as given.
 */
package com.zalvarel.atmtpro.dashboard.fragment.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.dashboard.fragment.model.ReferralRecord;

import java.util.List;

public class ReferralAdapter extends RecyclerView.Adapter<ReferralAdapter.Holder> {
    List<ReferralRecord> referralRecords;
    public ReferralAdapter(List<ReferralRecord> referralRecords){

        this.referralRecords = referralRecords;
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refferal_list,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
             // Points are joined to the suffix as text, e.g. 50 points show as "50 /-".
             holder.tv_point.setText(referralRecords.get(position).getPoints()+" /-");
             holder.tv_status.setText(referralRecords.get(position).getStatus());
             holder.tv_rf_name.setText(referralRecords.get(position).getReferredBy());
             // The comparison is case-sensitive, so "Confirmed" or "pending" both get the red
             // colour.
             if (referralRecords.get(position).getStatus().equals("confirmed")){
                 // Both branches set a colour, so a recycled row never keeps the previous record's
                 // status colour.
                 holder.tv_status.setTextColor(Color.parseColor("#1B5E20"));
             }else{
                 holder.tv_status.setTextColor(Color.parseColor("#D50000"));
             }
    }

    @Override
    public int getItemCount() {
        return referralRecords.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_point, tv_status, tv_rf_name;
        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_rf_name = itemView.findViewById(R.id.tv_rf_name);
            tv_point = itemView.findViewById(R.id.tv_point);
            tv_status = itemView.findViewById(R.id.tv_status);



        }
    }
}
