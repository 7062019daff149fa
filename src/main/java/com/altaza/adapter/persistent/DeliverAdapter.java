/*
 * Holds a persistent Deliver record so it can be passed where the IDeliver protocol type is
 * expected. The record sits in one field written by setDeliver and read by getDeliver; none of the
 * IDeliver methods read that field.
 */
package com.altaza.adapter.persistent;

import com.altaza.base.persist.Deliver;
import com.altaza.protocol.IDataPackage;
import com.altaza.protocol.IDeliver;

import java.nio.ByteBuffer;

public class DeliverAdapter implements IDeliver {
    /**
     * Null until setDeliver runs; a later call replaces the held record, and getDeliver returns
     * whichever was set last.
     */
    private Deliver deliver = null;

    public void setDeliver(Deliver deliver) {
        this.deliver = deliver;
    }

    public Deliver getDeliver() {
        return deliver;
    }

    public int readPackage(ByteBuffer inBuf) throws Exception {
        return 0;
    }

    public int writePackage(ByteBuffer outBuf) throws Exception {
        return 0;
    }

    public int getHeaderLength() {
        return 0;
    }

    public int getPackageLength() {
        return 0;
    }

    public IDataPackage fromDataStr(String dataStr) {
        return null;
    }

    public String toDataString() {
        return null;
    }

    public int getSeqNum() {
        return 0;
    }

    public int getCmdId() {
        return 0;
    }

    public void setCmdId(int header) {
    }
}
