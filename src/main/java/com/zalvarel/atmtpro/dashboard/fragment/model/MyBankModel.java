/*
 * A mutable bean for one payout account. Every field is a String that stays null until its setter
 * is called. Nothing is checked or converted, so values such as the account number keep their
 * leading zeros and formatting exactly as given.
 */
package com.zalvarel.atmtpro.dashboard.fragment.model;

/**
 * One of the user's payout accounts (UPI/wallet or bank transfer), as the my_bank_account answer
 * lists it.
 */
public class MyBankModel {
    /**
     * The account's identifier, kept as text like every other field.
     */
    private String accountId;
    private String accountNumber;
    private String accountHolderName;
    private String accountType;
    private String bankName;
    private String branchName;
    private String ifscCode;
    private String username;
    private String walletServiceName;

    public String getAccountId() {
        return accountId;
    }

    /**
     * The value is stored as given: null or empty is accepted without a check.
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * From here down, the fields have setters but no getters, so these values can be set on the
     * object but not read back through this class.
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWalletServiceName(String walletServiceName) {
        this.walletServiceName = walletServiceName;
    }
}
