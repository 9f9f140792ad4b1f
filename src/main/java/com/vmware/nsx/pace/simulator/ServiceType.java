/*
 * Maps a few well-known ports to service policy paths: each constant holds a port number and path,
 * and a static map built at class load indexes the constants by port.
 */
package com.vmware.nsx.pace.simulator;

import java.util.HashMap;
import java.util.Map;

public enum ServiceType {
    ssh(22, "/infra/services/SSH"),
    http(80, "/infra/services/HTTP"),
    https(443, "/infra/services/HTTPS"),
    any(0, "");

    private int value;
    private String path;
    private static Map<Integer, ServiceType> lookupMap = new HashMap<>();

    static {
        for (ServiceType t : values()) {
            lookupMap.put(t.value, t);
        }
    }

    ServiceType(int value, String path) {
        this.value = value;
        this.path = path;
    }

    public int getValue() {
        return value;
    }

    /**
     * The lookup ignores this instance but still needs one to be called; a port with no constant,
     * such as 8080, returns null, and port 0 returns any.
     */
    public ServiceType getServiceType(int port) {
        return lookupMap.get(port);
    }

    public String getServicePath() {
        return path;
    }
}
