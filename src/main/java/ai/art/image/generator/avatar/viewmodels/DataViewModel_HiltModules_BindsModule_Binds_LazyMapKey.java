package ai.art.image.generator.avatar.viewmodels;

/**
 * The name string must match the class name, because lazy class keys are resolved by that string.
 */
public final class DataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DataViewModel keepFieldType;

  public static String lazyClassKeyName = "ai.art.image.generator.avatar.viewmodels.DataViewModel";
}
