/*
 * Wraps Android SharedPreferences in two independent ways. Static readString and writeString open
 * the file named by PREF_NAME through any Context on each call and swallow every exception,
 * returning null or false. The instance methods use a separate file, "default_settings", through a
 * singleton that initInstance must create before getInstance is used, and they key values by
 * PrefKey constant names. Each setter opens an editor, puts one value and commits it synchronously
 * unless batchMode is set.
 */
package com.ralvario.finosdk.models.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    /**
     * The KEY_ strings below are plain key names, separate from the PrefKey enum used by the
     * instance methods.
     */
    public static String PREF_NAME = "SPREF";// SHARED PREFERENCE NAME
    public static String KEY_LAST_TXN_ID = "SPrefs.LAST_TXN_ID";
    public static String KEY_LAST_TXN_ID_GRT = "LAST_TXN_ID_GRT";
    public static String KEY_LAST_TXN_ID_RECGT = "LAST_TXN_ID_RECGT";
    public static String KEY_PREVIOUS_AGENT_NAME = "SPrefs.PREVIOUS_AGENT_NAME";
    public static String KEY_LAST_TXN_ID_SOLAR = "LAST_TXN_ID_SOLAR";
    public static String KEY_PREVIOUS_AGENT_NAME_SOLAR = "PREVIOUS_AGENT_NAME_SOLAR";
    public static String KEY_PREVIOUS_AGENT_NAME_HOUSEHOLD = "PREVIOUS_AGENT_NAME_HOUSEHOLD";
    public static String KEY_PREVIOUS_AGENT_NAME_RECGT = "PREVIOUS_AGENT_NAME_RECGT";
    public static String KEY_PREVIOUS_AGENT_NAME_GRT = "PREVIOUS_AGENT_NAME_GRT";
    public static String KEY_LAST_TXN_ID_HOUSEHOLD = "LAST_TXN_ID_HOUSEHOLD";
    public static String KEY_AGENT_MITRA = "AGENT_MITRA";
    public static String KEY_DOWNLOAD_DATE_MITRA = "DOWNLOAD_DATE_MITRA";
    public static String KEY_SET_LOGIN_APPID = "SET_LOGIN_APPID";
    public static String KEY_REGULAR_LAST_TXN_ID = "SPrefs.REGULAR_LAST_TXN_ID";
    public static String KEY_MATURITY_LAST_TXN_ID = "SPrefs.MATURITY_LAST_TXN_ID";
    public static String KEY_HOLIDAY_LAST_TXN_ID = "SPrefs.HOLIDAY_LAST_TXN_ID";
    public static String KEY_ENROLMENT_LAST_TXN_ID = "SPrefs.ENROLMENT_LAST_TXN_ID";
    public static String KEY_MORPHO_SL_NO = "MORPHO_SL_NO";
    public static String KEY_MANTRA_SL_NO = "MANTRA_SL_NO";
    /**
     * Reassigned on every readString and writeString call.
     */
    static SharedPreferences prefs;
    private static AppPreferences instance;
    private SharedPreferences settings;
    /**
     * While true, commitEdit leaves the editor open, so several puts would share one commit.
     */
    private boolean batchMode = false;
    /**
     * The editor open between beginEdit and commitEdit; null when no edit is pending.
     */
    private SharedPreferences.Editor editor;

    private AppPreferences(Context context) {
        // The instance getters and setters read and write this file, not the one named by
        // PREF_NAME.
        settings = context.getSharedPreferences("default_settings", Context.MODE_PRIVATE);
    }

    /**
     * Throws IllegalArgumentException until initInstance has run once; it never creates the
     * instance itself.
     */
    public static AppPreferences getInstance() {
        if (instance == null) {
            throw new IllegalArgumentException(
                    "Should use getInstance(Context) at least once before using this method.");
        }
        return instance;
    }

    /**
     * Only the first call's context is used, and later calls return the existing instance; keeping
     * the application context stops the singleton from holding an Activity.
     */
    public static AppPreferences initInstance(final Context context) {
        if (instance == null) {
            instance = new AppPreferences(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns null both when the key is missing and when any exception is thrown, so the two cases
     * look the same.
     */
    public static String readString(Context theAppContext, String theKeyName) {
        String theKeyValue = null;
        try {
            prefs = theAppContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            theKeyValue = prefs.getString(theKeyName, null);
        } catch (Exception e) {
        }
        return theKeyValue;
    }

    /**
     * true only when commit reports that the write succeeded; false on a failed commit or on any
     * exception.
     */
    public static boolean writeString(Context theAppContext, String theKeyName, String theKeyValue) {
        boolean returnValue = false;
        try {
            prefs = theAppContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(theKeyName, theKeyValue);
            returnValue = editor.commit();
        } catch (Exception e) {
        }
        return returnValue;
    }

    private void beginEdit() {

        if (!batchMode && editor == null) {
            editor = settings.edit();
        }
    }

    /**
     * commit writes synchronously, and clearing editor makes the next beginEdit open a fresh one.
     */
    private void commitEdit() {

        if (!batchMode && editor != null) {
            editor.commit();
            editor = null;
        }
    }

    /**
     * Returns null when the key was never set.
     */
    public String getString(final PrefKey key) {

        return settings.getString(key.name(), null);
    }

    /**
     * Stored under key.name(), so PrefKey.UserId is kept under "UserId".
     */
    public void setInt(final PrefKey key, int value) {

        beginEdit();
        editor.putInt(key.name(), value);
        commitEdit();
    }

    public void setString(final PrefKey key, final String value) {

        beginEdit();
        editor.putString(key.name(), value);
        commitEdit();
    }

    public void setBoolean(final PrefKey key, boolean value) {

        beginEdit();
        editor.putBoolean(key.name(), value);
        commitEdit();
    }

    /**
     * defValue is returned when the key is missing; a value stored under the same name with
     * another type makes getInt throw ClassCastException.
     */
    public int getIntOr(final PrefKey key, int defValue) {

        return settings.getInt(key.name(), defValue);
    }

    public String getStringOr(final PrefKey key, final String defValue) {

        return settings.getString(key.name(), defValue);
    }

    public boolean getBooleanOr(final PrefKey key, boolean defValue) {

        return settings.getBoolean(key.name(), defValue);
    }

    /**
     * Constant names are the stored keys, so renaming a constant loses access to values saved
     * under the old name, while reordering changes nothing.
     */
    public enum PrefKey {
        TellerMobileNo,
        KYC_CERTIFICATE,
        KYC_CERT_EXP_DATE,
        LEDGERBALANCE,
        FundTransferCharges,
        EncryptionKey,
        UserId,
        OldUserId,
        SERVICE_DETAILS_DOWNLOADED,
        mobilePhoneNumber_customer,
        CASH_WITHDRAWAL_CHARGES_STR,
        DEPOSIT_WITHDRAWAL_AMOUNT_STR,
        DEPOSIT_WITHDRAWAL_REMARK_STR,
        MAX_CREDIT_AMOUNT_PERMONTH,
        REMIT_AMOUNT_CURRMONTH,
        REMIT_AMOUNT_CURRMONTH_SUVIDHA_DMT,
        DEBIT_AMOUNT_CURRMONTH,
        MONTHLY_AVG_BALANCE,
        SELECTED_PINPAD_DEVICE,
        BUCKET1_BALANCE,
        TXN_REFERENCE_NO,
        PREV_TXN_DATE,
        CLIENT_ID,
        WalkInMaxDailyLimit,
        WalkInCurrMonthAmount,
        IS_DownloadProductTrans,
        IS_DownloadIMPSMAPPING,
        LoginUserClassCode,
        PREVIOUS_USER_TYPE_ID,
        ismstAEPSTerminalDownloaded,
        TerminalId,
        CardAcceptorID,
        CardAcceptorNnamelocation,
        LoanRepaymentMasterdwnDate,
        LoanDisbursmentMasterDwnDate,
        probableCenterDownloadDate,
        LAST_TXN_ID,
        LoanRepayLastUser,
        LoanDisbursmentLastUser,
        ConfigSelection,
        REGULAR_LAST_TXN_ID,
        MATURITY_LAST_TXN_ID,
        HOLIDAY_LAST_TXN_ID,
        ENROLMENT_LAST_TXN_ID,
        PREVIOUS_BRANCH_DESC,
        AEPS_TXN_REFERENCE_NO,
        AEPS_PREV_TXN_DATE,
        PINPAD_HW_NUMBER,
        IS_PINPAD_LOGNON,
        USERID_HW_NUMBER,
        BT_RESET_FLAG,
        SELECTED_FP_DEVICE,
        LOGON_DATE,
        SELECTED_PRINTER_DEVICE,
        CACHE_MASTER_DOWNLOAD,
        CURRENT_VERSION,
        RUPAY_TXN_PREV_TIME,
        AEPS_TXN_TXNTYPE,
        AEPS_TXN_TXNTYPE_DESC,
        AEPS_TXN_MASK_AADHAR,
        AEPS_TXN_AMOUNT,
        AEPS_TXN_BANK_NAME,
        EVOLUTE_RD_SL,
        MORPHO_RD_SL,
        AEPS_TXN_REQUEST_ID,
        MICRO_ATM_REQUEST_ID,
        MICRO_TXN_REFERENCE_NO,
        MICRO_PREV_TXN_DATE,
        MICRO_TXN_AMOUNT,
        MICRO_TXN_TXNTYPE,
        IS_DB_COPIED,
        IS_CACHE_MASTER_SAVED_1,
        MANTRA_RD_SL,
        SGST,
        CGST,
        IGST,
        UGST,
        CHGIMPS,
        CHGIMPSC
    }

}
