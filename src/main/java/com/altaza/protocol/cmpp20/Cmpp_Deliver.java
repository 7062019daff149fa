/*
 * Holds one inbound CMPP 2.0 delivery as already decoded values: identifiers and content are
 * Strings, while the flag, format and length are ints. The same class serves an ordinary message
 * and a report, and no field in it marks which kind it is, so the reader decides which field group
 * is meaningful. It inherits the static hex and byte-string helpers of Cmpp_MsgHead.
 */
package com.altaza.protocol.cmpp20;

/**
 * CMPP 2.0 上行短信或状态报告. The content is the text the decoder gives: for Msg_Fmt 8 the UCS-2 decoding of the bytes, for 0 one character per byte; a status report fills SourceMsgId, Stat and Dest_terminal_Id.
 */
public class Cmpp_Deliver extends Cmpp_MsgHead {
    private String msgId;
    private String dest_Id;
    private String service_Id;
    /**
     * tp_udhi is held as an int and passed through unchanged; nothing in this class reads it to
     * split the content.
     */
    private int tp_udhi;
    /**
     * msg_Fmt records the format of the original bytes; changing it later does not re-decode
     * messageContent, which is already stored as text.
     */
    private int msg_Fmt;
    private String src_Terminal_Id;
    private String linkId;
    /**
     * messageLength is set on its own and is not computed from messageContent, so the two can
     * differ.
     */
    private int messageLength;
    private String messageContent;
    /**
     * sourceMsgId, stat and dest_terminal_Id stay null on an ordinary inbound message until
     * something sets them.
     */
    private String sourceMsgId;
    private String stat;
    private String dest_terminal_Id;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getDest_Id() {
        return dest_Id;
    }

    public void setDest_Id(String dest_Id) {
        this.dest_Id = dest_Id;
    }

    public String getService_Id() {
        return service_Id;
    }

    public void setService_Id(String service_Id) {
        this.service_Id = service_Id;
    }

    public int getTP_udhi() {
        return tp_udhi;
    }

    public void setTP_udhi(int tp_udhi) {
        this.tp_udhi = tp_udhi;
    }

    public int getMsg_Fmt() {
        return msg_Fmt;
    }

    public void setMsg_Fmt(int msg_Fmt) {
        this.msg_Fmt = msg_Fmt;
    }

    public String getSrc_Terminal_Id() {
        return src_Terminal_Id;
    }

    public void setSrc_Terminal_Id(String src_Terminal_Id) {
        this.src_Terminal_Id = src_Terminal_Id;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public int getMessageLength() {
        return messageLength;
    }

    public void setMessageLength(int messageLength) {
        this.messageLength = messageLength;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getSourceMsgId() {
        return sourceMsgId;
    }

    public void setSourceMsgId(String sourceMsgId) {
        this.sourceMsgId = sourceMsgId;
    }

    public String getStat() {
        return stat;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    public String getDest_terminal_Id() {
        return dest_terminal_Id;
    }

    public void setDest_terminal_Id(String dest_terminal_Id) {
        this.dest_terminal_Id = dest_terminal_Id;
    }
}
