// Stand-in for the game's server: accounts: registration, login, passwords, third-party login (issue C).
package stub.server;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void install(StandInServer s) {
    }
}
