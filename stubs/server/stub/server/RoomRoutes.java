// Stand-in for the game's server: rooms, their messages, online users, notices, gifts (issue E).
package stub.server;

final class RoomRoutes {

    private RoomRoutes() {
    }

    static void install(StandInServer s) {
    }
}
