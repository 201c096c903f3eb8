// Stand-in for the game's server (endpoints to come).
package stub.server;

final class ImRoutes {

    private ImRoutes() {
    }

    static void install(StandInServer s) {
    }
}
