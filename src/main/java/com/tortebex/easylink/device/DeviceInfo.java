/*
 * Immutable description of a terminal to reach; the two-argument constructor leaves host null and
 * port 0 for links that need no network address.
 */
package com.tortebex.easylink.device;

/** The terminal to connect to: link type, identifier (MAC, USB device id, any name for TCP), host and port. */
public class DeviceInfo {
    public enum CommType {
        USB, BLUETOOTH, TCP, IPC
    }

    private final CommType type;
    private final String identifier;
    private final String host;
    private final int port;

    public DeviceInfo(CommType type, String identifier) {
        this(type, identifier, null, 0);
    }

    public DeviceInfo(CommType type, String identifier, String host, int port) {
        this.type = type;
        this.identifier = identifier;
        this.host = host;
        this.port = port;
    }

    public CommType getType() {
        return type;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getName() {
        // Joins the enum name and the identifier with a colon, so BLUETOOTH with identifier AB
        // gives BLUETOOTH:AB; a null identifier prints as null.
        return type + ":" + identifier;
    }
}
