// Stand-in for Firebase Sessions' TimeProvider.
package tl;

public class a_2 {
}
