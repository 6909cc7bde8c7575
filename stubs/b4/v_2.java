// Stand-in for a combine transform as library residue names it.
package b4;

public interface v_2 extends qh.f_2 {
}
