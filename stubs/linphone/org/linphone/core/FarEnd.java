// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/**
 * The far end of calls, and the headset, for tests and tries: with no network, what the other
 * party does is told to the core here. The app's code never calls this class.
 *
 * <pre>
 * Call call = FarEnd.incomingCall(core, "sip:bob@example.org"); // IncomingReceived
 * FarEnd.answer(call);            // an outgoing call is answered: Connected, StreamsRunning
 * FarEnd.decline(call, 486);      // an outgoing call is refused with a SIP code: Error, Released
 * FarEnd.hangUp(call);            // the far end hangs up: End, Released (an unanswered incoming call is missed)
 * FarEnd.transferDone(call, 200); // a transfer asked on this call ends: 2xx connects it and ends the call, else Error
 * FarEnd.dtmfHeard(call);         // the DTMF digits sent on the call, in order
 * FarEnd.setBluetoothConnected(core, true); // a bluetooth headset connects (false: it leaves)
 * </pre>
 * Each returns at once, after the core's listeners have been told.
 */
public final class FarEnd {
    private FarEnd() {
    }

    /** A call arrives from the given SIP address; null when the address is no SIP URI. */
    public static Call incomingCall(Core core, String from) {
        Address address = Address.parse(from);
        return address == null ? null : core.receiveIncomingCall(address);
    }

    /** The callee answers an outgoing call; false when the call isn't ringing there. */
    public static boolean answer(Call call) {
        return call.dir == Call.Dir.Outgoing && call.answer() == 0;
    }

    /** The callee refuses an outgoing call or it fails with the SIP code (486 busy, 603 declined, 404 not found...). */
    public static void decline(Call call, int sipCode) {
        call.fail(sipCode, Call.Status.Declined, "Call declined (" + sipCode + ")");
    }

    /** The far end ends the call, or gives up calling before this side answered. */
    public static void hangUp(Call call) {
        call.remoteEnd();
    }

    /** The transfer asked on this call ends with the SIP code; false when none is pending. */
    public static boolean transferDone(Call call, int sipCode) {
        return call.transferDone(sipCode) == 0;
    }

    /** The DTMF digits sent on the call so far. */
    public static String dtmfHeard(Call call) {
        return call.dtmfSent.toString();
    }

    public static void setBluetoothConnected(Core core, boolean connected) {
        core.setBluetoothConnected(connected);
    }
}
