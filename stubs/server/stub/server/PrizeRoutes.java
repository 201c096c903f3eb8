// Stand-in for the game's server: prizes, their claims and logistics, addresses (issue G).
package stub.server;

final class PrizeRoutes {

    private PrizeRoutes() {
    }

    static void install(StandInServer s) {
    }
}
