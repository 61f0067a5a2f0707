// Stand-in for the Play client's update component: provides one UpdateManager.
package appupdate;

import common.AppContextModule;

import java.util.function.Supplier;

public final class UpdateComponent {
    public final Supplier<UpdateManager> managerProvider;

    public UpdateComponent(AppContextModule module) {
        UpdateManager manager = new UpdateManager(module.context);
        this.managerProvider = () -> manager;
    }
}
