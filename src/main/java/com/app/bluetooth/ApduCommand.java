/*
 * Builds outgoing command bytes from a four-byte header, an optional payload and an optional
 * expected reply length, and splits a device reply into payload and a two-byte status word.
 * Subclasses fill the protected fields, and callers then use toBytes to send and parseResponse on
 * the reply. Both steps log the frame in hex.
 */
package com.app.bluetooth;

import com.app.bluetooth.exception.ApduException;
import com.app.bluetooth.exception.ApduStatusException;
import com.app.bluetooth.exception.FrameException;
import com.app.log.ByteConverter;
import com.app.log.LogUtil;

public class ApduCommand {

    protected byte cla;
    protected byte ins;
    protected byte p1;
    protected byte p2;
    protected byte[] data;
    protected int expectedLength;

    /**
     * A reply needs at least the two status bytes. When expectedLength is positive, the total must
     * be exactly expectedLength + 2; for example, 4 means a 6-byte reply. Zero or negative accepts
     * any length of 2 or more.
     */
    private boolean isValidLength(byte[] response) {
        boolean result = false;
        if (response.length >= 2) {
            result = ((expectedLength <= 0) || (response.length == expectedLength + 2));
        }

        return result;
    }


    protected static final LogUtil LOG = new LogUtil(ApduCommand.class.getSimpleName(),true);

    /**
     * Layout is the header bytes, then, only when data is non-null, a big-endian two-byte data
     * length and the data, then, only when expectedLength >= 0, a big-endian two-byte expected
     * length. A 3-byte payload with expectedLength 0 gives 4+2+3+2 = 11 bytes.
     */
    public byte[] toBytes() {
        int dataLength = data != null ? data.length : 0;
        int length = data != null ? (4 + 2 + dataLength) : 4;
        int resultLength = expectedLength >= 0 ? length + 2 : length;
        byte[] result = new byte[resultLength];

        result[0] = cla;
        result[1] = ins;
        result[2] = p1;
        result[3] = p2;

        if (data != null) {
            result[4] = ByteConverter.highByte(data.length);
            result[5] = ByteConverter.lowByte(data.length);
            System.arraycopy(data, 0, result, 6, dataLength);
        }
        if (expectedLength >= 0) {
            result[result.length - 2] = ByteConverter.highByte(expectedLength);
            result[result.length - 1] = ByteConverter.lowByte(expectedLength);
        }

        LOG.info("onSend frame " + ByteConverter.toHex(result));
        return result;
    }

    /**
     * 解析设备返回的响应
     */
    public byte[] parseResponse(byte[] apdu) throws ApduStatusException, ApduException {
        LOG.info("onReceive frame " + ByteConverter.toHex(apdu));
        if (isValidLength(apdu)) {
            int statusCode = ByteConverter.toWord(apdu[apdu.length - 2], apdu[apdu.length - 1]);
            // A first status byte of 0x61 is not returned as data. The bytes before the status
            // word, together with the second status byte, are raised as ApduStatusException.
            if (apdu[apdu.length - 2] != 0x61) {
                if (statusCode != 0x9000) {
                    throw new ApduException(statusCode);
                }
                // A reply made only of the status word yields null, not an empty array.
                byte[] response = apdu.length - 2 == 0 ? null : new byte[apdu.length - 2];
                if (response != null) {
                    System.arraycopy(apdu, 0, response, 0, response.length);
                }

                return response;
            } else {
                byte[] message = new byte[apdu.length - 2];
                System.arraycopy(apdu, 0, message, 0, message.length);
                throw new ApduStatusException(message, apdu[apdu.length - 1]);
            }
        } else {
            // A length mismatch raises FrameException before any status byte is looked at.
            throw new FrameException();
        }
    }
}
