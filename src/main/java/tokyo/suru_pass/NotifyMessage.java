/*
 * Parses the page's size message once, in the constructor, into three immutable values.
 */
package tokyo.suru_pass;

/**
 * The page's size message: {@code <width>/<height>/<ready>}, sizes in dp and ready {@code 1} or
 * {@code 0}.
 */
final class NotifyMessage {

    private final int width;
    private final int height;
    private final boolean ready;

    NotifyMessage(String message) {
        // For example, 300/250/1 gives width 300, height 250 and ready true, and any third part
        // other than 1 gives false; fewer than three parts throws ArrayIndexOutOfBoundsException,
        // and a non-numeric size throws NumberFormatException.
        final String[] split = message.split("/");
        width = Integer.parseInt(split[0]);
        height = Integer.parseInt(split[1]);
        ready = "1".equals(split[2]);
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    boolean isReady() {
        return ready;
    }
}
