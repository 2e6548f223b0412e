// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One call of a {@link Core}. Local actions (terminate, pause, resume, DTMF) act at once; what the
 * far end does comes from {@link FarEnd}. Each state change is told to the call's listeners, then
 * to the core's.
 */
public class Call {
    public enum State {
        IncomingReceived, IncomingEarlyMedia, OutgoingInit, OutgoingProgress, OutgoingRinging,
        OutgoingEarlyMedia, Connected, StreamsRunning, Pausing, Paused, Resuming, PausedByRemote,
        UpdatedByRemote, Error, End, Released
    }

    public enum Dir { Outgoing, Incoming }

    public enum Status { Success, Aborted, Missed, Declined }

    final Core core;
    final Dir dir;
    private final Address remoteAddress;
    private final Address toAddress;
    private final CallLog callLog;
    private final CallParams params = new CallParams();
    private final ErrorInfo errorInfo = new ErrorInfo();
    private final CopyOnWriteArrayList<CallListener> listeners = new CopyOnWriteArrayList<>();
    private volatile State state;
    private boolean answered;
    Conference conference;
    /** Where a transfer asked by this side sends the far end, and the call it joins, if any. */
    private Address transferTarget;
    private Call transferDestination;
    final StringBuilder dtmfSent = new StringBuilder();

    Call(Core core, Dir dir, Address remoteAddress, Address localAddress) {
        this.core = core;
        this.dir = dir;
        this.remoteAddress = remoteAddress;
        this.toAddress = dir == Dir.Outgoing ? remoteAddress : localAddress;
        this.callLog = new CallLog(dir, remoteAddress);
    }

    public State getState() {
        return state;
    }

    public Address getRemoteAddress() {
        return remoteAddress;
    }

    public Address getToAddress() {
        return toAddress;
    }

    public CallLog getCallLog() {
        return callLog;
    }

