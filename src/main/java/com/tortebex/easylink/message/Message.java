/*
 * Builds a command frame from two header bytes and an optional payload, and parses the reply that
 * comes back. setResponse stores a copy of the reply and reads its result code. getResultCode and
 * getResponseData then expose that code and the reply's trailing data. equals and hashCode compare
 * every field, including the stored reply.
 */
package com.tortebex.easylink.message;

import com.pax.gl.usb.ByteUtil;

import java.util.Arrays;

/**
 * This class is used for encapsulation of messages
 */
public class Message
{
    /**
     * Both header bytes default to zero, so the no-argument constructor gives a frame of two zero
     * bytes.
     */
    private byte major = (byte) 0x00;
    private byte minor = (byte) 0x00;
    /**
     * The payload is kept by reference, not copied, so later changes to the caller's array show up
     * in toBytes.
     */
    private byte[] payload = null;
    private byte[] response = null;
    /**
     * Stays -1 until setResultCode is called or a response of at least 6 bytes is stored.
     */
    private int resultCode = -1;

    /**
     * Constructor instance.
     */
    public Message()
    {

    }

    /**
     * Constructor instance.
     *
     * @param major Major code.
     * @param minor Minor code.
     */
    public Message(byte major, byte minor)
    {
        // The payload is set to null explicitly, so toBytes returns only the two header bytes.
        this.major = major;
        this.minor = minor;
        this.payload = null;
    }

    /**
     * Constructor instance.
     *
     * @param major   Major code.
     * @param minor   Minor code.
     * @param payload Payload data.
     */
    public Message(byte major, byte minor, byte[] payload)
    {
        this.major = major;
        this.minor = minor;
        this.payload = payload;
    }

    /**
     * Overwrites the code directly; a later setResponse with six or more bytes replaces it again.
     */
    public void setResultCode(int resultCode)
    {
        this.resultCode = resultCode;
    }

    /**
     * Set response data.
     *
     * @param response Response data.
     */
    public void setResponse(byte[] response)
    {
        // Cleared first, so a short or null response also discards any earlier one.
        this.response = null;
        // Below 6 bytes the earlier result code is kept unchanged.
        if (response == null || response.length < 6) return;
        this.response = new byte[response.length];
        // The copy keeps the stored reply independent of later changes to the caller's array.
        System.arraycopy(response, 0, this.response, 0, response.length);

        // The result code is read from offset 2 of the response, big-endian.
        resultCode = ByteUtil.bytesToInt(response, 2, ByteUtil.EndianType.BIG_ENDIAN);
    }

    /**
     * Get response data.
     *
     * @return Response data.
     */
    public byte[] getResponseData()
    {
        byte[] responseData = null;
        // The first 70 bytes are skipped. Shorter input, or exactly 70 bytes, gives an empty array.
        if (response == null || response.length < 70)
        {
            // A new empty array on each call, never null, so callers can read its length without a
            // null check.
            responseData = new byte[]{};
            return responseData;
        }
        if (response.length >= 70)
        {
            // A 100-byte response yields the 30 bytes from offset 70.
            responseData = new byte[response.length - 70];
            System.arraycopy(response, 70, responseData, 0, response.length - 70);
        }
        return responseData;
    }

    /**
     * Convert to byte array.
     *
     * @return byte array.
     */
    public byte[] toBytes()
    {
        byte[] value = null;
        if (payload != null)
        {
            // Layout is major, minor, then payload: a 3-byte payload gives 5 bytes. The result is
            // never null.
            value = new byte[2 + payload.length];
            value[0] = this.major;
            value[1] = this.minor;
            System.arraycopy(payload, 0, value, 2, payload.length);
        }
        else
        {
            // Without a payload the frame is just the two header bytes.
            value = new byte[]{this.major, this.minor};
        }
        return value;
    }

    public int getResultCode()
    {
        return resultCode;
    }

    @Override
    public boolean equals(Object object)
    {
        // The arrays are compared with Arrays.equals, which treats two null arrays as equal.
        if (this == object)
        {
            return true;
        }
        if (object == null)
        {
            return false;
        }
        if (getClass() != object.getClass())
        {
            return false;
        }
        Message other = (Message) object;
        // Equality also needs the same stored response and result code, so two frames with
        // identical bytes compare unequal once only one of them holds a reply.
        if (major != other.major)
            return false;
        if (minor != other.minor)
            return false;
        if (!Arrays.equals(payload, other.payload))
            return false;
        if (!Arrays.equals(response, other.response))
            return false;
        if (resultCode != other.resultCode)
            return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Uses the same fields as equals, so equal messages hash alike.
        result = prime * result + major;
        // Header bytes are added as signed values, so a byte of 0xFF contributes -1.
        result = prime * result + minor;
        result = prime * result + Arrays.hashCode(payload);
        result = prime * result + Arrays.hashCode(response);
        result = prime * result + resultCode;
        return result;
    }

}
