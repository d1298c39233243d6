/* Backend replacement: the list of route groups, one class per area of the app. */
package backend;

import java.util.Map;

final class Apis {
    private Apis() {
    }

    static void register(Map<String, Backend.Route> routes) {
        Accounts.register();
        EmployerQzApi.register();
        WalletApi.register();
        MessageApi.register();
        FullTimeApi.register();
        AccountApi.register();
        StartApi.register();
        PartTimeApi.register();
        EmployerApi.register();
        RewardApi.register();
        LaborApi.register();
    }
}
