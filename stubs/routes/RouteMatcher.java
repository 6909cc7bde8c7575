// androidx.navigation NavDeepLink argument names (residue).
package routes;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.LazyKt;

public class RouteMatcher {
	public final ArrayList argumentNames = new ArrayList();
	/**
	 * Always empty here, while NavDeepLink builds its query arguments from its URI pattern.
	 */
	public final kotlin.Lazy queryParams = LazyKt.lazyOf(Collections.emptyMap());
	public final kotlin.Lazy extraArgumentNames = LazyKt.lazyOf(Collections.emptyList());
}
