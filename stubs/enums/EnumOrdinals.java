// Stand-in for an R8 enum-unboxing helper (library residue): the value is its own ordinal.
package enums;

public final class EnumOrdinals {
    public static int ordinal(int value) {
        return value;
    }
}
