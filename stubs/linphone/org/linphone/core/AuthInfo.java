// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/** Credentials for one SIP user, made by {@link Factory#createAuthInfo}. */
public class AuthInfo {
    final String username;
    final String userid;
    final String password;
    final String ha1;
    final String realm;
    final String domain;
    final String algorithm;

    AuthInfo(String username, String userid, String password, String ha1, String realm, String domain, String algorithm) {
        this.username = username;
        this.userid = userid;
        this.password = password;
        this.ha1 = ha1;
        this.realm = realm;
        this.domain = domain;
        this.algorithm = algorithm;
    }

    /** True when these credentials are for the user of the address (and its domain, where set). */
    boolean matches(Address identity) {
        if (identity == null || username == null || !username.equals(identity.getUsername())) return false;
        return domain == null || domain.isEmpty() || domain.equalsIgnoreCase(identity.getDomain());
    }

    @Override
    public String toString() {
        return "AuthInfo[" + username + "@" + domain + "]";
    }
}
