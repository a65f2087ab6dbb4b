package unnamed;

/**
 * Converts any throwable into the app's common GenericErrorResponse. Subclasses choose the error
 * type and the message.
 */
public abstract class ErrorMapper {
    public abstract GenericErrorResponse map(Throwable th);
}
