package com.zy.gamapp.helper;

/**
 * The direction of the call on screen: incoming (accepted from an invitation) or outgoing.
 */
public final class CallStateHelper {

    private static final CallStateHelper INSTANCE = new CallStateHelper();

    private boolean incoming;

    private CallStateHelper() {
    }

    public static CallStateHelper getInstance() {
        return INSTANCE;
    }

    public boolean isIncoming() {
        return incoming;
    }

    public void setIncoming(boolean incoming) {
        this.incoming = incoming;
    }

    /**
     * The call has ended.
     */
    public void reset() {
        incoming = false;
    }
}
