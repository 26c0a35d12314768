/*
 * A plain holder whose two key strings start empty; tpk has a getter and a setter, tlk only a
 * setter.
 */
package com.ralvario.finosdk.models;

/** The PIN pad keys the card log-on issues: terminal load key and PIN key. */
public class KeyData {
    private String tlk = "";
    private String tpk = "";

    public void setTlk(String tlk) {
        this.tlk = tlk;
    }

    public String getTpk() {
        return tpk;
    }

    public void setTpk(String tpk) {
        this.tpk = tpk;
    }
}
