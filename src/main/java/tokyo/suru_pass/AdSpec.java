/*
 * Parses an "adId/location" string; exactly one slash and an integer location make it valid. For
 * example, "m1/7" gives m1 and 7, while "m1/x" or "a/b/c" stay invalid.
 */
package tokyo.suru_pass;

class AdSpec {

    private String adId;
    private int location;
    private boolean valid = false;

    AdSpec(String spec) {
        final String[] split = spec.split("/");
        if (split.length != 2) {
            return;
        }
        adId = split[0];
        try {
            location = Integer.parseInt(split[1]);
        } catch (NumberFormatException e) {
            return;
        }
        valid = true;
    }

    public boolean isValid() {
        return valid;
    }

    public String getAdId() {
        return adId;
    }

    public int getLocation() {
        return location;
    }
}
