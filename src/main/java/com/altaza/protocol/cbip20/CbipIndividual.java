package com.altaza.protocol.cbip20;

/**
 * 彩信的一个接收号码及其个性化内容。
 */
public class CbipIndividual {
    private String mobile;
    private String individualContents;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIndividualContents() {
        return individualContents;
    }

    public void setIndividualContents(String individualContents) {
        this.individualContents = individualContents;
    }
}
