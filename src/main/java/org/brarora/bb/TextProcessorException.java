package org.brarora.bb;

/**
 * Base class of exceptions thrown by text processors.
 */
public abstract class TextProcessorException extends RuntimeException {

    /**
     * Subclasses carry no message or cause, so the exception type alone identifies the failure.
     */
    protected TextProcessorException() {
        // Do nothing
    }
}
