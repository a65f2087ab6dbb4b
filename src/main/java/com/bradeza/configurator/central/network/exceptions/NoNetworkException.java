package com.bradeza.configurator.central.network.exceptions;

/**
 * Exception for when no network is available
 */
public class NoNetworkException  extends RuntimeException{
}
