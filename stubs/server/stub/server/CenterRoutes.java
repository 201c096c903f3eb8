// Stand-in for the game's server (endpoints to come).
package stub.server;

final class CenterRoutes {

    private CenterRoutes() {
    }

    static void install(StandInServer s) {
    }
}
