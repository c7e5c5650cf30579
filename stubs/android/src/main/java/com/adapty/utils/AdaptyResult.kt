// Stand-in for the Adapty SDK 2.x (billing service), for development and tests: the result type
// that every com.adapty.Adapty callback receives.
package com.adapty.utils

import com.adapty.errors.AdaptyError

sealed class AdaptyResult<out T> {
    class Success<out T>(val value: T) : AdaptyResult<T>()
    class Error(val error: AdaptyError) : AdaptyResult<Nothing>()
}
