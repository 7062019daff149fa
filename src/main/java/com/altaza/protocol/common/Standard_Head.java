/*
 * Gives its subclasses a sequence id and a command status, both plain fields that default to 0 and
 * are stored without checks, and marks them as IDataPackage.
 */
package com.altaza.protocol.common;

import com.altaza.protocol.IDataPackage;

/**
 * CBIP 1.0和2.0数据包的包头。
 */
public abstract class Standard_Head implements IDataPackage {
    private long sequenceId;
    private int commandStatus;

    public long getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(long sequenceId) {
        this.sequenceId = sequenceId;
    }

    public int getCommandStatus() {
        return commandStatus;
    }

    public void setCommandStatus(int commandStatus) {
        this.commandStatus = commandStatus;
    }
}
