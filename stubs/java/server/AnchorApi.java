// Part of the backend stand-in (see BackendServer): the endpoints of anchors (qualifying, going live, the goods bag, running and ending the live, previews, data).
package server;

class AnchorApi {

    static void register() {
    }
}
