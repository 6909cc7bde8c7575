// Library residue: a receiver of state updates.
package handlers;

public interface StateSink {
}
