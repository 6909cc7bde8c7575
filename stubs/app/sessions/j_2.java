// Stand-in for Firebase Sessions' EventGDTLogger.
package app.sessions;

import ad.c_2;

public class j_2 {
    public j_2(c_2 transportFactory) {
    }
}
