/*
 * Extends the older report shape with a source sequence id and a packet number, both held as plain
 * values with no checks on what is set.
 */
package com.altaza.protocol.cbip10;

/**
 * CBIP 1.0 状态报告。
 */
public class Standard_Report extends Standard_Report_Old {
    private long srcSequenceId;
    private short pkNumber;

    public long getSrcSequenceId() {
        return srcSequenceId;
    }

    public void setSrcSequenceId(long srcSequenceId) {
        this.srcSequenceId = srcSequenceId;
    }

    public short getPkNumber() {
        return pkNumber;
    }

    public void setPkNumber(short pkNumber) {
        this.pkNumber = pkNumber;
    }
}
