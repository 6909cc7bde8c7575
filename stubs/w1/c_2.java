// Stands in for Compose UI text's AndroidParagraphIntrinsics, library residue.
package w1;

public class c_2 {
    /** fontFamilyResolver */
    public Object e;
    /** resolvedTypefaces */
    public Object j;
}
