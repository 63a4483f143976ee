// Stand-in for Connect SDK's TVControl (no registry serves Connect SDK): the TV's channels.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface TVControl {
    String ANY = "TVControl.Any";

    void channelUp(ResponseListener<Object> listener);

    void channelDown(ResponseListener<Object> listener);
}
