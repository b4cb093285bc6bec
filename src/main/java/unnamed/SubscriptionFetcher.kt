/*
 * Returns the subscription result from the repository's api without changing it.
 */
package unnamed

class SubscriptionFetcher(private val repository: SubscriptionRepository) {
   suspend fun fetch(): Any? {
      return this.repository.api.getSubscription();
   }
}
