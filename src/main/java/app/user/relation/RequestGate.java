/*
 * Gate whose canProceed returns true for any view and pair of ids.
 */
package app.user.relation;

public final class RequestGate {
    public static boolean canProceed(RelationView v, long adminId, long targetId) {
        return true;
    }
}
