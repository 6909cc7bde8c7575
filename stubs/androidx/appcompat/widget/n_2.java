// AppCompat ActionMenuPresenter residue: callback g and menu e.
package androidx.appcompat.widget;

import menu.MenuCallback;
import menu.MenuModel;

public class n_2 {
	public MenuCallback g;
	public MenuModel e;
}
