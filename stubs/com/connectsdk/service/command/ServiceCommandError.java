// Stand-in for Connect SDK's ServiceCommandError (no registry serves Connect SDK): why a command
// or a connection failed.
package com.connectsdk.service.command;

public class ServiceCommandError extends Exception {
    public ServiceCommandError(String message) {
        super(message);
    }
}
