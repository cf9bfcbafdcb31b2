/*
 * Presents an interstitial's web view in a borderless, transparent dialog and becomes that view's
 * close listener. The ad listener is taken from the view, so opening is reported in onCreate and
 * closing when the page sends its close message. onStop detaches the view from the container so it
 * can be placed in a later dialog.
 */
package tokyo.suru_pass;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

final class InterstitialDialog extends Dialog implements AdCloseListener {

    private final ViewGroup container;
    private final AdEventListener listener;

    InterstitialDialog(Context context, AdWebView webView) {
        super(context);
        container = new FrameLayout(context);
        webView.setCloseListener(this);
        listener = webView.getListener();
        container.addView(webView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        // Only the ad content shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        if (listener != null) { listener.onAdOpened(); }
    }

    @Override
    public void onClosed(AdWebView webView) {
        // Touching outside also cancels the dialog but does not report onAdClosed; only the page's
        // close message does.
        cancel();
        if (listener != null) { listener.onAdClosed(); }
    }

    @Override
    protected void onStop() {
        container.removeAllViews();
    }
}
