// Stand-in for the game's server (endpoints to come).
package stub.server;

final class GameRoutes {

    private GameRoutes() {
    }

    static void install(StandInServer s) {
    }
}
