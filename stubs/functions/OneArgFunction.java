// Kotlin Function1 (residue).
package functions;

public interface OneArgFunction {
	Object invoke(Object value);
}
