/*
 * Pairs an optional per-index key function with a factory that builds composable content from an
 * item scope and an index.
 */
package lazylist

import function.Function1
import function.Function2
import app.flow.Composer
import scope.LazyItemScope

internal class LazyListItemContent(

	val key: Function1<Int, Any>?,

	val content: Function2<LazyItemScope, Int, Function2<Composer, Int, Unit>>,

)
