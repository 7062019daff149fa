package com.altaza.protocol.common;

import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sequence numbers, unique within the running process. A sequence is laid out as the id in the
 * top 16 bits below the sign bit, then the seconds since 1970 and a 15-bit counter in the low 47
 * bits. The low 47 bits never repeat: when more than 32768 numbers are taken in one second they
 * run ahead of the clock.
 */
public class Standard_SeqNum {
    private static final Logger log = LoggerFactory.getLogger(Standard_SeqNum.class);
    private static final int COUNTER_BITS = 15;
    private static final int ID_SHIFT = 47;
    private static final int MAX_ID = 0xFFFF;
    private static final AtomicLong last = new AtomicLong();

    /**
     * @throws Exception when the id is negative or above 65535
     */
    public static long computeSequence(int id) throws Exception {
        if (id < 0 || id > MAX_ID) {
            throw new Exception("id " + id + " does not fit a sequence (0 to " + MAX_ID + ")");
        }
        return ((long) id << ID_SHIFT) | nextTimeCount();
    }

    /**
     * Like computeSequence, but an id that does not fit is logged and gives 0.
     */
    public static long computeSeqNoErr(int id) {
        try {
            return computeSequence(id);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return 0L;
        }
    }

    /**
     * A unique id that belongs to no client or channel.
     */
    public static long computeTransactionID() throws Exception {
        return nextTimeCount();
    }

    private static long nextTimeCount() {
        long now = (System.currentTimeMillis() / 1000L) << COUNTER_BITS;
        return last.updateAndGet(prev -> Math.max(prev + 1, now));
    }
}
