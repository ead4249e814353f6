package app.screen

/**
 * Configurator of a dialog screen: the same as [ScreenComponentFactory], under the name the dialog
 * screens use.
 */
typealias DialogScreenComponentFactory = ScreenComponentFactory
