/*
 * Shows wallet transactions in a mode set by the from string. "w" shows only withdrawals (status
 * "W"), "r" only receipts (status "R"), and "all" shows every row. Filtered-out rows stay in the
 * list and are bound as hidden and zero-sized, so getItemCount still counts them. Each shown row
 * gets the name, initials in a circle, the amount, a Withdraw or Recieve label, and a red or green
 * amount with a matching circle. The context is used only to load those circle drawables.
 */
package com.zalvarel.atmtpro.dashboard.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.dashboard.fragment.wallets.WalletTransaction;

import java.util.List;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.Holder> {

    /**
     * Compared with equals against "w", "r" and "all", so it must not be null. Any other value
     * skips all three branches and binds only the name, initials and amount.
     */
    String from;
    List<WalletTransaction> walletTransactionMain;
   Context context;

    public WalletAdapter(List<WalletTransaction> walletTransactions,String from,Context context) {
       this.from = from;
        this.walletTransactionMain = walletTransactions;
       this.context= context;
    }







    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_card,viewGroup,false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {

               holder.tv1.setText(walletTransactionMain.get(i).getName());
               // Takes the first letter of the first word and the first letter of the last word,
               // e.g. "John Smith" becomes "JS" and "Mary Ann Lee" becomes "ML". The last word
               // needs at least two characters and the name must start with a letter, or there is
               // no match and the full name is shown, e.g. "John" stays "John".
               holder.iv.setText(walletTransactionMain.get(i).getName().replaceAll("^\\s*([a-zA-Z]).*\\s+([a-zA-Z])\\S+$", "$1$2"));
               holder.tv3.setText(walletTransactionMain.get(i).getAmount());

              if (from.equals("w")) {
                  if (walletTransactionMain.get(i).getStatus().equals("W")) {
                      holder.tv2.setText("Withdraw");
                      holder.tv3.setTextColor(Color.parseColor("#D50000"));
                      // Visibility is restored because a holder may be reused from a row this mode
                      // had hidden.
                      holder.itemView.setVisibility(View.VISIBLE);
                      holder.iv.setBackground(context.getDrawable(R.drawable.circle3));
                      // Full width and wrapped height undo the 0×0 params a recycled holder may
                      // carry from a filtered-out row.
                      holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT));
                  } else {
                      // Status is matched case-sensitively, so anything but exactly "W" is hidden
                      // in this mode.
                      holder.itemView.setVisibility(View.GONE);
                      // Hiding alone leaves the row's slot in place, so the 0×0 layout params also
                      // make it take no space.
                      holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0,0));
                  }
              }else if (from.equals("r")) {
                  if (walletTransactionMain.get(i).getStatus().equals("R")) {
                      holder.tv2.setText("Recieve");
                      holder.tv3.setTextColor(Color.parseColor("#1B5E20"));
                      holder.itemView.setVisibility(View.VISIBLE);
                      holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT));
                      holder.iv.setBackground(context.getDrawable(R.drawable.circle2));
                  }else {
                      // Same hiding as the "w" branch: anything but exactly "R" is made GONE and
                      // collapsed to 0×0.
                      holder.itemView.setVisibility(View.GONE);
                      holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0,0));
                  }
              }
              else if(from.equals("all")){
                  // "all" mode never hides a row; it only picks the label, colour and circle by
                  // status.
                  if (walletTransactionMain.get(i).getStatus().equals("W")) {
                      holder.tv2.setText("Withdraw");
                      holder.tv3.setTextColor(Color.parseColor("#D50000"));
                      holder.tv1.setText(walletTransactionMain.get(i).getName());
                      holder.iv.setText(walletTransactionMain.get(i).getName().replaceAll("^\\s*([a-zA-Z]).*\\s+([a-zA-Z])\\S+$", "$1$2"));
                      holder.iv.setBackground(context.getDrawable(R.drawable.circle3));
                  }else if (walletTransactionMain.get(i).getStatus().equals("R")) {
                      holder.iv.setBackground(context.getDrawable(R.drawable.circle2));
                      holder.tv2.setText("Recieve");
                      holder.tv3.setTextColor(Color.parseColor("#1B5E20"));
                      holder.tv1.setText(walletTransactionMain.get(i).getName());
                      holder.iv.setText(walletTransactionMain.get(i).getName().replaceAll("^\\s*([a-zA-Z]).*\\s+([a-zA-Z])\\S+$", "$1$2"));
                  } else {
                      // A recycled row drops the label and colours of the row it showed before.
                      holder.tv2.setText("");
                      // No code in this adapter changes tv2's colour, so copying its colour list
                      // returns tv3 to the layout's default.
                      holder.tv3.setTextColor(holder.tv2.getTextColors());
                      holder.iv.setBackground(null);
                  }
              }


    }



    @Override
    public int getItemCount() {
        return walletTransactionMain.size();
    }

    /**
     * iv is a TextView holding the initials text, with the circle set as its background.
     */
    public class Holder extends RecyclerView.ViewHolder{
        TextView tv1,iv,tv2,tv3;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv1 = itemView.findViewById(R.id.tv1);
            iv = itemView.findViewById(R.id.iv);
            tv2 = itemView.findViewById(R.id.tv2);
            tv3 = itemView.findViewById(R.id.tv3);


        }
    }
}
