package com.dramevik.sunyard.callback;

/** Receives the outcome of sendDataAsync (200 Success). */
public interface SendDataListener {
    void onSendData(int code, String msg);
}
