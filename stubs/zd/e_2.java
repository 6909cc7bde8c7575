// Stand-in for Firebase Sessions' SessionSubscriber.SessionDetails.
package zd;

public class e_2 {
    public final String a;

    public e_2(String sessionId) {
        this.a = sessionId;
    }
}
