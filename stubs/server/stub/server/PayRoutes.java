// Stand-in for the game's server: payments (answer unpaid) and share reports (issue J).
package stub.server;

final class PayRoutes {

    private PayRoutes() {
    }

    static void install(StandInServer s) {
    }
}
