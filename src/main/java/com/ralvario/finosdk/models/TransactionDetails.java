/*
 * Returns one shared instance of an object that holds no state, created on the first synchronized
 * getInstance call and kept for the life of the process.
 */
package com.ralvario.finosdk.models;

/** The transaction in progress. */
public class TransactionDetails {
    private static TransactionDetails instance;

    public static synchronized TransactionDetails getInstance() {
        if (instance == null) {
            instance = new TransactionDetails();
        }
        return instance;
    }
}
