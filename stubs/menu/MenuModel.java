// AppCompat MenuBuilder (residue).
package menu;

/**
 * close does nothing, unlike AppCompat, which closes its presenters.
 */
public class MenuModel {
	public MenuModel getRootMenu() {
		return this;
	}

	public void close(boolean allMenusAreClosing) {
	}
}
