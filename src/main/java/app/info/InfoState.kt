/*
 * Empty screen state that adds nothing to what BaseState provides.
 */
package app.info

import state.BaseState

class InfoState : BaseState()
