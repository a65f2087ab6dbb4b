/*
 * Base for menu wrappers that maps support menu items and submenus to wrapper objects, creating
 * each wrapper once and caching it per wrapped object. Both maps are created lazily on first use,
 * so they stay null until a support item or submenu arrives.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.Map;

abstract class MenuWrapperFactory {
    final Context mContext;
    Map<SupportMenuItem, MenuItem> menuItemWrappers;
    Map<SupportSubMenu, SubMenu> subMenuWrappers;

    MenuWrapperFactory(Context context) {
        this.mContext = context;
    }

    /**
     * Items that are not SupportMenuItem come back unchanged; a support item gets the same wrapper
     * on every later call.
     */
    final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
            if (this.menuItemWrappers == null) {
                this.menuItemWrappers = new MethodCache<>();
            }
            // The lookup result replaces menuItem, which is why the cast copy is kept for building
            // and storing the wrapper.
            menuItem = this.menuItemWrappers.get(menuItem);
            if (menuItem == null) {
                menuItem = new MenuItemWrapper(this.mContext, supportMenuItem);
                this.menuItemWrappers.put(supportMenuItem, menuItem);
            }
        }
        return menuItem;
    }

    /**
     * Same caching as wrapMenuItem, one SubMenuWrapper per SupportSubMenu; other submenus pass
     * through.
     */
    final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
            if (this.subMenuWrappers == null) {
                this.subMenuWrappers = new MethodCache<>();
            }
            SubMenu menu = this.subMenuWrappers.get(supportSubMenu);
            if (menu == null) {
                menu = new SubMenuWrapper(this.mContext, supportSubMenu);
                this.subMenuWrappers.put(supportSubMenu, menu);
            }
            return menu;
        }
        return subMenu;
    }
}