    public CallParams getParams() {
        return params;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public Conference getConference() {
        return conference;
    }

    /** Seconds since the call was answered (its length once over); 0 before an answer. */
    public int getDuration() {
        if (!answered) return 0;
        if (isOver()) return callLog.duration;
        return (int) ((System.currentTimeMillis() - callLog.connectedAt) / 1000);
    }

    /** 5 while media would flow (there is no loss without a network), else 0. */
    public float getCurrentQuality() {
        return isRunning() ? 5f : 0f;
    }

    /** The call that asked this side to make this call; never set, as no far end sends a transfer here. */
    public Call getTransfererCall() {
        return null;
    }

    /** The call this side makes to a target on the far end's request; never set, as above. */
    public Call getTransferTargetCall() {
        return null;
    }

    public void addListener(CallListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(CallListener listener) {
        listeners.remove(listener);
    }

    /** Hangs up, cancels or declines, by state: End then Released. */
    public int terminate() {
        if (isOver()) return -1;
        if (answered) callLog.status = Status.Success;
        else callLog.status = dir == Dir.Incoming ? Status.Declined : Status.Aborted;
        end(State.End, "Call terminated");
        return 0;
    }

    /** Puts a running call on hold: Pausing then Paused. */
    public int pause() {
        if (!isRunning() && state != State.PausedByRemote) return -1;
        setState(State.Pausing, "Pausing call");
        setState(State.Paused, "Call paused");
        return 0;
    }

    /** Takes a held call back, holding the current call unless both share a conference. */
    public int resume() {
        if (state != State.Paused) return -1;
        core.focus(this, true);
        setState(State.Resuming, "Resuming");
        setState(State.StreamsRunning, "Streams running");
        return 0;
    }

    /** Answers an incoming call: Connected, StreamsRunning. */
    public int accept() {
        return dir == Dir.Incoming ? answer() : -1;
    }

    /** Blind transfer: asks the far end to call the target. */
    public int transferTo(Address target) {
        return transferTo(target, null);
    }

    /** Attended transfer: asks the far end to join the other call's party, which ends both calls on success. */
    public int transferToAnother(Call destination) {
        return destination == null ? -1 : transferTo(destination.getRemoteAddress(), destination);
    }

    /** The core's sound output serves every call. */
    public AudioDevice getOutputAudioDevice() {
        return core.getOutputAudioDevice();
    }

    public void setOutputAudioDevice(AudioDevice device) {
        core.setOutputAudioDevice(device);
    }

    /** Sends one DTMF digit (0-9, *, #, A-D) on a running call; {@link FarEnd#dtmfHeard} reads them. */
    public int sendDtmf(char dtmf) {
        if (!isRunning() || "0123456789*#ABCD".indexOf(Character.toUpperCase(dtmf)) < 0) return -1;
        dtmfSent.append(Character.toUpperCase(dtmf));
        return 0;
    }

    // ---- engine, used by Core, Conference and FarEnd ----

    boolean isRunning() {
        return state == State.Connected || state == State.StreamsRunning;
    }

    boolean isOver() {
        return state == State.End || state == State.Error || state == State.Released;
    }

    boolean isRinging() {
        return state == State.IncomingReceived || state == State.IncomingEarlyMedia
                || state == State.OutgoingInit || state == State.OutgoingProgress
                || state == State.OutgoingRinging || state == State.OutgoingEarlyMedia;
    }

    /** Answers an incoming call here, or marks an outgoing one answered by the far end. */
    int answer() {
        boolean incoming = state == State.IncomingReceived || state == State.IncomingEarlyMedia;
        boolean outgoing = state == State.OutgoingProgress || state == State.OutgoingRinging
                || state == State.OutgoingEarlyMedia;
        if (!(incoming && dir == Dir.Incoming) && !(outgoing && dir == Dir.Outgoing)) return -1;
        answered = true;
        callLog.connectedAt = System.currentTimeMillis();
        callLog.status = Status.Success;
        core.focus(this, true);
        setState(State.Connected, "Connected");
        setState(State.StreamsRunning, "Streams running");
        return 0;
    }

    /** Ends the call with a SIP failure code: Error then Released. */
    void fail(int code, Status status, String message) {
        if (isOver()) return;
        errorInfo.protocolCode = code;
        callLog.status = status;
        end(State.Error, message);
    }

    /** The far end hung up (or gave up before an answer, which makes an incoming call missed). */
    void remoteEnd() {
        if (isOver()) return;
        callLog.status = answered ? Status.Success : (dir == Dir.Incoming ? Status.Missed : Status.Aborted);
        end(State.End, "Call ended by the far end");
    }

    /** Asks the far end to call the target instead; the result comes from {@link FarEnd#transferDone}. */
    int transferTo(Address target, Call destination) {
        if (target == null || isOver() || isRinging() || transferTarget != null) return -1;
        transferTarget = target;
        transferDestination = destination;
        setTransferState(State.OutgoingInit);
        setTransferState(State.OutgoingProgress);
        return 0;
    }

    /** Ends a pending transfer: a 2xx code connects the far end to the target and ends this call. */
    int transferDone(int code) {
        if (transferTarget == null) return -1;
        Call destination = transferDestination;
        transferTarget = null;
        transferDestination = null;
        if (code >= 200 && code < 300) {
            setTransferState(State.Connected);
            terminate();
            if (destination != null) destination.terminate();
        } else {
            errorInfo.protocolCode = code;
            setTransferState(State.Error);
        }
        return 0;
    }

    void enterOutgoing() {
        setState(State.OutgoingInit, "Starting outgoing call");
        setState(State.OutgoingProgress, "Outgoing call in progress");
        setState(State.OutgoingRinging, "Remote ringing");
    }

    /** Joins a conference's mix: a held call runs again without holding the others. */
    void runInConference() {
        if (state != State.Paused) return;
        core.focus(this, false);
        setState(State.Resuming, "Resuming");
        setState(State.StreamsRunning, "Streams running");
    }

    private void end(State first, String message) {
        if (answered) callLog.duration = (int) ((System.currentTimeMillis() - callLog.connectedAt) / 1000);
        setState(first, message);
        setState(State.Released, "Call released");
    }

    void setState(State newState, String message) {
        state = newState;
        core.callStateChanging(this, newState);
        for (CallListener l : listeners) l.onStateChanged(this, newState, message);
        core.notifyCallState(this, newState, message);
    }

    private void setTransferState(State transferState) {
        for (CallListener l : listeners) l.onTransferStateChanged(this, transferState);
        core.notifyTransferState(this, transferState);
    }
}
