// Stand-in for the game's server (endpoints to come).
package stub.server;

final class PrizeRoutes {

    private PrizeRoutes() {
    }

    static void install(StandInServer s) {
    }
}
