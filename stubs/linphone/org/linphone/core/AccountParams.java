// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/**
 * Settings of an {@link Account}. Changes take effect when a copy is set back with
 * {@link Account#setParams(AccountParams)}.
 */
public class AccountParams {
    private Address identityAddress;
    private Address serverAddress;
    private boolean registerEnabled = true;
    private boolean pushNotificationAllowed;
    private boolean remotePushNotificationAllowed;

    AccountParams() {
    }

    @Override
    public AccountParams clone() {
        AccountParams p = new AccountParams();
        p.identityAddress = identityAddress;
        p.serverAddress = serverAddress;
        p.registerEnabled = registerEnabled;
        p.pushNotificationAllowed = pushNotificationAllowed;
        p.remotePushNotificationAllowed = remotePushNotificationAllowed;
        return p;
    }

    public Address getIdentityAddress() {
        return identityAddress;
    }

    public void setIdentityAddress(Address identityAddress) {
        this.identityAddress = identityAddress;
    }

    public Address getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(Address serverAddress) {
        this.serverAddress = serverAddress;
    }

    /** Read as {@code registerEnabled} from Kotlin. */
    public boolean getRegisterEnabled() {
        return registerEnabled;
    }

    /** Read as {@code isRegisterEnabled} from Kotlin. */
    public boolean isRegisterEnabled() {
        return registerEnabled;
    }

    public void setRegisterEnabled(boolean registerEnabled) {
        this.registerEnabled = registerEnabled;
    }

    public boolean isPushNotificationAllowed() {
        return pushNotificationAllowed;
    }

    public void setPushNotificationAllowed(boolean pushNotificationAllowed) {
        this.pushNotificationAllowed = pushNotificationAllowed;
    }

    public boolean isRemotePushNotificationAllowed() {
        return remotePushNotificationAllowed;
    }

    public void setRemotePushNotificationAllowed(boolean remotePushNotificationAllowed) {
        this.remotePushNotificationAllowed = remotePushNotificationAllowed;
    }
}
