/*
 * Callback interface that receives the AdWebView whose ad has closed.
 */
package tokyo.suru_pass;

interface AdCloseListener {

    void onClosed(AdWebView webView);
}
