package com.dramevik.sunyard.callback;

/** Receives the outcome of readCardAsync (200 Success with the card data as hex). */
public interface ReadCardListener {
    void onReadCard(int code, String msg, String data);
}
