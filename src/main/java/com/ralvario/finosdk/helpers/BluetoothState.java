/*
 * Static fields shared across the whole process: constant request settings that are read when
 * envelopes are built, and mutable values for the client's authentication and the PIN-pad link's
 * streams and status, which other code sets and reads.
 */
package com.ralvario.finosdk.helpers;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The SDK's shared settings and keys (the bank's back end holds the same) and the state of the
 * PIN-pad link: its RFCOMM streams and status.
 */
public class BluetoothState {
    /** Requests and replies travel in the encrypted envelope (payloadData, hashValue, sessionId). */
    public static boolean ENCRYPTION_ENABLED = true;
    /** Value of the IsEncrypt header. */
    public static final String IS_ENCRYPT = "1";
    public static final String CHANNEL_ID = "3";
    /** The device argument of the log-on envelope. */
    public static final String REQUEST_MODE = "MATM";
    /** Seals the session key (EncryptionUtils.encodeSession); also the device argument of card requests. */
    public static final String ACCESS_KEY = "FinoSdkAccess#2019";
    /**
     * Passed by AepsOtpTask as the device argument to PbsCommon.buildRequest.
     */
    public static final String DEVICE_NAME = "MATM";
    /** Encrypts RequestData in the plain envelope. */
    public static final String REQUEST_KEY = "FinoSdkRequest#2019";
    /** Decrypts ResponseData in the plain envelope. */
    public static final String RESPONSE_KEY = "FinoSdkResponse#2019";
    /**
     * The default obj of a task's result. It stays in place when a request never gets a decoded
     * reply, for example an invalid request in AepsOtpTask.
     */
    public static final String GENERIC_ERROR_MESSAGE = "Unable to process the request, please try again.";
    /**
     * The tag AppLogger writes every line under.
     */
    public static final String logTag = "FinoSDK";
    /** The client's authentication (the header data the app hands in), sent as the Authentication header. */
    public static String authentication = "";

    public static int deviceStatus = -1;
    /** 0 while the PIN pad is linked, 1 otherwise. */
    public static int connectionStatus = 1;
    public static final int invalidAddressResult = 2;
    public static final int adapterDisabledResult = 3;
    /**
     * Both streams are null until other code assigns them, so callers must check before reading or
     * writing.
     */
    public static InputStream inputStream;
    public static OutputStream outputStream;
}
