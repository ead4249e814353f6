package app.content2

import app.tokens.TokenState as BaseModel
import app.links.LinkType

/**
 * Модель контента.
 *
 * @property type Тип контента.
 * @property title Заголовок (локализованный в зависимости от типа).
 * @property content Контент.
 */
class ContentModel(

    val type: LinkType,
    val title: String,

    var content: String = ""

) : BaseModel()
