package ai.art.image.generator.avatar.subscription;

public final class SubscriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed reference that ties SubscriptionViewModel to this key under code shrinking.
   */
  static SubscriptionViewModel keepFieldType;

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static String lazyClassKeyName = "ai.art.image.generator.avatar.subscription.SubscriptionViewModel";
}
