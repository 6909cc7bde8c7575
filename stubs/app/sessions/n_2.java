// Stand-in for Firebase Sessions' SessionInitiateListener.
package app.sessions;

public class n_2 {
    public n_2(SessionCoordinator coordinator) {
    }
}
