/*
 * An unchecked exception whose only constructor is the implicit no-argument one, so no constructor
 * takes a message or cause.
 */
package com.vellerio.sns.service.exception;

public final class ServiceException extends RuntimeException {
}
