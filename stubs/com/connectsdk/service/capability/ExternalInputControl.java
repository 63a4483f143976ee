// Stand-in for Connect SDK's ExternalInputControl (no registry serves Connect SDK): switching the
// TV's input.
package com.connectsdk.service.capability;

import com.connectsdk.core.ExternalInputInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;

public interface ExternalInputControl {
    String SET = "ExternalInputControl.Set";

    void setExternalInput(ExternalInputInfo input, ResponseListener<Object> listener);
}
