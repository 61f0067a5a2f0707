// Stand-in for the Play client's install state: its status.
package com.google.android.play.core.install;

public final class InstallState {
    public final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }
}
