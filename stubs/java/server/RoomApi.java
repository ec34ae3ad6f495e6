// Part of the backend stand-in (see BackendServer): the endpoints of the live room as a viewer (room info, goods, gifts, recharge).
package server;

class RoomApi {

    static void register() {
    }
}
