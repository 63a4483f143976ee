// Stand-in for Connect SDK's PowerControl (no registry serves Connect SDK).
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface PowerControl {
    String ANY = "PowerControl.Any";

    void powerOff(ResponseListener<Object> listener);
}
