package com.dramevik.sunyard.callback;

/** Receives the outcome of executeAsync (200 Success with the track and PIN block text). */
public interface ExecuteListener {
    void onExecuteResult(int code, String msg, String result);
}
