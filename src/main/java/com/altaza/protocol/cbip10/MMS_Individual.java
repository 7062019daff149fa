/*
 * Holds one MMS recipient number and its personalised content as an immutable pair, set in the
 * constructor and returned unchanged by the getters.
 */
package com.altaza.protocol.cbip10;

/**
 * 彩信的一个接收号码及其个性化内容。
 */
public class MMS_Individual {
    private final String mobile;
    private final String individualContents;

    /**
     * Neither argument is checked, so nulls are stored and returned as given.
     */
    public MMS_Individual(String mobile, String individualContents) {
        this.mobile = mobile;
        this.individualContents = individualContents;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIndividualContents() {
        return individualContents;
    }
}
