/*
 * Passes each diff result bundle straight to the base class's applyResults, using the given result
 * applier and callback creator.
 */
package ui.diff

import v30.BaseDiffApplier
import v30.DiffCallbackCreator
import v30.DiffResultApplier
import w30.DiffResultBundle

class DiffApplier(
  diffResultApplier: DiffResultApplier,
  diffCallbackCreator: DiffCallbackCreator
) : BaseDiffApplier(diffResultApplier, diffCallbackCreator) {

  override fun applyDiffResults(diffResultBundle: DiffResultBundle) =
      applyResults(diffResultBundle)
}
