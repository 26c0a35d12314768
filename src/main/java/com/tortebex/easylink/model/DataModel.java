/*
 * Each category carries the int code that getValue returns: 1 for transaction data, 2 for
 * configuration data and 3 for card data.
 */
package com.tortebex.easylink.model;

/** Categories of the data a terminal keeps (the category byte of set/get data). */
public class DataModel {
    public enum DataType {
        TRANSACTION_DATA(0x01), CONFIGURATION_DATA(0x02), CARD_DATA(0x03);

        private final int value;

        DataType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
