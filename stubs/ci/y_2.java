// Stand-in for kotlinx.coroutines' CoroutineDispatcher (Firebase Sessions residue).
package ci;

public class y_2 {
}
