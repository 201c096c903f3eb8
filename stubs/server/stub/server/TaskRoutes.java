// Stand-in for the game's server: daily tasks, events, web pages, rankings, fight records (issue H).
package stub.server;

final class TaskRoutes {

    private TaskRoutes() {
    }

    static void install(StandInServer s) {
    }
}
