// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/** Why a call or a transfer failed: the SIP response code, 0 when there was no failure. */
public class ErrorInfo {
    int protocolCode;

    ErrorInfo() {
    }

    public int getProtocolCode() {
        return protocolCode;
    }
}
