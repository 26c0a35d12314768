/*
 * A single process-wide record of the current card transaction. It is created lazily and never
 * reset here, so values from one transaction remain until the next one overwrites them. Fields
 * filled from the card reader (pinData, track2Data, cardNumber) and fields filled from the bank's
 * reply (status, balance, account, client response) share this instance.
 */
package com.ralvario.finosdk.models;

/** One micro-ATM card transaction: what the reader read and what the bank answered. */
public class MicroAtmBean {
    /**
     * All fields start as empty strings, so a value not yet set reads as empty rather than null.
     */
    private String pinData = "";
    private String track2Data = "";
    private String cardNumber = "";
    private String status = "";
    private String transactionRefID = "";
    /**
     * The getter and setter keep this same spelling, so callers must use getAvalaibleBal and
     * setAvalaibleBal.
     */
    private String avalaibleBal = "";
    private String txnDateTime = "";
    private String accountNo = "";
    private String transactionStatus = "";
    private String clientRes = "";
    private String amount = "";
    private String transactionType = "";

    private static MicroAtmBean instance;

    /**
     * synchronized, so concurrent first calls share one instance.
     */
    public static synchronized MicroAtmBean getInstance() {
        if (instance == null) {
            instance = new MicroAtmBean();
        }
        return instance;
    }

    public String getPinData() {
        return pinData;
    }

    public void setPinData(String pinData) {
        this.pinData = pinData;
    }

    public String getTrack2Data() {
        return track2Data;
    }

    public void setTrack2Data(String track2Data) {
        this.track2Data = track2Data;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionRefID(String transactionRefID) {
        this.transactionRefID = transactionRefID;
    }

    public String getAvalaibleBal() {
        return avalaibleBal;
    }

    public void setAvalaibleBal(String avalaibleBal) {
        this.avalaibleBal = avalaibleBal;
    }

    public void setTxnDateTime(String txnDateTime) {
        this.txnDateTime = txnDateTime;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public void setClientRes(String clientRes) {
        this.clientRes = clientRes;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
