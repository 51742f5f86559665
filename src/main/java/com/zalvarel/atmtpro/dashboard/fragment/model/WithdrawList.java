/*
 * A mutable bean for one withdraw request. Each field is a String, null until set, and the values
 * are held exactly as given.
 */
package com.zalvarel.atmtpro.dashboard.fragment.model;

/**
 * One withdraw request, as the withdraw_list answer lists it.
 */
public class WithdrawList {
    private String status;
    private String account;
    private String withdrawRequestId;
    /**
     * Text, not a number, so a caller must parse it before any arithmetic or comparison.
     */
    private String amount;
    private String paymentDetails;
    private String rejectionReason;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getWithdrawRequestId() {
        return withdrawRequestId;
    }

    public void setWithdrawRequestId(String withdrawRequestId) {
        this.withdrawRequestId = withdrawRequestId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * These two fields have setters only; this class offers no way to read them back.
     */
    public void setPaymentDetails(String paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    public void setRejectionReason(String rejectionReason) {
        this.rejectionReason = rejectionReason;
    }
}
