/*
 * States an ad view's load moves through; the tests wait while a view is still PREPARING.
 */
package tokyo.suru_pass;

enum LoadState {
    PREPARING, PREPARED, LOADING, LOADED, FAILED
}
