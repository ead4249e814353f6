/*
 * Abstract base that adds nothing to ScreenComponent.
 */
package app.mvp

import component.ScreenComponent

abstract class ScreenBase : ScreenComponent()
