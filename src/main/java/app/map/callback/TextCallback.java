/*
 * Hands a single text result back to the caller through onResult.
 */
package app.map.callback;

public interface TextCallback {
    void onResult(String msg);
}
