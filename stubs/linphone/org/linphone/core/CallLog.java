// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

import java.util.UUID;

/**
 * The history record of one call: start date (seconds since the epoch), direction, status, remote
 * address and call id. The core keeps it once the call is released.
 */
public class CallLog {
    final Call.Dir dir;
    Call.Status status;
    final Address remoteAddress;
    final long startDate = System.currentTimeMillis() / 1000;
    final String callId = UUID.randomUUID().toString();
    long connectedAt;
    int duration;

    CallLog(Call.Dir dir, Address remoteAddress) {
        this.dir = dir;
        this.remoteAddress = remoteAddress;
        this.status = dir == Call.Dir.Incoming ? Call.Status.Missed : Call.Status.Aborted;
    }

    public long getStartDate() {
        return startDate;
    }

    public Call.Dir getDir() {
        return dir;
    }

    public Call.Status getStatus() {
        return status;
    }

    /** Seconds from the answer to the end; 0 for a call never answered. */
    public int getDuration() {
        return duration;
    }

    public String getCallId() {
        return callId;
    }

    public Address getRemoteAddress() {
        return remoteAddress;
    }
}
