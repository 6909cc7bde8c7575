// Stand-in for Firebase's ComponentContainer as library residue names it.
package androidx.appcompat.widget;

public class e4_2 {
}
