// Stand-in for the Adapty SDK 2.x (billing service), for development and tests: the error type
// and the codes that com.adapty.Adapty answers or the app compares against.
package com.adapty.errors

class AdaptyError(
    val adaptyErrorCode: AdaptyErrorCode,
    message: String = adaptyErrorCode.name,
) : Exception(message)

enum class AdaptyErrorCode {
    ADAPTY_NOT_INITIALIZED,
    NO_PRODUCT_IDS_FOUND,
    USER_CANCELED,
    NO_PURCHASES_TO_RESTORE,
    BILLING_SERVICE_UNAVAILABLE,
    BILLING_UNAVAILABLE,
}
