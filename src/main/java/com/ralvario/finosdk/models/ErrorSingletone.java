/*
 * Keeps the last error in one process-wide instance, created lazily; getFreshInstance swaps in an
 * empty one, so later readers do not see a previous error.
 */
package com.ralvario.finosdk.models;

/** The last error: its message and details, handed back as ErrorDtls. */
public class ErrorSingletone {
    /**
     * Both messages start empty, so they are null only if a setter stores null.
     */
    private String errorMessage = "";
    private String errorDtlsMessage = "";
    private boolean encryptFlag;

    private static ErrorSingletone instance;

    /**
     * synchronized like getFreshInstance, so lazy creation and replacement cannot interleave.
     */
    public static synchronized ErrorSingletone getInstance() {
        if (instance == null) {
            instance = new ErrorSingletone();
        }
        return instance;
    }

    /** Forgets the last values: a new, empty instance. */
    public static synchronized ErrorSingletone getFreshInstance() {
        instance = new ErrorSingletone();
        return instance;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorDtlsMessage() {
        return errorDtlsMessage;
    }

    public void setErrorDtlsMessage(String errorDtlsMessage) {
        this.errorDtlsMessage = errorDtlsMessage;
    }

    public void setEncryptFlag(boolean encryptFlag) {
        this.encryptFlag = encryptFlag;
    }
}
