/*
 * Shows withdrawal requests with account, status and amount, treating the literal text "null" as
 * missing: the status then shows as "pending" and the amount as blank. Tapping a row's delete icon
 * passes that request's id to WithdrawInterface.deleteWithdraw, but only while its stored status
 * is exactly "pending". Removing the row is left to the implementer, who must change the same list
 * this adapter holds and notify it.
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
import com.zalvarel.atmtpro.dashboard.fragment.model.WithdrawList;

import java.util.ArrayList;
import java.util.List;

public class WithdrawListAdapter extends RecyclerView.Adapter<WithdrawListAdapter.Holder>{
    /**
     * Replaced by the caller's list in the constructor; this empty list is never shown.
     */
    List<WithdrawList> withdrawLists = new ArrayList<>();
    WithdrawInterface withdrawInterface;
    public WithdrawListAdapter(List<WithdrawList> withdrawList,WithdrawInterface withdrawInterface){
        this.withdrawLists = withdrawList;
        this.withdrawInterface = withdrawInterface;
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.withdraw_list,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
           holder.tv_account.setText(withdrawLists.get(position).getAccount());
           // This compares with the four-letter text "null", not a null reference. Both branches
           // set text, so a recycled row never keeps an earlier request's status.
           if(!withdrawLists.get(position).getStatus().equals("null"))
          {
              holder.tv_status.setText(withdrawLists.get(position).getStatus());
           }
           else {
              holder.tv_status.setText("pending");
          }
          // An amount of "null" shows no amount.
          if (!withdrawLists.get(position).getAmount().equals("null")){
              holder.tv_amount.setText(withdrawLists.get(position).getAmount());
          } else {
              holder.tv_amount.setText("");
          }
        // A new listener is set on each bind, replacing the one from the row the holder showed
        // before.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // Delete fires only for the exact status "pending". A status stored as "null" is
            // displayed as pending but fails this check, so tapping delete on it does nothing.
            // The row's position is read at tap time, as rows move when one is removed.
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION && withdrawLists.get(current).getStatus().equals("pending")){
                // Only the request id leaves the adapter; the list and the row are not changed
                // here.
                withdrawInterface.deleteWithdraw(withdrawLists.get(current).getWithdrawRequestId());
            }
            }
        });
    }

    @Override
    public int getItemCount() {
        return withdrawLists.size();
    }

    public class Holder extends RecyclerView.ViewHolder{
        TextView tv_account,tv_amount,tv_status;
        ImageView iv_delete;
        /**
         * Views are found once per inflated row and reused on every rebind.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_account = itemView.findViewById(R.id.tv_account);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_status = itemView.findViewById(R.id.tv_status);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Implemented by the hosting screen, which performs the delete and refreshes the list.
     */
    public interface WithdrawInterface{
        public void deleteWithdraw(String id);
    }
}
