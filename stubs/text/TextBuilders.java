// Stands in for an outlined StringBuilder helper, library residue.
package text;

public final class TextBuilders {
    private TextBuilders() {
    }

    public static StringBuilder start(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
