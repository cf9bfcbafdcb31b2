/*
 * Always creates a DefaultAdProvider for the media ID and debug flag.
 */
package tokyo.suru_pass;

final class AdSourceFactory {

    AdUrlSource createSource(String id, boolean debug) {
        return new DefaultAdProvider(id, debug);
    }
}
