/*
 * Pairs a success callback taking the Post with an error callback; the two subclasses add nothing
 * beyond marking which delete variant they are.
 */
package app.nav

import app.post.Post

sealed class DeleteMode(val successAction: (Post) -> Unit, val errorAction: (Throwable) -> Unit) : java.io.Serializable {

    class PrimaryDeleteOptions(successAction: (Post) -> Unit, errorAction: (Throwable) -> Unit) : DeleteMode(successAction, errorAction)

    class SecondaryDeleteOptions(successAction: (Post) -> Unit, errorAction: (Throwable) -> Unit) : DeleteMode(successAction, errorAction)

}
