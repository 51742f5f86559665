/*
 * Binds a list of subscription packages to rows that show the title, the price and "period /
 * period type", and keeps one highlighted row by adapter position. A tap on the inner layout `cl`
 * passes the package id to the `CheckBoxSelect` callback. A tap on the row's root view moves the
 * highlight and rebinds every row. The highlight lives only in this adapter, so it follows a
 * position, not a package.
 */
package com.zalvarel.atmtpro.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarel.atmtpro.R;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionPackagesAdapter extends RecyclerView.Adapter<SubscriptionPackagesAdapter.Holder> {
    Context context;
    List<SubcriptionListModel.Datum> data = new ArrayList<>();
    CheckBoxSelect checkBoxSelect;
    /**
     * -1 highlights no row, because adapter positions start at 0.
     */
    int highlighted = -1;

    public SubscriptionPackagesAdapter(List<SubcriptionListModel.Datum> data, CheckBoxSelect checkBoxSelect) {
        this.checkBoxSelect = checkBoxSelect;
        // The caller's list reference is kept as it is, so later changes the caller makes to that
        // list show up here.
        this.data = data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subcription_package_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.tv_title.setText(data.get(position).getTitle());
        holder.tv_price.setText(data.get(position).getPrice());
        // For example, a period of "1" and a period type of "Month" display as "1 / Month".
        holder.tv_period.setText(data.get(position).getPeriod() + " / " + data.get(position).getPeriodType());
        // A recycled holder shows the highlight of the package it now holds.
        if (position == highlighted) {
            holder.cl.setBackgroundColor(Color.YELLOW);
        } else {
            holder.cl.setBackgroundResource(R.color.field_background);
        }

        // The two listeners sit on different views. `cl` only reports the package id and leaves
        // the highlight alone. The root view only moves the highlight. Both capture `position` at
        // bind time.
        holder.cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkBoxSelect.checkBoxSelect(data.get(position).getId());
            }
        });
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the tapped package is tinted; the highlight is not stored in data.
                highlighted = position;
                // A full rebind is what clears the old tint. Take highlighted 2, then a tap on row
                // 0: the rebind gives row 2 field_background and row 0 yellow, and it also
                // refreshes the positions captured by every listener.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_code, tv_period, tv_price;
        AppCompatCheckBox check_box;
        View view;
        ConstraintLayout cl;

        public Holder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            tv_title = view.findViewById(R.id.tv_title);
            tv_period = view.findViewById(R.id.tv_period);
            tv_price = view.findViewById(R.id.tv_price);
            check_box = view.findViewById(R.id.check_box);
            tv_code = view.findViewById(R.id.tv_code);
            cl = view.findViewById(R.id.cl);

        }
    }


    /**
     * Of these three methods, the adapter itself calls only `checkBoxSelect`, when `cl` is tapped.
     */
    public interface CheckBoxSelect {
        void checkBoxSelect(String id);

        void onPaymentSuccess(String razorpayPaymentId);

        void onPaymentError(int i, String s);
    }
}
