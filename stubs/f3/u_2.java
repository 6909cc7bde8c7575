// Stand-in for a kotlinx.coroutines flow type (library residue).
package f3;

public interface u_2 extends app.flow.ops.Flow {
}
