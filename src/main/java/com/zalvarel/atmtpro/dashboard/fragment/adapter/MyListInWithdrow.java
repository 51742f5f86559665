/*
 * Lists saved bank accounts by number only, for picking one during a withdrawal. The row layout
 * has type and delete views, but binding hides both. Tapping anywhere on a row passes that row's
 * whole MyBankModel to the OnBankSelect callback. The list shown is the caller's own, so later
 * changes to it appear once the adapter is notified.
 */
package com.zalvarel.atmtpro.dashboard.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.dashboard.fragment.model.MyBankModel;

import java.util.ArrayList;
import java.util.List;

public class MyListInWithdrow extends RecyclerView.Adapter<MyListInWithdrow.Holder>{
    /**
     * Replaced by the caller's list in the constructor, so this empty list is never shown.
     */
    List<MyBankModel> myBankModels = new ArrayList<>();
    public OnBankSelect onBankSelect ;
    public MyListInWithdrow(List<MyBankModel> myBankModels , OnBankSelect onBankSelect){
        this.myBankModels = myBankModels;
        this.onBankSelect = onBankSelect;
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // my_bank_list_2 must still contain account_type and iv_delete, since the holder looks
        // them up and binding hides them.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_bank_list_2,parent,false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.account_name.setText(myBankModels.get(position).getAccountNumber());
        // GONE rather than INVISIBLE, so the hidden type label and icon take no space in the row.
        holder.account_type.setVisibility(View.GONE);
        holder.iv_delete.setVisibility(View.GONE);
        // The listener goes on the whole row view, so a tap anywhere on the row selects it.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The full model is passed, not just its id, so the receiver gets the number, type
                // and id together.
                onBankSelect.onBankSelect(myBankModels.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return myBankModels.size();
    }

    public class Holder extends RecyclerView.ViewHolder{
        View view;
        TextView account_type,account_name;
        ImageView iv_delete;
        public Holder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            account_type = view.findViewById(R.id.account_type);
            account_name = view.findViewById(R.id.account_name);
            iv_delete  = view.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Implemented by the withdrawal screen to receive the account the user picked.
     */
    public interface OnBankSelect{
        public void onBankSelect(MyBankModel bankModel);
    }
}
