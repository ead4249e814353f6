/*
 * Abstract type that the component builder returns, carrying the AppInjector contract.
 */
package app.core;

public abstract class BaseAppInjector implements AppInjector {
}
