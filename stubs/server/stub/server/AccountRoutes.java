// Stand-in for the game's server (endpoints to come).
package stub.server;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void install(StandInServer s) {
    }
}
