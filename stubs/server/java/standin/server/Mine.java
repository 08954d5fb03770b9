package standin.server;

/**
 * The stand-in server's mine calls.
 */
class Mine {

    static void register(CanteenServer server) {
    }
}
