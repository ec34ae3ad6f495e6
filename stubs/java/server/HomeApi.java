// Part of the backend stand-in (see BackendServer): the endpoints of the home and discovery screens (live list, search, anchor pages, notices).
package server;

class HomeApi {

    static void register() {
    }
}
