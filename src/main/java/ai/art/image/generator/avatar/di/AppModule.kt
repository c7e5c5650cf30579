/*
 * Tells Hilt how to build the two app-wide objects these methods return. Each is created once per
 * application component and reused wherever it is injected.
 */
package ai.art.image.generator.avatar.di

import ai.art.image.generator.avatar.R
import ai.art.image.generator.avatar.backend.BackendFactory
import ai.art.image.generator.avatar.backend.BackendRepository
import ai.art.image.generator.avatar.subscription.SubscriptionPreloadRepo
import ai.avatar.base.PurchaseService
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * What has no injectable constructor: the backend, at the URL the backend_url setting gives, and
 * the one paywall preloader.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * The backend URL is read from the backend_url string resource and passed to
     * BackendFactory().create, and the repository wraps the result.
     */
    @Provides
    @Singleton
    fun provideBackendRepository(@ApplicationContext context: Context): BackendRepository =
        BackendRepository(BackendFactory().create(context.getString(R.string.backend_url)))

    /**
     * Built from the injected PurchaseService.
     */
    @Provides
    @Singleton
    fun provideSubscriptionPreloadRepo(purchaseService: PurchaseService): SubscriptionPreloadRepo =
        SubscriptionPreloadRepo(purchaseService)
}
