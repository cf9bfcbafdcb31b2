package tokyo.suru_pass;

/**
 * インタースティシャル広告です。
 */
public interface Interstitial {

    /**
     * 広告の準備ができていれば表示します。
     */
    void show();
}
