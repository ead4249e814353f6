/*
 * Injects dependencies into a TagChooserDialog and is called from the dialog's onCreate.
 */
package ui.tagchooser

interface TagChooserInjector {
    fun inject2(view: TagChooserDialog)
}
