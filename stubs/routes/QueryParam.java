// androidx.navigation NavDeepLink query parameter (residue).
package routes;

import java.util.ArrayList;

public class QueryParam {
	public final ArrayList argumentNames = new ArrayList();
}
