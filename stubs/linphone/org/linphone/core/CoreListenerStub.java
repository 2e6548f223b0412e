// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/** A {@link CoreListener} whose methods do nothing; override the ones needed. */
public class CoreListenerStub implements CoreListener {
    @Override
    public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
    }

    @Override
    public void onTransferStateChanged(Core core, Call transfered, Call.State state) {
    }

    @Override
    public void onNetworkReachable(Core core, boolean reachable) {
    }

    @Override
    public void onVersionUpdateCheckResultReceived(Core core, VersionUpdateCheckResult result, String version, String url) {
    }

    @Override
    public void onLogCollectionUploadStateChanged(Core core, Core.LogCollectionUploadState state, String info) {
    }

    @Override
    public void onCallStatsUpdated(Core core, Call call, CallStats stats) {
    }

    @Override
    public void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState state, String message) {
    }

    @Override
    public void onRegistrationStateChanged(Core core, ProxyConfig cfg, RegistrationState state, String message) {
    }

    @Override
    public void onAudioDevicesListUpdated(Core core) {
    }

    @Override
    public void onAudioDeviceChanged(Core core, AudioDevice audioDevice) {
    }

    @Override
    public void onConferenceStateChanged(Core core, Conference conference, Conference.State state) {
    }
}
