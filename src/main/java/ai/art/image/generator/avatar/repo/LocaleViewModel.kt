package ai.art.image.generator.avatar.repo

import androidx.lifecycle.ViewModel

open class LocaleViewModel(protected val localeRepository: LocaleRepository) : ViewModel()
