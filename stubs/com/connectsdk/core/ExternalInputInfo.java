// Stand-in for Connect SDK's ExternalInputInfo (no registry serves Connect SDK): the input a TV
// switches to, named by its id.
package com.connectsdk.core;

public class ExternalInputInfo {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
