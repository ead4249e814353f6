/*
 * Empty root type that ModelHolder and the other pagination holders extend.
 */
package app.pagination2;

public class BaseState {
}
