/*
 * Holds the latest reply's display message, response code, client reference id and client response
 * in one shared instance. getInstance creates that instance on first use, and newInstance swaps in
 * a fresh one.
 */
package com.ralvario.finosdk.models;

/** The bank's last transaction reply, forwarded to the merchant by SendClientResponseTask. */
public class ResponseDetails {
    /**
     * All four fields start as empty strings rather than null, so a fresh instance returns "" from
     * every getter until a setter runs.
     */
    private String displayMessage = "";
    private String responseCode = "";
    private String clientRefId = "";
    private String clientResponse = "";

    private static ResponseDetails instance;

    public static synchronized ResponseDetails getInstance() {
        if (instance == null) {
            instance = new ResponseDetails();
        }
        return instance;
    }

    /** A new, empty instance that replaces the one getInstance returns. */
    public static synchronized ResponseDetails newInstance() {
        // A caller that kept the previous reference still reads the old values; only later
        // getInstance calls see this empty one.
        instance = new ResponseDetails();
        return instance;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getClientRefId() {
        return clientRefId;
    }

    public void setClientRefId(String clientRefId) {
        this.clientRefId = clientRefId;
    }

    public String getClientResponse() {
        return clientResponse;
    }

    public void setClientResponse(String clientResponse) {
        this.clientResponse = clientResponse;
    }
}
