/*
 * Backend replacement (see BackendServer): the endpoints of accounts: log in, sign-up, codes, password reset, profile (J2 to J8).
 */
package backend;

class Accounts {
    private final BackendServer server;

    Accounts(BackendServer server) {
        this.server = server;
    }
}
