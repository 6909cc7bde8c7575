// Stand-in for kotlinx.coroutines' combine transform lambda (library residue).
package b4;

public final class b2_2 {
    public final qh.f_2 transform;

    public b2_2(int arity, qh.f_2 transform, Object completion) {
        this.transform = transform;
    }
}
