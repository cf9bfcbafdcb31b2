package tokyo.suru_pass;

import android.content.Context;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

class AdWebView extends AdView {

    private WeakReference<AdCloseListener> closeListener;
    private WeakReference<AdReadyListener> readyListener;
    private boolean ready;

    AdWebView(Context context) {
        super(context);
        setWebViewClient(new NotifyWebViewClient(this));
        // Zero size until the page's size message arrives.
        setLayoutParams(new ViewGroup.LayoutParams(0, 0));
    }

    @Override
    void setRequest(AdRequest request) {
        ready = false;
        super.setRequest(request);
    }

    void setCloseListener(AdCloseListener listener) {
        closeListener = new WeakReference<AdCloseListener>(listener);
    }

    /**
     * 広告を表示できる状態かどうかを返します。
     */
    boolean isReady() {
        return ready;
    }

    void updateReady(boolean ready) {
        this.ready = ready;
        if (ready && readyListener != null) {
            final AdReadyListener listener = readyListener.get();
            if (listener != null) {
                listener.onReady(this);
            }
        }
    }

    final void notifyClosed() {
        if (closeListener != null) {
            final AdCloseListener listener = closeListener.get();
            if (listener != null) {
                listener.onClosed(this);
            }
        }
    }

    void applySize(NotifyMessage message) {
        setWidthDp(message.getWidth());
        setHeightDp(message.getHeight());
    }
}
