/*
 * Bundles eight string values given once to the constructor and only read afterwards. The fields
 * are final and package-private, so only code in this package can read them.
 */
package com.ralvario.finosdk.transaction;

/** The eight values a hash sequence can name (digits 4-8 pick among them). */
class HashKeys {
    final String key1;
    final String key2;
    final String key3;
    final String key4;
    final String key5;
    final String key6;
    final String key7;
    final String key8;

    HashKeys(String key1, String key2, String key3, String key4, String key5, String key6, String key7, String key8) {
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
    }
}
