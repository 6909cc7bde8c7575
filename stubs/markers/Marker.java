// Stand-in for a Google Mobile Ads consumer interface (library residue).
package markers;

public interface Marker {
    void zza(Object value);
}
