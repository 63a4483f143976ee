// Stand-in for Connect SDK's DeviceService (no registry serves Connect SDK): the protocol through
// which a TV is reached, known by its service name, and the ways it pairs.
package com.connectsdk.service;

public class DeviceService {
    public enum PairingType {
        NONE,
        FIRST_SCREEN,
        PIN_CODE,
        MIXED
    }

    private final String serviceName;

    public DeviceService(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }
}
