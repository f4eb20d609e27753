/*
 * Adds to the comment fields the id and name of the account that a reply answers, and a
 * replayStatus flag.
 */
package com.lorreto.newfuxiyun.ui.community.ping;

/**
 * A reply to a comment, and whom it answers.
 */
public class PingSecondBean extends PingFirstBean {
    private String clientId;
    private String clientName;
    /**
     * VerticalCommentLayout shows both names only when this is "0" and clientName is not null; in
     * every other case it shows only the author's name.
     */
    private String replayStatus;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getReplayStatus() {
        return replayStatus;
    }

    public void setReplayStatus(String replayStatus) {
        this.replayStatus = replayStatus;
    }
}
