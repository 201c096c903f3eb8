// Stand-in for the game's server: profiles, albums, settings, feedback (issue F).
package stub.server;

final class CenterRoutes {

    private CenterRoutes() {
    }

    static void install(StandInServer s) {
    }
}
