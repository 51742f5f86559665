/*
 * Shows saved bank accounts, one row each with the account type in upper case and the account
 * number. Tapping a row's delete icon sends that account's id to the MyBankAction callback given
 * at construction. The adapter keeps the caller's list itself, not a copy. So whoever handles
 * deleteBank must remove the entry from that same list and notify the adapter before the row
 * disappears.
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

public class MyBankAdapter extends RecyclerView.Adapter<MyBankAdapter.Holder> {
    /**
     * The constructor overwrites this empty list, so rows always come from the caller's list.
     */
    List<MyBankModel> myBankModels = new ArrayList<>();
    MyBankAction myBankAction;
    public MyBankAdapter(List<MyBankModel> myBankModels,MyBankAction myBankAction){
        this.myBankModels = myBankModels;
        this.myBankAction = myBankAction;

    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself. The parent is passed
        // only so the row's layout params are built from the layout file.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_bank_list,parent,false);
        return new MyBankAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
      // The type is upper-cased with the default locale, e.g. "savings" shows as "SAVINGS".
      holder.account_type.setText(myBankModels.get(position).getAccountType().toUpperCase());
      // The view named account_name is given the account number, not a holder name.
      holder.account_name.setText(myBankModels.get(position).getAccountNumber());
      holder.iv_delete.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // The row's position at tap time, not at bind time: rows move when one is removed.
              int current = holder.getAdapterPosition();
              if (current != RecyclerView.NO_POSITION) {
                  // Only the account id leaves the adapter; the list and the row stay as they are
                  // until the callback's owner changes them.
                  myBankAction.deleteBank(myBankModels.get(current).getAccountId());
              }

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
        /**
         * Views are looked up once per inflated row and reused each time the holder is rebound.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            account_type = view.findViewById(R.id.account_type);
            account_name = view.findViewById(R.id.account_name);
            iv_delete  = view.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Implemented by the screen hosting the list, which performs the actual deletion.
     */
    public interface MyBankAction{
        public void deleteBank(String accountId);
    }
}
