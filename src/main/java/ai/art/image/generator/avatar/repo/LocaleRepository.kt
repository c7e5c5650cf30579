package ai.art.image.generator.avatar.repo

import javax.inject.Inject
import javax.inject.Singleton

/** Shared by the view models that extend LocaleViewModel. */
@Singleton
class LocaleRepository @Inject constructor()
