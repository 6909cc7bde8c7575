// AppCompat SubMenuBuilder (residue).
package menu;

public class SubMenuModel extends MenuModel {
	public MenuModel parent = new MenuModel();
	public Object item;

	@Override
	public MenuModel getRootMenu() {
		return parent.getRootMenu();
	}
}
