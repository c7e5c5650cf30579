package ai.art.image.generator.avatar.onboarding

import ai.art.image.generator.avatar.repo.LocaleRepository
import ai.art.image.generator.avatar.repo.LocaleViewModel
import javax.inject.Inject

class OnboardingViewModel @Inject constructor(localeRepository: LocaleRepository) :
    LocaleViewModel(localeRepository)
