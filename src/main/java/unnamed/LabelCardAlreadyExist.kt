/*
 * Replaces an HTTP 400 whose error body parses as a label-already-exists error with
 * LabelCardAlreadyExistException; every other throwable is returned unchanged.
 */
package unnamed

import com.pelderio.paymentcard.data.datasource.network.service.LabelCreditCardAlreadyExistErrorResponseDto
import com.pelderio.paymentcard.domain.model.LabelCardAlreadyExistException
import com.squareup.moshi.Moshi
import retrofit2.adapter.rxjava2.HttpException

fun Throwable.checkIfLabelCardAlreadyExistException(): Throwable = when {
    shouldThrowLabelCardAlreadyExistException() -> LabelCardAlreadyExistException()
    else -> this
}

fun Throwable.shouldThrowLabelCardAlreadyExistException() =
    when {
        // string() reads and closes the error body, so it can be consumed only once; a missing
        // body or a null parse gives false.
        this is HttpException && this.code() == 400 -> this.response()?.errorBody()?.string()
            ?.let { isLabelAlreadyExistErrorMessage(it) } ?: false
        else -> false
    }

fun isLabelAlreadyExistErrorMessage(jsonString: String) =
    Moshi.Builder().build().adapter(LabelCreditCardAlreadyExistErrorResponseDto::class.java)
        .fromJson(jsonString)
        ?.hasLabelAlreadyExistError() ?: false
