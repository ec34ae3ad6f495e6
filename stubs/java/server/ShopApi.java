// Part of the backend stand-in (see BackendServer): the endpoints of the mall (categories, goods, search, detail, share picture, cart).
package server;

class ShopApi {

    static void register() {
    }
}
