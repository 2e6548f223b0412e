// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A SIP account of a {@link Core}. Registration has no server here: it succeeds when the core
 * holds an {@link AuthInfo} for the identity's user, and fails otherwise. Each change of state is
 * told to the account's and the core's listeners.
 */
public class Account {
    private final Core core;
    private AccountParams params;
    private RegistrationState state = RegistrationState.None;
    private final CopyOnWriteArrayList<AccountListener> listeners = new CopyOnWriteArrayList<>();

    Account(Core core, AccountParams params) {
        this.core = core;
        this.params = params.clone();
    }

    public RegistrationState getState() {
        return state;
    }

    public AccountParams getParams() {
        return params;
    }

    /** Applies new settings: turning REGISTER off clears the registration, turning it on registers once the core runs. */
    public void setParams(AccountParams params) {
        this.params = params.clone();
        if (!this.params.isRegisterEnabled()) {
            unregister();
        } else if (core.isStarted() && core.hasAccount(this) && state != RegistrationState.Ok) {
            register();
        }
    }

    /** The auth info the core holds for this account's identity, or null. */
    public AuthInfo findAuthInfo() {
        return core.findAuthInfo(params.getIdentityAddress());
    }

    public void addListener(AccountListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(AccountListener listener) {
        listeners.remove(listener);
    }

    void register() {
        if (!params.isRegisterEnabled()) return;
        setState(RegistrationState.Progress, "Registration in progress");
        if (findAuthInfo() != null) {
            setState(RegistrationState.Ok, "Registration successful");
        } else {
            setState(RegistrationState.Failed, "Unauthorized");
        }
    }

    void unregister() {
        if (state != RegistrationState.None && state != RegistrationState.Cleared) {
            setState(RegistrationState.Cleared, "Registration cleared");
        }
    }

    private void setState(RegistrationState newState, String message) {
        state = newState;
        for (AccountListener l : listeners) l.onRegistrationStateChanged(this, newState, message);
        core.notifyRegistration(this, newState, message);
    }

    @Override
    public String toString() {
        Address identity = params.getIdentityAddress();
        return "Account[" + (identity == null ? "" : identity.asStringUriOnly()) + "]";
    }
}
