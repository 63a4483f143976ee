// Stand-in for Connect SDK's response listener (no registry serves Connect SDK): the outcome of
// one command sent to a TV.
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

public interface ResponseListener<T> {
    void onSuccess(T object);

    void onError(ServiceCommandError error);
}
