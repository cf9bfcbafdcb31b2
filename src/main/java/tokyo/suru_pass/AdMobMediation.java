/*
 * Holds one process-wide static flag, false until setDebugMode changes it for every later reader.
 * Per the tests, the mediation adapters' request URLs then carry _debug=1.
 */
package tokyo.suru_pass;

/**
 * AdMobのMediationで使用する設定です。
 */
public final class AdMobMediation {

    private static boolean debugMode = false;

    private AdMobMediation() {
    }

    /**
     * {@code true}の場合、AdMobのMediationで生成する広告はデバッグモードで動作します。
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
}
