package velbetro

import b20.c_2
import `is`.mdk.app.domain.tag.Tag
import o30.a_2

/**
 * Holds the loaded tags; the load status comes from the base class.
 */
class VelbeTroState : c_2() {
    val tags: a_2<Tag> = a_2.h<Tag>()
}
