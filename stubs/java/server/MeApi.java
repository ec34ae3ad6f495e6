// Part of the backend stand-in (see BackendServer): the endpoints of the Me tab (profile, relations, footprints, invites, income, delivery and write-off).
package server;

class MeApi {

    static void register() {
    }
}
