/*
 * Immutable response to a status report that pairs a transaction ID with a status; both are fixed
 * by the constructor and there are no setters.
 */
package com.project.base.persist;

import com.altaza.base.IEntity;

/**
 * 状态报告的应答。
 */
public class ProjectReportResponse implements IEntity {
    private long transactionID;
    private int status;

    public ProjectReportResponse(long transactionID, int status) {
        this.transactionID = transactionID;
        this.status = status;
    }

    public long getTransactionID() {
        return transactionID;
    }

    public int getStatus() {
        return status;
    }
}
