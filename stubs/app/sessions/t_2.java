// Stand-in for Firebase Sessions' SessionDetails.
package app.sessions;

public class t_2 {
    /** Session id. */
    public String a;
}
