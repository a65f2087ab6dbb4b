package unnamed

/**
 * Base of the back end's response bodies (CancellationReasonsResponse extends it).
 */
open class BaseResponse
