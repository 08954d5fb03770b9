package standin.server;

/**
 * The stand-in server's life calls.
 */
class Life {

    static void register(CanteenServer server) {
    }
}
