package org.brarora.bb;

/**
 * This exception is thrown out when text can not be processed with specified
 * {@link org.brarora.bb.conf.TextProcessingConfiguration}.
 */
public class TextProcessorNestingException extends TextProcessorException {

}
