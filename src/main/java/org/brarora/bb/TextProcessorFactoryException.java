package org.brarora.bb;

/**
 * This exception is thrown out when exception occurs in {@link TextProcessorFactory}
 */
public class TextProcessorFactoryException extends TextProcessorException {

}
