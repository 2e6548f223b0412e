// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/** The older view of an {@link Account}: two views of one account are equal. */
public class ProxyConfig {
    final Account account;

    ProxyConfig(Account account) {
        this.account = account;
    }

    public Address getIdentityAddress() {
        return account.getParams().getIdentityAddress();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProxyConfig && ((ProxyConfig) o).account == account;
    }

    @Override
    public int hashCode() {
        return account.hashCode();
    }
}
