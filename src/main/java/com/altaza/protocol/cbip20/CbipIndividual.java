/*
 * An immutable pair of a recipient number and optional per-recipient content; both fields are
 * final, set once in the constructor, and null is accepted for either.
 */
package com.altaza.protocol.cbip20;

/**
 * 彩信的一个接收号码及其个性化内容。
 */
public class CbipIndividual {
    private final String mobile;
    private final String individualContents;

    public CbipIndividual(String mobile, String individualContents) {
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
