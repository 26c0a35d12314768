/*
 * Runs one command/reply exchange at a time over the BluetoothConnector singleton, guarded by an
 * idle/busy flag. Each exchange sends toBytes, waits on receive with a timeout in seconds, and
 * hands the raw reply to parseResponse. A failed send becomes ParseException(-401). A null receive
 * becomes TimeoutException or ParseException(-501). A reply whose status word is 52479 is sent
 * once more through transmit. The finally blocks put the flag back to idle on every exit path.
 */
package com.app.bluetooth;

import android.content.Context;
import android.util.Log;

import com.bluetooth.BluetoothConnector;
import com.app.device.exception.BusyException;
import com.app.device.exception.ParseException;
import com.app.device.exception.TimeoutException;
import com.app.bluetooth.exception.ApduException;
import com.app.bluetooth.exception.ApduStatusException;

public class BluetoothReader {

    public final int IDLE_STATE = 0;
    public final int BUSY_STATE = 1;
    private Context context;
    /**
     * Read and written only through the synchronized accessors. The exchange methods throw
     * BusyException when it is not IDLE_STATE.
     */
    private int state = IDLE_STATE;
    /**
     * Only written in the shown code; wakeUp clears it before sending.
     */
    private byte[] lastResponse = null;

    public BluetoothReader() {
    }

    /**
     * The context is passed to BluetoothConnector.getInstance on every call; the no-arg
     * constructor leaves it null.
     */
    public BluetoothReader(Context context) {
        this.context = context;
    }

    private synchronized void setState(int state) {
        this.state = state;
    }

    public synchronized int getState() {
        return state;
    }

    public void setLastResponse(byte[] lastResponse) {
        this.lastResponse = lastResponse;
    }

    /**
     * A single exchange with no wake-up and no retry. wakeUp and execute use it for their one
     * retry after status 52479.
     */
    private byte[] transmit(ApduCommand apduCommand, int timeoutSeconds) throws ParseException, ApduStatusException, ApduException {
        if (getState() != IDLE_STATE) {
            throw new BusyException();
        }

        setState(BUSY_STATE);
        try {
            if (!BluetoothConnector.getInstance(context).send(apduCommand.toBytes())) {
                throw new ParseException(-401);
            }
            byte[] rawResponse = BluetoothConnector.getInstance(context).receive(timeoutSeconds);
            if (rawResponse == null) {
                final String m = BluetoothConnector.getInstance(context).getErrorMessage();
                Log.d("Bluetooth", "Receive Error:" + m);
                // Only the exact message "read timeout" becomes TimeoutException; any other
                // receive failure becomes ParseException(-501).
                if ("read timeout".equals(m)) {
                    throw new TimeoutException();
                }
                throw new ParseException(-501);
            }
            // Exceptions from parseResponse, including FrameException and ApduStatusException,
            // reach the caller, and the finally block still restores the idle state.
            byte[] response = apduCommand.parseResponse(rawResponse);
            return response;
        } finally {
            setState(IDLE_STATE);
        }
    }

    /**
     * Sends a WakeCommand with the same send/receive handling as transmit, and clears lastResponse
     * first.
     */
    public byte[] wakeUp(int timeoutSeconds) throws ParseException, ApduStatusException, ApduException {
        byte[] response = null;
        Log.i("BlueKeypos", "executeWake");
        ApduCommand apdu = new WakeCommand();

        if (getState() != IDLE_STATE) {
            throw new BusyException();
        }
        setState(BUSY_STATE);
        setLastResponse(null);
        try {
            if (!BluetoothConnector.getInstance(context).send(apdu.toBytes())) {
                throw new ParseException(-401);
            }

            byte[] rawResponse = BluetoothConnector.getInstance(context).receive(timeoutSeconds);
            if (rawResponse == null) {
                final String m = BluetoothConnector.getInstance(context).getErrorMessage();
                Log.d("Bluetooth", "Receive Error:" + m);
                if ("read timeout".equals(m)) {
                    throw new TimeoutException();
                }
                throw new ParseException(-501);
            }
            try {
                response = apdu.parseResponse(rawResponse);
            } catch (ApduException e) {
                // Any other ApduException is rethrown as a new exception carrying the same status
                // code.
                if (e.getStatusCode() != 52479) {
                    throw new ApduException(e.getStatusCode());
                }
                // transmit requires the idle state, so release it before retrying
                setState(IDLE_STATE);
                response = transmit(apdu, timeoutSeconds);
            } catch (ApduStatusException e) {
                // An ApduStatusException is only printed, so wakeUp returns null in that case.
                e.printStackTrace();
            }
        } finally {
            setState(IDLE_STATE);
        }
        return response;
    }

    /**
     * First tries wakeUp with a fixed 3-second timeout. Any exception from it is printed and
     * ignored, so the command is still sent after a failed wake. Unlike wakeUp, an
     * ApduStatusException from the command reaches the caller.
     */
    public byte[] execute(ApduCommand apduCommand, int timeoutSeconds) throws ParseException, ApduStatusException, ApduException {
        try {
            wakeUp(3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getState() != IDLE_STATE) {
            throw new BusyException();
        }

        setState(BUSY_STATE);
        try {
            if (!BluetoothConnector.getInstance(context).send(apduCommand.toBytes())) {
                throw new ParseException(-401);
            }
            byte[] rawResponse = BluetoothConnector.getInstance(context).receive(timeoutSeconds);
            if (rawResponse == null) {
                final String m = BluetoothConnector.getInstance(context).getErrorMessage();
                Log.d("Bluetooth", "Receive Error:" + m);
                if ("read timeout".equals(m)) {
                    throw new TimeoutException();
                }
                throw new ParseException(-501);
            }
            byte[] response = null;

            try {
                response = apduCommand.parseResponse(rawResponse);
            } catch (ApduException e) {
                // Same rule as in wakeUp: only 52479 gets a retry, and any exception from the
                // retry propagates.
                if (e.getStatusCode() != 52479) {
                    throw new ApduException(e.getStatusCode());
                }
                setState(IDLE_STATE);
                response = transmit(apduCommand, timeoutSeconds);
            }
            return response;
        } finally {
            setState(IDLE_STATE);
        }
    }

    /**
     * The same success status word that parseResponse requires.
     */
    public final int SW_SUCCESS = 0x9000;
}
