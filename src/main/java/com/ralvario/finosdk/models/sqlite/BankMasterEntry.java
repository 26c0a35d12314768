/*
 * Carries one bank-master row as immutable package-private fields, which CacheDao.insertAll reads
 * directly when it writes the row to SQLite.
 */
package com.ralvario.finosdk.models.sqlite;

/** One bank of the bank master that client validation delivers. */
public class BankMasterEntry {
    final String ifsc;
    final int impsStatus;
    final int defaultIfscStatus;
    final String bankName;
    /**
     * insertAll stores the three boolean flags as 1 or 0 in INTEGER columns.
     */
    final boolean isActive;
    final int verifyStatus;
    final String defaultIifscCode;
    final boolean aepsStatus;
    final int nbin;
    final boolean nbinStatus;
    final int impsNbin;

    /**
     * Arguments come in the same order as the bank_master columns after table_id and are stored
     * without any checks.
     */
    public BankMasterEntry(String ifsc, int impsStatus, int defaultIfscStatus, String bankName, boolean isActive,
                           int verifyStatus, String defaultIifscCode, boolean aepsStatus, int nbin, boolean nbinStatus,
                           int impsNbin) {
        this.ifsc = ifsc;
        this.impsStatus = impsStatus;
        this.defaultIfscStatus = defaultIfscStatus;
        this.bankName = bankName;
        this.isActive = isActive;
        this.verifyStatus = verifyStatus;
        this.defaultIifscCode = defaultIifscCode;
        this.aepsStatus = aepsStatus;
        this.nbin = nbin;
        this.nbinStatus = nbinStatus;
        this.impsNbin = impsNbin;
    }
}
