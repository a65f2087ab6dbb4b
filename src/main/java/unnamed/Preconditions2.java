package unnamed;

import android.text.TextUtils;

public final class Preconditions2 {
	/**
	 * Throws IllegalStateException without a message when the expression is false.
	 */
	public static void checkState(boolean expression) {
		if (!expression) {
			throw new IllegalStateException();
		}
	}

    /**
     Ensures that an object reference passed as a parameter is not null.
     @param  object   an object reference
     @param  message  detail message to be used in the event that a
     NullPointerException is thrown
     @return  the non-null reference that was validated
     @throws  NullPointerException if reference is null
    */
    public static <T> T checkNotNullWithMessage(T object, Object message) {
        if (object == null) {
            // String.valueOf turns a null message into the text "null" rather than failing.
            throw new NullPointerException(String.valueOf(message));
        }
        return object;
    }

    public static <T> T checkNotNull(T object) {
        if (object == null) {
            throw new NullPointerException("null reference");
        }
        return object;
    }

    public static String checkNotEmpty(String string, Object errorMessage) {
   	 	// Null and zero-length strings are both rejected.
   	 	if (TextUtils.isEmpty(string)) {
   	        throw new IllegalArgumentException(String.valueOf(errorMessage));
   	    }
   	    return string;
   }
}
