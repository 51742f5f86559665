/*
 * Lists bank accounts inside an AlertDialog for choosing one, showing each account's type and
 * holder name. Tapping a row passes that account's id, together with the dialog, to
 * MyBankAction.select. The adapter itself never shows or dismisses the dialog. Closing it after a
 * choice is up to the receiver.
 */
package com.zalvarel.atmtpro.dashboard.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.dashboard.fragment.model.MyBankModel;

import java.util.ArrayList;
import java.util.List;

public class ShowBankListAdapter extends RecyclerView.Adapter<ShowBankListAdapter.Holder> {
    List<MyBankModel> myBankModels = new ArrayList<>();
    MyBankAction myBankAction;
    /**
     * Held only to hand back through select on every tap; the same instance each time.
     */
    AlertDialog dialog;

    public ShowBankListAdapter(List<MyBankModel> myBankModels, MyBankAction myBankAction,AlertDialog dialog) {
        this.myBankModels = myBankModels;
        this.myBankAction = myBankAction;
        this.dialog =  dialog;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // withdraw_bank_list has only the two text views the holder looks up, and no delete icon.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.withdraw_bank_list, parent, false);
        return new ShowBankListAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.account_type.setText(myBankModels.get(position).getAccountType());
        // The account_name view shows the holder's name here, whereas MyBankAdapter puts the
        // account number in a view of the same id.
        holder.account_name.setText(myBankModels.get(position).getAccountHolderName() );
               holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the account id is passed, not the model, so the receiver looks up any other
                // details itself.
                myBankAction.select(myBankModels.get(position).getAccountId(), dialog);

            }
        });
    }

    @Override
    public int getItemCount() {
        return myBankModels.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        View view;
        TextView account_type, account_name;

        public Holder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            account_type = view.findViewById(R.id.account_type);
            account_name = view.findViewById(R.id.account_name);

        }
    }

    /**
     * A separate type from MyBankAdapter.MyBankAction despite the same name, so implementers must
     * import this nested one.
     */
    public interface MyBankAction {
        public void select(String accountId, AlertDialog dialog);
    }
}
