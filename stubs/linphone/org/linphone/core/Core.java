// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The calling engine, with no network and no audio. It keeps accounts and their auth infos, the
 * default account, calls, conferences, the call history and the missed-calls count, and tells its
 * listeners of each change, synchronously on the calling thread.
 *
 * Registration: {@link #start()} registers each account with REGISTER enabled (Progress, then Ok
 * where an auth info for its identity's user exists, else Failed); turning REGISTER off or
 * removing the account clears it. The far end of calls is driven through {@link FarEnd}.
 */
public class Core {
    public enum LogCollectionUploadState { InProgress, Delivered, NotDelivered }

    private final Context context;
    private final CopyOnWriteArrayList<CoreListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<Account> accounts = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<AuthInfo> authInfos = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<Call> calls = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<Conference> conferences = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<CallLog> callLogs = new CopyOnWriteArrayList<>();
    private final List<AudioDevice> audioDevices = new ArrayList<>();
    private volatile Account defaultAccount;
    private volatile Call currentCall;
    private volatile boolean started;
    private volatile int missedCallsCount;
    private AudioDevice outputAudioDevice;
    private boolean micEnabled = true;
    private boolean nativeRingingEnabled;
    private boolean vibrationOnIncomingCallEnabled;
    private boolean ringDuringIncomingEarlyMedia;
    private String ring;
    private float micGainDb;
    private float playbackGainDb;

    Core(Config config, Context context) {
        this.context = context;
        audioDevices.add(new AudioDevice(AudioDevice.Type.Earpiece));
        audioDevices.add(new AudioDevice(AudioDevice.Type.Speaker));
        outputAudioDevice = audioDevices.get(0);
    }

    public void addListener(CoreListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(CoreListener listener) {
        listeners.remove(listener);
    }

    /** Starts the core: tells whether the network is reachable and registers the accounts. */
    public int start() {
        started = true;
        boolean reachable = isNetworkReachable();
        for (CoreListener l : listeners) l.onNetworkReachable(this, reachable);
        refreshRegisters();
        return 0;
    }

    boolean isStarted() {
        return started;
    }

    /** Whether the device has a connected network. */
    public boolean isNetworkReachable() {
        if (context == null) return true;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ---- calls ----

    public Call getCurrentCall() {
        return currentCall;
    }

    public Call[] getCalls() {
        return calls.toArray(new Call[0]);
    }

    public int getCallsNb() {
        return calls.size();
    }

    public int terminateAllCalls() {
        for (Call call : calls) call.terminate();
        return 0;
    }

    /** A number or user name becomes sip:it@ the default identity's domain; a SIP URI is read as it is. Null when neither. */
    public Address interpretUrl(String url) {
        if (url == null || url.trim().isEmpty()) return null;
        String s = url.trim();
        if (s.startsWith("sip:") || s.startsWith("sips:") || s.contains("<")) return Address.parse(s);
        return Address.parse("sip:" + s + "@" + localAddress().getDomain());
    }

    /** Calls the address; null when there is none. */
    public Call inviteAddress(Address address) {
        return startOutgoingCall(address);
    }

    /** Plays a DTMF key tone here; there is no audio, so only the digit is checked. */
    public int playDtmf(char dtmf, int durationMs) {
        return "0123456789*#ABCD".indexOf(Character.toUpperCase(dtmf)) < 0 ? -1 : 0;
    }

    /** Places a call: OutgoingInit, OutgoingProgress, OutgoingRinging; the running call is held first. */
    Call startOutgoingCall(Address to) {
        if (to == null) return null;
        Call call = new Call(this, Call.Dir.Outgoing, to.copy(), localAddress());
        focus(call, true);
        calls.add(call);
        call.enterOutgoing();
        return call;
    }

    /** A call arrives from the far end: IncomingReceived. */
    Call receiveIncomingCall(Address from) {
        Call call = new Call(this, Call.Dir.Incoming, from, localAddress());
        calls.add(call);
        call.setState(Call.State.IncomingReceived, "Incoming call");
        return call;
    }

    private Address localAddress() {
        Account account = defaultAccount;
        Address identity = account == null ? null : account.getParams().getIdentityAddress();
        return identity != null ? identity : Address.parse("sip:localhost");
    }

    /** Makes the call current; with hold set, a running current call outside its conference is held first. */
    void focus(Call call, boolean hold) {
        Call previous = currentCall;
        if (hold && previous != null && previous != call && previous.isRunning()
                && (previous.conference == null || previous.conference != call.conference)) {
            previous.pause();
        }
        currentCall = call;
    }

    /** Bookkeeping before listeners hear of a call's new state. */
    void callStateChanging(Call call, Call.State state) {
        if (state == Call.State.Paused || state == Call.State.End || state == Call.State.Error) {
            if (currentCall == call) currentCall = null;
        } else if (state == Call.State.Released) {
            calls.remove(call);
            if (call.conference != null) call.conference.drop(call);
            callLogs.add(call.getCallLog());
            if (call.getCallLog().status == Call.Status.Missed) missedCallsCount++;
        }
    }

    void notifyCallState(Call call, Call.State state, String message) {
        for (CoreListener l : listeners) l.onCallStateChanged(this, call, state, message);
    }

    void notifyTransferState(Call call, Call.State state) {
        for (CoreListener l : listeners) l.onTransferStateChanged(this, call, state);
    }

    // ---- accounts ----

    public Account getDefaultAccount() {
        return defaultAccount;
    }

    public void setDefaultAccount(Account account) {
        defaultAccount = account;
    }

    public Account[] getAccountList() {
        return accounts.toArray(new Account[0]);
    }

    public AccountParams createAccountParams() {
        return new AccountParams();
    }

    public Account createAccount(AccountParams params) {
        return new Account(this, params);
    }

    /** A helper for creating accounts on the server at xmlRpcUrl; nothing here talks to that server. */
    public AccountCreator createAccountCreator(String xmlRpcUrl) {
        return new AccountCreator();
    }

    /** Loads account defaults from an XML file. Accounts here take no defaults, so nothing is read. */
    public void loadConfigFromXml(String xmlUri) {
    }

    public int addAccount(Account account) {
        return accounts.addIfAbsent(account) ? 0 : -1;
    }

    boolean hasAccount(Account account) {
        return accounts.contains(account);
    }

    /** Removes the account, which stops being the default, and clears its registration. */
    public void removeAccount(Account account) {
        if (!accounts.remove(account)) return;
        if (defaultAccount == account) defaultAccount = null;
        account.unregister();
    }

    public void clearAccounts() {
        for (Account account : accounts) removeAccount(account);
    }

    public void addAuthInfo(AuthInfo info) {
        authInfos.addIfAbsent(info);
    }

    public void removeAuthInfo(AuthInfo info) {
        authInfos.remove(info);
    }

    public void clearAllAuthInfo() {
        authInfos.clear();
    }

    AuthInfo findAuthInfo(Address identity) {
        for (AuthInfo info : authInfos) {
            if (info.matches(identity)) return info;
        }
        return null;
    }

    /** The default account seen as a proxy config, or null. */
    public ProxyConfig getDefaultProxyConfig() {
        Account account = defaultAccount;
        return account == null ? null : new ProxyConfig(account);
    }

    public void setDefaultProxyConfig(ProxyConfig config) {
        setDefaultAccount(config == null ? null : config.account);
    }

    /** Proxy configs are views of the accounts: this removes them all. */
    public void clearProxyConfig() {
        clearAccounts();
    }

    /** Registers again every account with REGISTER enabled, once the core has started. */
    public void refreshRegisters() {
        if (!started) return;
        for (Account account : accounts) account.register();
    }

    void notifyRegistration(Account account, RegistrationState state, String message) {
        for (CoreListener l : listeners) {
            l.onAccountRegistrationStateChanged(this, account, state, message);
            l.onRegistrationStateChanged(this, new ProxyConfig(account), state, message);
        }
    }

    // ---- conferences ----

    /** True while this side takes part in a conference. */
    public boolean isInConference() {
        for (Conference c : conferences) {
            if (c.getState() == Conference.State.Created && c.isIn()) return true;
        }
        return false;
    }

    /** Terminates the current call's conference, else the first one still running. */
    public int terminateConference() {
        Call call = currentCall;
        Conference conference = call != null && call.conference != null ? call.conference : null;
        if (conference == null) {
            for (Conference c : conferences) {
                if (c.getState() == Conference.State.Created) {
                    conference = c;
                    break;
                }
            }
        }
        return conference == null ? -1 : conference.terminate();
    }

    /** Takes the call out of its conference, which holds it. */
    public int removeFromConference(Call call) {
        Conference conference = call == null ? null : call.conference;
        return conference == null ? -1 : conference.removeParticipant(conference.participantOf(call));
    }

    public ConferenceParams createConferenceParams(Conference conference) {
        return new ConferenceParams();
    }

    /** Creates a conference hosted here, at the default identity: CreationPending, then Created. */
    public Conference createConferenceWithParams(ConferenceParams params) {
        Conference conference = new Conference(this, localAddress());
        conferences.add(conference);
        conference.create();
        return conference;
    }

    /**
     * Finds a conference still running whose local and conference addresses match the given ones
     * (null matches any) and that has each given participant.
     */
    public Conference searchConference(ConferenceParams params, Address localAddress, Address remoteAddress, Address[] participants) {
        for (Conference c : conferences) {
            if (c.getState() != Conference.State.Created) continue;
            if (localAddress != null && !c.localAddress.weakEqual(localAddress)) continue;
            if (remoteAddress != null && !c.localAddress.weakEqual(remoteAddress)) continue;
            if (participants != null && !c.hasParticipants(participants)) continue;
            return c;
        }
        return null;
    }

    void notifyConferenceState(Conference conference, Conference.State state) {
        if (state == Conference.State.Deleted) conferences.remove(conference);
        for (CoreListener l : listeners) l.onConferenceStateChanged(this, conference, state);
    }

    // ---- media and settings ----

    public boolean isMicEnabled() {
        return micEnabled;
    }

    public void setMicEnabled(boolean micEnabled) {
        this.micEnabled = micEnabled;
    }

    public boolean isNativeRingingEnabled() {
        return nativeRingingEnabled;
    }

    public void setNativeRingingEnabled(boolean nativeRingingEnabled) {
        this.nativeRingingEnabled = nativeRingingEnabled;
    }

    public boolean isVibrationOnIncomingCallEnabled() {
        return vibrationOnIncomingCallEnabled;
    }

    public void setVibrationOnIncomingCallEnabled(boolean vibrationOnIncomingCallEnabled) {
        this.vibrationOnIncomingCallEnabled = vibrationOnIncomingCallEnabled;
    }

    /** The ringtone file to play for incoming calls; null for none. */
    public void setRing(String ring) {
        this.ring = ring;
    }

    public void setRingDuringIncomingEarlyMedia(boolean enable) {
        this.ringDuringIncomingEarlyMedia = enable;
    }

    public float getMicGainDb() {
        return micGainDb;
    }

    public void setMicGainDb(float micGainDb) {
        this.micGainDb = micGainDb;
    }

    public float getPlaybackGainDb() {
        return playbackGainDb;
    }

    public void setPlaybackGainDb(float playbackGainDb) {
        this.playbackGainDb = playbackGainDb;
    }

    // ---- audio devices ----

    public synchronized AudioDevice[] getAudioDevices() {
        return audioDevices.toArray(new AudioDevice[0]);
    }

    public synchronized AudioDevice getOutputAudioDevice() {
        return outputAudioDevice;
    }

    /** Sends the sound to one of the listed devices. */
    public void setOutputAudioDevice(AudioDevice device) {
        synchronized (this) {
            if (device == null || !audioDevices.contains(device) || device == outputAudioDevice) return;
            outputAudioDevice = device;
        }
        for (CoreListener l : listeners) l.onAudioDeviceChanged(this, device);
    }

    /** A bluetooth headset connects or leaves; sound leaving with it falls back to the earpiece. */
    void setBluetoothConnected(boolean connected) {
        AudioDevice bluetooth = null;
        synchronized (this) {
            for (AudioDevice d : audioDevices) {
                if (d.type == AudioDevice.Type.Bluetooth) bluetooth = d;
            }
            if (connected == (bluetooth != null)) return;
            if (connected) audioDevices.add(new AudioDevice(AudioDevice.Type.Bluetooth));
            else audioDevices.remove(bluetooth);
        }
        for (CoreListener l : listeners) l.onAudioDevicesListUpdated(this);
        if (!connected && outputAudioDevice == bluetooth) setOutputAudioDevice(audioDevices.get(0));
    }

    // ---- history and logs ----

    public int getMissedCallsCount() {
        return missedCallsCount;
    }

    public void resetMissedCallsCount() {
        missedCallsCount = 0;
    }

    CallLog[] getCallLogs() {
        return callLogs.toArray(new CallLog[0]);
    }

    public CallLog getLastOutgoingCallLog() {
        for (int i = callLogs.size() - 1; i >= 0; i--) {
            CallLog log = callLogs.get(i);
            if (log.dir == Call.Dir.Outgoing) return log;
        }
        return null;
    }

    /**
     * There is no upload server: the collected log file is the delivery, reported by its file URI
     * (NotDelivered when collection is off or nothing was written).
     */
    public void uploadLogCollection() {
        for (CoreListener l : listeners) l.onLogCollectionUploadStateChanged(this, LogCollectionUploadState.InProgress, "");
        File file = Factory.instance().getLoggingService().collectedFile();
        boolean delivered = file != null && file.isFile();
        LogCollectionUploadState state = delivered ? LogCollectionUploadState.Delivered : LogCollectionUploadState.NotDelivered;
        String info = delivered ? file.toURI().toString() : "No log collection";
        for (CoreListener l : listeners) l.onLogCollectionUploadStateChanged(this, state, info);
    }
}
