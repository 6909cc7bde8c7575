// AppCompat MenuPresenter.Callback (residue).
package menu;

public interface MenuCallback {
	void notifyMenuChanged(MenuModel menu, boolean allMenusAreClosing);

	boolean shouldIgnoreMenu(MenuModel menu);
}
