/*
 * Acknowledges a report with a single transaction id, carried beside the sequence id and command
 * status inherited from Standard_Head.
 */
package com.altaza.protocol.cbip20;

import com.altaza.protocol.common.Standard_Head;

/**
 * CBIP 2.0 状态报告的应答。
 */
public class CbipReportResp extends Standard_Head {
    private long transactionID;

    public long getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(long transactionID) {
        this.transactionID = transactionID;
    }
}
