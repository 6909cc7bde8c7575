// kotlinx internal Symbol (residue).
package symbols;

/**
 * Names a marker printed in angle brackets; the constructor's tag argument, which kotlinx's Symbol
 * lacks, is ignored.
 */
public final class Marker {
	public final String symbol;

	public Marker(String symbol, int tag) {
		this.symbol = symbol;
	}

	@Override
	public String toString() {
		return "<" + symbol + ">";
	}
}
