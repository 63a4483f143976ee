// Stand-in for Connect SDK's Launcher (no registry serves Connect SDK): starting apps on the TV,
// one capability for each kind of launch.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;

public interface Launcher {
    String NETFLIX = "Launcher.Netflix";
    String YOUTUBE = "Launcher.YouTube";
    String APP_STORE = "Launcher.AppStore";
    String BROWSER = "Launcher.Browser";

    interface AppLaunchListener extends ResponseListener<LaunchSession> {
    }

    void launchNetflix(String contentId, AppLaunchListener listener);

    void launchYouTube(String contentId, AppLaunchListener listener);

    void launchAppStore(String appId, AppLaunchListener listener);

    void launchBrowser(String url, AppLaunchListener listener);
}
