/*
 * Supplies the ImageCropRoute that an ImageCropScreen.ImageCropModule provides, either through get
 * on an instance or through the static provideFromModule.
 */
package app.di2;

import app.crop.injection.ImageCropRoute;
import app.di.support.Preconditions;
import my.DependencyProvider;

public final class ModuleProviderFactory implements DependencyProvider<ImageCropRoute> {
  @Override
  public ImageCropRoute get() {
    return provideFromModule(module);
  }

  private final ImageCropScreen.ImageCropModule module;

  public ModuleProviderFactory(ImageCropScreen.ImageCropModule module) {
    this.module = module;
  }

  /**
   * The value from provideDependency passes through checkProvidesNotNull before it is returned.
   */
  public static ImageCropRoute provideFromModule(ImageCropScreen.ImageCropModule module) {
    return Preconditions.checkProvidesNotNull(module.provideDependency());
  }
}
