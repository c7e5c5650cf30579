package ai.avatar.base

import com.adapty.errors.AdaptyError

/** The device cannot bill (no billing service or billing unavailable), as opposed to a failed purchase. */
class DeviceIsNotPreparedException(val error: AdaptyError) : Exception(error.message, error)
