// Stand-in for the game's server (endpoints to come).
package stub.server;

final class RoomRoutes {

    private RoomRoutes() {
    }

    static void install(StandInServer s) {
    }
}
