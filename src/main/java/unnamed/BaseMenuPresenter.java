/*
 * Abstract presenter that fills a MenuView with one child view per visible menu item. getMenuView
 * inflates the menu view once and then calls updateMenuView. That method walks the menu's visible
 * items, reuses the child at the same position when it is an ItemView or inflates a new one, and
 * lets subclasses bind data through bindItemView. Children left over past the last included item
 * are then removed. Close and submenu events go to the Callback set through setCallback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class BaseMenuPresenter implements MenuPresenter {
    /**
     * Layout inflated as the MenuView itself in getMenuView, taken from the constructor's
     * menuLayoutRes.
     */
    private int itemLayoutId;
    /**
     * Layout inflated for each item view in getItemView, taken from itemLayoutRes.
     */
    private int itemViewLayoutId;
    protected Context context;
    /**
     * Built from the constructor's context; getMenuView and getItemView inflate through this one,
     * not through inflater.
     */
    protected LayoutInflater layoutInflater;
    protected LayoutInflater inflater;
    public MenuBuilder menu;
    public MenuView menuView;
    public Callback callback;
    public int menuId;
    protected Context mContext;

    public BaseMenuPresenter(Context context, int menuLayoutRes, int itemLayoutRes) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.itemLayoutId = menuLayoutRes;
        this.itemViewLayoutId = itemLayoutRes;
    }

    @Override
    public void initialize(Context context, MenuBuilder menuBuilder) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(this.mContext);
        this.menu = menuBuilder;
    }

    /**
     * Inflates the menu view only on the first call and returns the cached one after that; menu
     * must already be set by initialize, since it is handed to the new view and used to fill it.
     */
    public MenuView getMenuView(ViewGroup parent) {
        if (menuView == null) {
            MenuView menuView = (MenuView) layoutInflater.inflate(itemLayoutId, parent, false);
            this.menuView = menuView;
            menuView.initialize(menu);
            updateMenuView(true);
        }
        return menuView;
    }

    @Override
    public void updateMenuView(boolean cleared) {
        int i;
        // Expects menuView to be a ViewGroup; before getMenuView has run it is null and nothing
        // happens.
        final ViewGroup parent = (ViewGroup) menuView;
        if (parent == null) return;

        // Counts the children kept so far; it is both the insert position and the index of the
        // next child offered for reuse.
        int childIndex = 0;
        if (menu != null) {
            menu.refreshItems();
            ArrayList<MenuItemImpl> visibleItems = menu.getVisibleItems();
            final int itemCount = visibleItems.size();
            for (i = 0; i < itemCount; i++) {
                MenuItemImpl item = visibleItems.get(i);
                if (shouldIncludeItem(item)) {
                    // Past the last child getChildAt gives null, so getItemView inflates a new
                    // view.
                    final View convertView = parent.getChildAt(childIndex);
                    final MenuItemImpl oldItem = convertView instanceof MenuView.ItemView
                            ? ((MenuView.ItemView) convertView).getItemData() : null;
                    final View itemView = getItemView(item, convertView, parent);
                    if (item != oldItem) {
                        // Reset the pressed state of a view reused for another item
                        itemView.setPressed(false);
                        // Skips any drawable state animation so the reused view shows its new
                        // state at once.
                        itemView.jumpDrawablesToCurrentState();
                    }
                    // A different view came back, so it is taken out of any earlier parent and
                    // inserted here; the old child shifts one place right and is offered to the
                    // next item.
                    if (itemView != convertView) {
                        ViewGroup itemParent = (ViewGroup) itemView.getParent();
                        if (itemParent != null) {
                            itemParent.removeView(itemView);
                        }
                        ((ViewGroup) menuView).addView(itemView, childIndex);
                    }
                    childIndex++;
                }
            }
        }
        // Trims children beyond the included items: with 5 children and 3 included items, both
        // removals happen at index 3 because removeItemView returns true and the index does not
        // advance.
        while (childIndex < parent.getChildCount()) {
            if (!removeItemView(parent, childIndex)) {
                childIndex++;
            }
        }
    }

    /**
     * Subclasses may return false to keep a child, which makes the trim loop step past it.
     */
    protected boolean removeItemView(ViewGroup parent, int location) {
        parent.removeViewAt(location);
        return true;
    }

    /**
     * Filter hook; the base version keeps every visible item.
     */
    public boolean shouldIncludeItem(MenuItemImpl item) {
        return true;
    }

    @Override
    public final void setCallback(Callback cb) {
        callback = cb;
    }

    public View getItemView(MenuItemImpl item, View convertView, ViewGroup parent) {
        MenuView.ItemView itemView;
        if (convertView instanceof MenuView.ItemView) {
            itemView = (MenuView.ItemView) convertView;
        } else {
            itemView = (MenuView.ItemView) layoutInflater.inflate(itemViewLayoutId, parent, false);
        }
        // Binding runs for reused and newly inflated views alike.
        bindItemView(item, itemView);
        return (View) itemView;
    }

    public abstract void bindItemView(MenuItemImpl item, MenuView.ItemView itemView);

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (callback != null) callback.onCloseMenu(menu, allMenusAreClosing);
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        // Without a callback the submenu is reported as not handled.
        if (callback != null) return callback.onOpenSubMenu(subMenu);
        return false;
    }

    @Override
    public final boolean collapseItemView(MenuItemImpl item) {
        return false;
    }

    @Override
    public final boolean expandItemView(MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public final int getId() {
        // menuId is a public field, 0 unless set from outside.
        return menuId;
    }
}
