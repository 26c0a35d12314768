/*
 * Null until setReader is first called; each later call replaces the stored reader.
 */
package com.app.connector;

import com.app.bluetooth.BluetoothReader;

/** Holds the reader a controller works through. */
public class ReaderConnector {
    private BluetoothReader reader;

    public void setReader(BluetoothReader reader) {
        this.reader = reader;
    }
}
