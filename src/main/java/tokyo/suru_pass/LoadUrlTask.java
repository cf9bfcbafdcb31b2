/*
 * Loads the view's current request URL into the view; the URL is built when the task runs.
 */
package tokyo.suru_pass;

class LoadUrlTask implements Runnable {

    final AdView view;

    LoadUrlTask(AdView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.loadUrl(view.request.buildUrl().toString());
    }
}
