package ai.art.image.generator.avatar.subscription;

/**
 * Entry point through which the Dagger component injects members into a SubscriptionV1Activity.
 */
public interface SubscriptionV1Activity_GeneratedInjector {
  void injectSubscriptionV1Activity(SubscriptionV1Activity subscriptionV1Activity);
}
