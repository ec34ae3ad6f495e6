// Part of the backend stand-in (see BackendServer): the endpoints of orders, payment, addresses, coupons, shops and pickup.
package server;

class OrderApi {

    static void register() {
    }
}
