// Stand-in for the one-click carrier login SDK's listener type (kept in its state holder, never called here).
package callback;

public interface StatusListener {
}
