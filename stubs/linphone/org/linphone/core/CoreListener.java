// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/** Events of a {@link Core}; see {@link CoreListenerStub} for a no-op base. */
public interface CoreListener {
    void onCallStateChanged(Core core, Call call, Call.State state, String message);

    void onTransferStateChanged(Core core, Call transfered, Call.State state);

    void onNetworkReachable(Core core, boolean reachable);

    void onVersionUpdateCheckResultReceived(Core core, VersionUpdateCheckResult result, String version, String url);

    void onLogCollectionUploadStateChanged(Core core, Core.LogCollectionUploadState state, String info);

    void onCallStatsUpdated(Core core, Call call, CallStats stats);

    void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState state, String message);

    void onRegistrationStateChanged(Core core, ProxyConfig cfg, RegistrationState state, String message);

    void onAudioDevicesListUpdated(Core core);

    void onAudioDeviceChanged(Core core, AudioDevice audioDevice);

    void onConferenceStateChanged(Core core, Conference conference, Conference.State state);
}
