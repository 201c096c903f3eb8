// Stand-in for the game's server (endpoints to come).
package stub.server;

final class TaskRoutes {

    private TaskRoutes() {
    }

    static void install(StandInServer s) {
    }
}
