// Stand-in for Material's CarouselLayoutManager keyline (KeylineState.Keyline), library residue.
package app.carousel;

public final class KeylineData {
}
