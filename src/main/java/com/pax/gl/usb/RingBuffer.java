/*
 * Fixed-capacity circular byte queue: write stores at writePos and read takes from readPos, and
 * each splits its copy in two when it crosses the array end. One slot is always left empty, so
 * equal positions mean empty and capacity n holds at most n - 1 bytes; every method locks the
 * instance.
 */
package com.pax.gl.usb;

class RingBuffer {
    private byte[] data;

    /**
     * Both positions stay in [0, capacity); writePos == readPos means the buffer is empty.
     */
    private int writePos = 0;
    private int readPos = 0;

    private static String TAG = "RingBuffer";

    /*
     * return: int[3]
     * {
     * [0]: free space
     * [1]: contigua
     * [2]: extra
     * }
     */
    private synchronized int[] getWritableSpans() {
        int[] ret = new int[3];

        // Example with capacity 10, readPos 3, writePos 8: contiguous 2 (indices 8 and 9), extra
        // readPos - 1 = 2 (indices 0 and 1), free 4.
        if (writePos >= readPos) {
            ret[1] = data.length - writePos;
            // With readPos at 0, filling to the array end would wrap writePos onto readPos and
            // make the buffer look empty, so one byte is held back.
            if (readPos == 0)
                ret[1]--;

            ret[2] = readPos;
            if (ret[2] > 0)
                ret[2]--;
        } else {
            ret[1] = readPos - writePos - 1;
            ret[2] = 0;
        }

        ret[0] = ret[1] + ret[2];

        return ret;
    }

    /*
     * return:int[3]
     * {
     * [0]: data count
     * [1]: contigua
     * [2]: extra
     * }
     */
    private synchronized int[] getReadableSpans() {
        int[] ret = new int[3];

        if (writePos >= readPos) {
            ret[1] = writePos - readPos;
            ret[2] = 0;
        } else {
            // Example with capacity 10, readPos 7, writePos 2: 3 bytes at indices 7..9 plus 2 at
            // 0..1, count 5.
            ret[1] = data.length - readPos;
            ret[2] = writePos;
        }

        ret[0] = ret[1] + ret[2];

        return ret;
    }

    public RingBuffer(int capacity) {
        data = new byte[capacity];
    }

    public synchronized int write(byte[] buf, int count) {
        int[] spans = getWritableSpans();

        // Input beyond free space is dropped, so callers compare the returned count with the count
        // they passed.
        if (count > spans[0]) {
            Logger.w(TAG, String.format("len %d too long, free space %d not enough, only %d will be saved!",
                    count, spans[0], spans[0]));
            count = spans[0];
        }

        if (count <= spans[1]) {
            System.arraycopy(buf, 0, data, writePos, count);
            writePos += count;
            // write to end reach, set writePos from 0
            writePos %= data.length;
        } else {
            System.arraycopy(buf, 0, data, writePos, spans[1]);
            System.arraycopy(buf, spans[1], data, 0, count - spans[1]);
            writePos = count - spans[1];
        }

        return count;
    }

    public synchronized int read(byte[] buf, int offset, int maxCount) {
        int ret;

        int[] spans = getReadableSpans();

        if (maxCount > spans[0])
            maxCount = spans[0];

        if (maxCount <= spans[1]) {
            System.arraycopy(data, readPos, buf, offset, maxCount);
            readPos += maxCount;
            readPos %= data.length;
            ret = maxCount;
        } else {
            System.arraycopy(data, readPos, buf, offset, spans[1]);
            System.arraycopy(data, 0, buf, offset + spans[1], Math.min(maxCount - spans[1], spans[2]));
            readPos = Math.min(maxCount - spans[1], spans[2]);
            ret = spans[1] + readPos;
        }

        return ret;
    }

    public synchronized void reset() {
        writePos = readPos = 0;
    }
}
