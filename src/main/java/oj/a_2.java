package oj;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

/** A Koin bean definition: kind 1 is a single, 2 a factory. */
public final class a_2 {
    public final BeanDefinition definition;

    public a_2(uj.a_2 scope, KClass type, Function2 definition, int kind) {
        this.definition = new BeanDefinition(scope.qualifier, type, null, definition, kind == 1 ? Kind.Singleton : Kind.Factory, CollectionsKt.emptyList());
    }
}
