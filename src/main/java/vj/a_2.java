package vj;

import org.koin.core.registry.ScopeRegistry;

/** Koin's root scope qualifier ("_root_"). */
public final class a_2 {
    public static final uj.a_2 e = new uj.a_2(ScopeRegistry.Companion.getRootScopeQualifier());

    private a_2() {
    }
}
