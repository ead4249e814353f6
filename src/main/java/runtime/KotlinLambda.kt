/*
 * An abstract serializable function base that fixes arity at construction and renders itself
 * through Reflection.renderLambdaToString.
 */
package runtime

import java.io.Serializable

internal abstract class KotlinLambda<out R>(override val arity: Int) : FunctionBase<R>, Serializable {

    override fun toString(): String = Reflection.renderLambdaToString(this)
}
