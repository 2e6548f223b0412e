// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A SIP address: an optional display name and a URI "sip:[user@]domain[:port][;name=value...]".
 * Made by {@link Factory#createAddress(String)}, which also reads the form "Name" &lt;sip:...&gt;.
 */
public class Address {
    private String displayName;
    private String scheme;
    private String username;
    private String domain;
    private int port;
    private final Map<String, String> params = new LinkedHashMap<>();

    private Address() {
    }

    /** Parses text into an address, or returns null where it is no sip: or sips: URI with a domain. */
    static Address parse(String text) {
        if (text == null) return null;
        String s = text.trim();
        Address a = new Address();
        int lt = s.indexOf('<');
        if (lt >= 0) {
            int gt = s.indexOf('>', lt);
            if (gt < 0) return null;
            String name = s.substring(0, lt).trim();
            if (name.length() >= 2 && name.startsWith("\"") && name.endsWith("\"")) {
                name = name.substring(1, name.length() - 1);
            }
            if (!name.isEmpty()) a.displayName = name;
            s = s.substring(lt + 1, gt).trim();
        }
        int colon = s.indexOf(':');
        if (colon < 0) return null;
        a.scheme = s.substring(0, colon).toLowerCase(Locale.ROOT);
        if (!a.scheme.equals("sip") && !a.scheme.equals("sips")) return null;
        String rest = s.substring(colon + 1);
        String[] parts = rest.split(";");
        String hostPart = parts[0];
        int at = hostPart.lastIndexOf('@');
        if (at >= 0) {
            a.username = hostPart.substring(0, at);
            if (a.username.isEmpty()) return null;
            hostPart = hostPart.substring(at + 1);
        }
        int portColon = hostPart.lastIndexOf(':');
        if (portColon >= 0) {
            try {
                a.port = Integer.parseInt(hostPart.substring(portColon + 1));
            } catch (NumberFormatException e) {
                return null;
            }
            hostPart = hostPart.substring(0, portColon);
        }
        if (hostPart.isEmpty() || hostPart.contains(" ")) return null;
        a.domain = hostPart;
        for (int i = 1; i < parts.length; i++) {
            if (parts[i].isEmpty()) continue;
            int eq = parts[i].indexOf('=');
            if (eq < 0) a.params.put(parts[i], null);
            else a.params.put(parts[i].substring(0, eq).toLowerCase(Locale.ROOT), parts[i].substring(eq + 1));
        }
        return a;
    }

    String getDomain() {
        return domain;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /** The transport parameter of the URI; UDP when there is none. */
    public TransportType getTransport() {
        String t = params.get("transport");
        if (t != null) {
            for (TransportType type : TransportType.values()) {
                if (type.name().equalsIgnoreCase(t)) return type;
            }
        }
        return TransportType.Udp;
    }

    public void setTransport(TransportType transport) {
        if (transport == null) params.remove("transport");
        else params.put("transport", transport.name().toLowerCase(Locale.ROOT));
    }

    /** The URI alone, without the display name. */
    public String asStringUriOnly() {
        StringBuilder sb = new StringBuilder(scheme).append(':');
        if (username != null && !username.isEmpty()) sb.append(username).append('@');
        sb.append(domain);
        if (port > 0) sb.append(':').append(port);
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(';').append(e.getKey());
            if (e.getValue() != null) sb.append('=').append(e.getValue());
        }
        return sb.toString();
    }

    /** The display name, when set, followed by the URI in angle brackets; else the URI alone. */
    public String asString() {
        if (displayName == null || displayName.isEmpty()) return asStringUriOnly();
        return "\"" + displayName + "\" <" + asStringUriOnly() + ">";
    }

    Address copy() {
        Address a = new Address();
        a.displayName = displayName;
        a.scheme = scheme;
        a.username = username;
        a.domain = domain;
        a.port = port;
        a.params.putAll(params);
        return a;
    }

    /** Same user and domain, which is how a call's or an account's party is recognised. */
    boolean weakEqual(Address other) {
        if (other == null) return false;
        return domain.equalsIgnoreCase(other.domain)
                && (username == null ? other.username == null : username.equals(other.username));
    }

    @Override
    public String toString() {
        return asString();
    }
}
