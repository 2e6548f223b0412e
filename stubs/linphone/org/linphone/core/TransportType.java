// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/** SIP transport; printed lowercase in a URI's transport parameter. */
public enum TransportType {
    Udp, Tcp, Tls, Dtls
}
