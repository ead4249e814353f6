/*
 * Supplies the NotificationTipDialogArgs held by an OrdersScreen.OrdersModule, throwing
 * NullPointerException when getRoute returns null.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.notification.tip2.NotificationTipDialogArgs;
import my.DependencyProvider;

public final class ModelProvider implements DependencyProvider {
  public static NotificationTipDialogArgs provideModel(OrdersScreen.OrdersModule module) {
    return Preconditions.checkNotNullFromProvides(module.getRoute());
  }
}
