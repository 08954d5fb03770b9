package standin.server;

/**
 * The stand-in server's reserve calls.
 */
class Reserve {

    static void register(CanteenServer server) {
    }
}
