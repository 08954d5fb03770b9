package standin.server;

/**
 * The stand-in server's orders calls.
 */
class Orders {

    static void register(CanteenServer server) {
    }
}
