/*
 * A process-wide holder of the merchant's request settings that tasks such as AepsOtpTask read for
 * header fields. getInstance creates it lazily, while createInstance replaces it, so references
 * taken earlier keep their old values.
 */
package com.ralvario.finosdk.models;

/** The merchant's client request, as client validation returned it, for the tasks that follow. */
public class AppConfig {
    /**
     * Fields start empty rather than null, so requests built before they are set carry empty
     * strings.
     */
    private String merchantId = "";
    private String serviceId = "";
    /**
     * Set through setReturnUrl and read back through getClientResponseUrl.
     */
    private String returnUrl = "";
    private String version = "";
    private String amount = "";
    private String clientRefId = "";
    private String clientInitiatorId = "";
    private boolean aadharUpdate;
    private boolean twoFactorAuth;
    private int daysRemaining;

    private static AppConfig instance;

    /**
     * synchronized, so concurrent first calls cannot create two instances.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /** A new, empty instance that replaces the one getInstance returns. */
    public static synchronized AppConfig createInstance() {
        // Fetch the new instance through getInstance after this call; holders of the old one go on
        // seeing its values.
        instance = new AppConfig();
        return instance;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getClientResponseUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getClientRefId() {
        return clientRefId;
    }

    public void setClientRefId(String clientRefId) {
        this.clientRefId = clientRefId;
    }

    public void setClientInitiatorId(String clientInitiatorId) {
        this.clientInitiatorId = clientInitiatorId;
    }

    public void setAadharUpdate(boolean aadharUpdate) {
        this.aadharUpdate = aadharUpdate;
    }

    public boolean isTwoFactorAuth() {
        return twoFactorAuth;
    }

    public void setTwoFactorAuth(boolean twoFactorAuth) {
        this.twoFactorAuth = twoFactorAuth;
    }

    public void setDaysRemaining(int daysRemaining) {
        this.daysRemaining = daysRemaining;
    }
}
