/*
 * Supplies DorviVanAlertDialog as the dialog class for BaseDialogFactory.
 */
package app.dorvivan

import app.dialogfactories.BaseDialogFactory

class DorviVanAlertDialogFactory : BaseDialogFactory() {

    override val dialogClass: Class<DorviVanAlertDialog>
        get() = DorviVanAlertDialog::class.java
}
