package unnamed;

/**
 * A result that completes once; listeners learn of success or failure.
 */
public abstract class Task2<TResult> {
    public abstract Task2<TResult> addOnSuccessListener(OnSuccessListener2<? super TResult> successListener);

    public abstract Task2<TResult> addOnFailureListener(OnFailureListener2 failureListener);

    /**
     * Returns whether the task succeeded.
     *
     * @return {@code true} if the task succeeded.
     */
    public abstract boolean isSuccessful();

    /**
     * Gets the result of the task.
     */
    public abstract TResult getResult();
    
    /**
     * Holds the failure cause; meaningful only when isSuccessful returns false.
     */
    public abstract Exception getException();
}
