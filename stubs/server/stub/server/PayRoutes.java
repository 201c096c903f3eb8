// Stand-in for the game's server (endpoints to come).
package stub.server;

final class PayRoutes {

    private PayRoutes() {
    }

    static void install(StandInServer s) {
    }
}
