/*
 * Static provide derives a ScreenArgs from an ArgsScreenHost.ArgsScreenModule's getArgs() result.
 */
package app.di4;

import app.args.ScreenArgs;

public final class DependencyProvider implements my.a_2<ScreenArgs> {
  public static ScreenArgs provide(ArgsScreenHost.ArgsScreenModule instance) {
    return lf.b_2.d(instance.getArgs());
  }
}
