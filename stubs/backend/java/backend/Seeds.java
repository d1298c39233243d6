/* Backend replacement: puts the seed data's records into a new store's tables. */
package backend;

final class Seeds {
    private Seeds() {
    }

    static void load(Store store) {
        Accounts.loadSeed(store);
        MessageApi.seed(store);
        FullTimeApi.load(store);
        StartApi.seed(store);
        PartTimeApi.seed(store);
        LaborApi.seed(store);
    }
}
