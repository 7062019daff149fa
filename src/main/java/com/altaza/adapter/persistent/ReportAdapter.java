/*
 * Holds a persistent Report record so it can be passed where the IReport protocol type is
 * expected. The record sits in one field written by setReport and read by getReport; none of the
 * IReport methods read that field.
 */
package com.altaza.adapter.persistent;

import com.altaza.base.persist.Report;
import com.altaza.protocol.IDataPackage;
import com.altaza.protocol.IReport;

import java.nio.ByteBuffer;

public class ReportAdapter implements IReport {
    /**
     * Null until setReport runs; a later call replaces the held record, and getReport returns
     * whichever was set last.
     */
    private Report report = null;

    public void setReport(Report report) {
        this.report = report;
    }

    public Report getReport() {
        return report;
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
