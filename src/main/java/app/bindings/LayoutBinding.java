package app.bindings;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding of the app's layouts: the bound views of one inflated layout and its root.
 */
public interface LayoutBinding extends ViewBinding {
}
