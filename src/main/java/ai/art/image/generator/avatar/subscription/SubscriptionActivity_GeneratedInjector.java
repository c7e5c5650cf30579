package ai.art.image.generator.avatar.subscription;

/**
 * Entry point through which the Dagger component injects members into a SubscriptionActivity.
 */
public interface SubscriptionActivity_GeneratedInjector {
  void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity);
}
