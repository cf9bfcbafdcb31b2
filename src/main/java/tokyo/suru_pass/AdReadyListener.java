/*
 * Callback interface that receives the AdWebView whose ad has become ready.
 */
package tokyo.suru_pass;

interface AdReadyListener {

    void onReady(AdWebView webView);
}
